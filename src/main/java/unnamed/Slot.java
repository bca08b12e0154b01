package unnamed;

/**
 * Type of one vertex format element: its size in bytes, GL type and name.
 */
public enum Slot {
    PRIMARY(4, "Float", 5126),
    SECONDARY(1, "Unsigned Byte", 5121),
    TERTIARY(2, "Short", 5122),
    QUATERNARY(1, "Byte", 5120);

    private final int size;
    private final String name;
    private final int glType;

    private Slot(int size, String name, int glType) {
        this.size = size;
        this.name = name;
        this.glType = glType;
    }

    public int getSize() {
        return this.size;
    }

    public String getName() {
        return this.name;
    }

    public int getGlType() {
        return this.glType;
    }
}
