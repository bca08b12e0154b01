/*
 * Holds one preallocated VertexBufferWriter per block render kind, and hands it out by enum value
 * or by ordinal.
 */
package unnamed;

public class SizeTable {

    private final VertexBufferWriter[] sizes;
    private static final String ID = "CL_00002564";

    public SizeTable() {
        // Indexed by EnumBlockRenderType ordinal; kinds not assigned below stay null.
        this.sizes = new VertexBufferWriter[EnumBlockRenderType.values().length];

        // MODEL gets the largest size, 2097152, sixteen times the 131072 given to classId and
        // INVISIBLE.
        this.sizes[EnumBlockRenderType.MODEL.ordinal()] = new VertexBufferWriter(2097152);
        this.sizes[EnumBlockRenderType.classId.ordinal()] = new VertexBufferWriter(131072);
        this.sizes[EnumBlockRenderType.INVISIBLE.ordinal()] = new VertexBufferWriter(131072);
        // SORTED gets 262144, twice the classId and INVISIBLE size.
        this.sizes[EnumBlockRenderType.SORTED.ordinal()] = new VertexBufferWriter(262144);
    }

    /**
     * Returns null for any kind the constructor left unassigned.
     */
    public VertexBufferWriter getByKind(EnumBlockRenderType c) {
        return this.sizes[c.ordinal()];
    }

    /**
     * Expects an EnumBlockRenderType ordinal; out-of-range values throw.
     */
    public VertexBufferWriter getByIndex(int i) {
        return this.sizes[i];
    }
}
