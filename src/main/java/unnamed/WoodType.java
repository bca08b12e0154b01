package unnamed;

/**
 * The wood variants of the wooden blocks, by meta. Names and count are chosen for this build.
 */
public enum WoodType implements LabelProvider {
    PALE(0, "pale"),
    DARK(1, "dark"),
    LIGHT(2, "light"),
    RED(3, "red"),
    GREY(4, "grey"),
    BLACK(5, "black");

    public static final WoodType DEFAULT = PALE;
    private static final WoodType[] BY_META = values();

    private final int meta;
    private final String label;

    WoodType(int meta, String label) {
        this.meta = meta;
        this.label = label;
    }

    public int getMeta() {
        return this.meta;
    }

    public static WoodType byMeta(int meta) {
        return meta < 0 || meta >= BY_META.length ? DEFAULT : BY_META[meta];
    }

    public String getName() {
        return this.label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
