package unnamed;

/** The tessellator's writer (VertexBufferWriter) under the names the end portal renderer (StarSkyRenderer) uses. */
final class VertexBuilder {
    private final VertexBufferWriter writer;

    VertexBuilder(VertexBufferWriter writer) {
        this.writer = writer;
    }

    void startQuads() {
        this.writer.startQuads();
    }

    void setColor(float r, float g, float b, float a) {
        this.writer.setColor(r, g, b, a);
    }

    void addVertex(double x, double y, double z) {
        this.writer.addVertex(x, y, z);
    }
}
