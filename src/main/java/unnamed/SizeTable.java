package unnamed;

public class SizeTable {

    private final VertexBufferWriter[] sizes;
    private static final String ID = "CL_00002564";

    public SizeTable() {
        // Indexed by LayerKind ordinal; kinds not assigned below stay null.
        this.sizes = new VertexBufferWriter[LayerKind.values().length];

        this.sizes[LayerKind.KIND_A.ordinal()] = new VertexBufferWriter(2097152);
        this.sizes[LayerKind.KIND_B.ordinal()] = new VertexBufferWriter(131072);
        this.sizes[LayerKind.KIND_C.ordinal()] = new VertexBufferWriter(131072);
        this.sizes[LayerKind.KIND_D.ordinal()] = new VertexBufferWriter(262144);
    }

    public VertexBufferWriter getByKind(LayerKind c) {
        return this.sizes[c.ordinal()];
    }

    /**
     * Expects a LayerKind ordinal; out-of-range values throw.
     */
    public VertexBufferWriter getByIndex(int i) {
        return this.sizes[i];
    }
}
