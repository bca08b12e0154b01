package unnamed;

/**
 * Use of one vertex format element: position, colour, texture coordinates (one set per texture
 * unit), normal or padding.
 */
public enum Kind {
    FIRST("Position"),
    SECOND("Color"),
    THIRD("UV"),
    FOURTH("Normal"),
    FIFTH("Padding");

    private final String name;

    private Kind(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
