package unnamed;

/**
 * The kinds of painting (RandomVariantEntity): the name each is saved and sent by, and its width
 * (id) and height (index) in pixels, 16 to a block. Kinds, names and sizes chosen for this build.
 */
public enum Variant {
    DEFAULT("plain", 16, 16),
    WIDE("wide", 32, 16),
    TALL("tall", 16, 32),
    LARGE("large", 32, 32),
    HUGE("huge", 64, 48);

    public final String name;
    public final int id;
    public final int index;

    Variant(String name, int id, int index) {
        this.name = name;
        this.id = id;
        this.index = index;
    }
}
