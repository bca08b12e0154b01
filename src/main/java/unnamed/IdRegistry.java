package unnamed;

public class IdRegistry {
    private VertexBufferWriter registry;
    private VertexArrayRenderer renderer = new VertexArrayRenderer();
    /**
     * Shared instance with a capacity of 1024 * 1024 * 2 = 2,097,152.
     */
    private static final IdRegistry instance = new IdRegistry(1024 * 1024 * 2);
    private static final String ID = "CL_00000960";
    
    public static IdRegistry getInstance () {
        return instance;
    }
    
    public IdRegistry (final int capacity) {
        this.registry = new VertexBufferWriter(capacity);
    }
    
    /**
     * Draws every vertex the writer currently counts.
     */
    public int draw () {
        return this.renderer.drawVertexArrays(this.registry, this.registry.getVertexCount());
    }
    
    public VertexBufferWriter getBuffer () {
        return this.registry;
    }

    /** Draws the batch written so far (the same as draw). */
    public int endBatch () {
        return this.draw();
    }

    /** The same as draw. */
    public int flush () {
        return this.draw();
    }

    /** The same as getBuffer. */
    public VertexBufferWriter getWriter () {
        return this.getBuffer();
    }

    /** The same as draw (the piston moving-block renderer BeamRenderer). */
    public int finish () {
        return this.draw();
    }
}
