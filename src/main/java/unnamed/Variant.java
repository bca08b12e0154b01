package unnamed;

/**
 * The kinds of painting (RandomVariantEntity): the name each is saved and sent by, and its width
 * (id) and height (index) in pixels, 16 to a block. Kinds, names and sizes chosen for this build.
 */
public enum Variant {
    DEFAULT("plain", 16, 16, 0, 0),
    WIDE("wide", 32, 16, 16, 0),
    TALL("tall", 16, 32, 48, 0),
    LARGE("large", 32, 32, 64, 0),
    HUGE("huge", 64, 48, 96, 0);

    public final String name;
    public final int id;
    public final int index;
    /** Where the kind's picture starts on the painting sheet, in pixels (chosen for this build). */
    public final int texX;
    public final int texY;

    Variant(String name, int id, int index, int texX, int texY) {
        this.name = name;
        this.id = id;
        this.index = index;
        this.texX = texX;
        this.texY = texY;
    }
}
