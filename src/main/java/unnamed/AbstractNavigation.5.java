package unnamed;

public abstract class AbstractNavigation {

    /** Draws the six faces of the box as untextured white quads, translated by the given offset. */
    public static void renderBox(BoundingBox box,
            double x, double y, double z) {
        // Texturing is off only while the quads are drawn. It is always re-enabled at the end,
        // whatever its state was on entry.
        GlStateHelper.disableTexture();
        IdRegistry registry = IdRegistry.getInstance();
        final VertexBufferWriter buffer;
        buffer = registry.getBuffer();
        GlStateHelper.setColor(1.0F,
                1.0F, 1.0F, 1.0F);
        // The batch holds 24 vertices, four per face, and is submitted by registry.draw().
        buffer.begin();
        buffer.setTranslation(x,
                y, z);
        // Each face sets its outward normal, then adds four corners that share the face's fixed
        // coordinate. The faces run -Z, +Z, -Y, +Y, -X, +X.
        buffer.setNormal(0.0F,
                0.0F, -1.0F);
        buffer.addVertex(box.minX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.minZ);
        buffer.addVertex(box.minX,
                box.minY,
                box.minZ);
        buffer.setNormal(0.0F,
                0.0F, 1.0F);
        buffer.addVertex(box.minX,
                box.minY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.minX,
                box.maxY,
                box.maxZ);
        buffer.setNormal(0.0F,
                -1.0F, 0.0F);
        buffer.addVertex(box.minX,
                box.minY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.maxZ);
        buffer.addVertex(box.minX,
                box.minY,
                box.maxZ);
        buffer.setNormal(0.0F,
                1.0F, 0.0F);
        buffer.addVertex(box.minX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.minX,
                box.maxY,
                box.minZ);
        buffer.setNormal(-1.0F,
                0.0F, 0.0F);
        buffer.addVertex(box.minX,
                box.minY,
                box.maxZ);
        buffer.addVertex(box.minX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.minX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.minX,
                box.minY,
                box.minZ);
        buffer.setNormal(1.0F,
                0.0F, 0.0F);
        buffer.addVertex(box.maxX,
                box.minY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.minZ);
        buffer.addVertex(box.maxX,
                box.maxY,
                box.maxZ);
        buffer.addVertex(box.maxX,
                box.minY,
                box.maxZ);
        // Clear the offset before drawing so the translation set above does not stay on the buffer
        // shared through the registry after this call.
        buffer.setTranslation(0.0,
                0.0, 0.0);
        registry.draw();
        GlStateHelper.enableTexture();
    }
}
