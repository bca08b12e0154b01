package unnamed;

/**
 * The shapes of a rail, by meta. SOUTH and NORTH lie flat along z and x, EAST/WEST rise towards +x/-x,
 * UP/DOWN rise towards -z/+z, the four *_EXCLUDED shapes are the curves. Labels and metas chosen for
 * this build.
 */
public enum Mode3 implements LabelProvider {
    SOUTH(0, "z", 0, 0, -1, 0, 0, 1),
    NORTH(1, "x", -1, 0, 0, 1, 0, 0),
    EAST(2, "up_px", -1, 0, 0, 1, 1, 0),
    WEST(3, "up_nx", -1, 1, 0, 1, 0, 0),
    UP(4, "up_nz", 0, 1, -1, 0, 0, 1),
    DOWN(5, "up_pz", 0, 0, -1, 0, 1, 1),
    FIRST_EXCLUDED(6, "pz_px", 0, 0, 1, 1, 0, 0),
    SECOND_EXCLUDED(7, "pz_nx", 0, 0, 1, -1, 0, 0),
    THIRD_EXCLUDED(8, "nz_nx", 0, 0, -1, -1, 0, 0),
    FOURTH_EXCLUDED(9, "nz_px", 0, 0, -1, 1, 0, 0);

    private static final Mode3[] BY_INDEX = values();

    private final int index;
    private final String label;
    /** The steps {x, y, z} from the rail to the two rails this shape joins. */
    private final int[][] ends;

    Mode3(int index, String label, int x1, int y1, int z1, int x2, int y2, int z2) {
        this.index = index;
        this.label = label;
        this.ends = new int[][] {{x1, y1, z1}, {x2, y2, z2}};
    }

    public int getIndex() {
        return this.index;
    }

    public static Mode3 byIndex(int index) {
        return index < 0 || index >= BY_INDEX.length ? SOUTH : BY_INDEX[index];
    }

    /** Whether the rail rises (one end a block higher): raises its box and needs the block it rises to. */
    public boolean isActive() {
        return this == EAST || this == WEST || this == UP || this == DOWN;
    }

    /** The positions of the two rails this shape joins at pos. */
    public Vec3[] endsAt(Vec3 pos) {
        return new Vec3[] {pos.add(this.ends[0][0], this.ends[0][1], this.ends[0][2]),
                pos.add(this.ends[1][0], this.ends[1][1], this.ends[1][2])};
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
