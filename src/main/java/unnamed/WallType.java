package unnamed;

/**
 * The variants of the wall block, by meta. Names are chosen for this build.
 */
public enum WallType implements LabelProvider {
    PLAIN(0, "plain"),
    MOSSY(1, "mossy");

    public static final WallType DEFAULT = PLAIN;
    private static final WallType[] BY_META = values();

    private final int meta;
    private final String label;

    WallType(int meta, String label) {
        this.meta = meta;
        this.label = label;
    }

    public int getMeta() {
        return this.meta;
    }

    public static WallType byMeta(int meta) {
        return meta < 0 || meta >= BY_META.length ? DEFAULT : BY_META[meta];
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
