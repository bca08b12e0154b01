package unnamed;

/**
 * The variants of the second stone slab, by meta. One, named for this build.
 */
public enum SlabType2 implements LabelProvider {
    RED(0, "red");

    public static final SlabType2 DEFAULT = RED;
    private static final SlabType2[] BY_META = values();

    private final int meta;
    private final String label;

    SlabType2(int meta, String label) {
        this.meta = meta;
        this.label = label;
    }

    public int getMeta() {
        return this.meta;
    }

    public static SlabType2 byId(int meta) {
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
