package unnamed;

/** The shared tessellator (IdRegistry) under the name the end portal renderer (StarSkyRenderer) uses. */
final class VertexBatcher {
    private static final VertexBatcher INSTANCE = new VertexBatcher();

    private VertexBatcher() {
    }

    static VertexBatcher getInstance() {
        return INSTANCE;
    }

    /** The writer of the shared tessellator. */
    VertexBuilder getBuilder() {
        return new VertexBuilder(IdRegistry.getInstance().getBuffer());
    }

    /** Draws what was written since startQuads. */
    int draw() {
        return IdRegistry.getInstance().draw();
    }
}
