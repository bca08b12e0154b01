/*
 * Holds the vertices of one textured quad face, gives them UV coordinates from texel bounds, and
 * can reverse their winding order. When drawn, it writes the vertices scaled, along with a face
 * normal, to a vertex writer and then triggers the draw.
 */
package unnamed;

public class TexturedQuad {
    public Vertex[] vertexPositions;
    public int vertexCount;
    private boolean flipped;
    private static final String SOURCE_ID = "CL_00000850";

    public TexturedQuad(Vertex[] vertices) {
        this.vertexPositions = vertices;
        this.vertexCount = vertices.length;
    }

    /**
     * Texel bounds are divided by the texture size to give 0..1 UVs; for example, maxU 16 on a
     * 64-wide texture gives 0.25. The corners are assigned as v0 (maxU,minV), v1 (minU,minV), v2
     * (minU,maxV) and v3 (maxU,maxV). The caller's array, which is the same array this quad
     * stores, must hold at least four vertices.
     */
    public TexturedQuad(Vertex[] vertices, int minU, int minV, int maxU, int maxV, float textureWidth, float textureHeight) {
        this(vertices);
        float uOffset = 0.0F / textureWidth;
        float vOffset = 0.0F / textureHeight;
        vertices[0] = vertices[0].withTexCoords(maxU / textureWidth - uOffset, minV / textureHeight + vOffset);
        vertices[1] = vertices[1].withTexCoords(minU / textureWidth + uOffset, minV / textureHeight + vOffset);
        vertices[2] = vertices[2].withTexCoords(minU / textureWidth + uOffset, maxV / textureHeight - vOffset);
        vertices[3] = vertices[3].withTexCoords(maxU / textureWidth - uOffset, maxV / textureHeight - vOffset);
    }

    /**
     * Reversing the vertex order flips the winding, which changes the normal that draw derives
     * from that order.
     */
    public void flipFace() {
        Vertex[] reversed = new Vertex[this.vertexPositions.length];

        for (int i = 0; i < this.vertexPositions.length; ++i) {
            reversed[i] = this.vertexPositions[this.vertexPositions.length - i - 1];
        }

        this.vertexPositions = reversed;
    }

    public void draw(VertexBufferWriter writer, float scale) {
        Vec32 edge = this.vertexPositions[1].position.subtractFrom(this.vertexPositions[0].position);
        // The normal is the cross product of two edges that meet at vertex 1, so it depends on
        // vertex order.
        Vec32 normal = this.vertexPositions[1].position.subtractFrom(this.vertexPositions[2].position).crossProduct(edge).normalize();
        writer.initDefaults();

        if (this.flipped) {
            writer.setNormal(-((float)normal.xCoord), -((float)normal.yCoord), -((float)normal.zCoord));
        }
        else {
            writer.setNormal((float)normal.xCoord, (float)normal.yCoord, (float)normal.zCoord);
        }

        // Exactly four vertices are written, whatever vertexCount holds.
        for (int i = 0; i < 4; ++i) {
            Vertex vertex = this.vertexPositions[i];
            writer.addVertexWithUV(vertex.position.xCoord * scale, vertex.position.yCoord * scale, vertex.position.zCoord * scale, vertex.texU, vertex.texV);
        }

        // submit the written quad
        IdRegistry.getInstance().draw();
    }
}
