/*
 * Names the stone slab variants by meta and label; byId turns a meta back into a variant, falling
 * back to DEFAULT when out of range.
 */
package unnamed;

/**
 * The eight variants of the stone slab, by meta (the low three bits of the slab's meta).
 */
public enum SlabType implements LabelProvider {
    STONE(0, "stone"),
    SAND(1, "sand"),
    WOOD(2, "wood"),
    COBBLE(3, "cobble"),
    BRICK(4, "brick"),
    SMOOTH(5, "smooth"),
    NETHER(6, "nether"),
    QUARTZ(7, "quartz");

    public static final SlabType DEFAULT = STONE;
    /**
     * Looked up by meta, which works because each constant's meta equals its ordinal (STONE 0
     * through QUARTZ 7).
     */
    private static final SlabType[] BY_META = values();

    private final int meta;
    private final String label;

    SlabType(int meta, String label) {
        this.meta = meta;
        this.label = label;
    }

    public int getMeta() {
        return this.meta;
    }

    public static SlabType byId(int meta) {
        // For example, meta 5 gives SMOOTH, while 8 or -1 gives STONE.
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
