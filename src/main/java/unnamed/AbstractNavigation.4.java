package unnamed;

public abstract class AbstractNavigation {

    private World2 getRenderContext() {
        return context.world;
    }

    private void renderBounds(Box box, double x, double y, double z, Vec3 orig, float alpha, float sideLen,
                              double dx, double dy, double dz) {
        if (!box.isRenderable()) {
            return;
        }
        // Render bounds:
        VertexBufferWriter buffer = RenderState.getInstance().getBuilder();

        // Fades with the height above the origin, scaled by the render context's depth scale
        double a = (alpha - (y - (orig.getY() + dy)) / 2.0) * 0.5 * getRenderContext().getDepthScale(orig);

        // Also skips a NaN alpha
        if (!(a >= 0.0)) {
            return;
        }
        if (a > 1) {
            a = 1;
        }
        buffer.setColor(1.0F, 1.0F, 1.0F, (float) a);
        double minX = orig.getX() + box.getMinX() + dx;
        double maxX = orig.getX() + box.getMaxX() + dx;
        // The quad is flat at the box's bottom, raised 0.015625 (1/64).
        double minY = orig.getY() + box.getMinY() + dy + 0.015625;
        double minZ = orig.getZ() + box.getMinZ() + dz;
        double maxZ = orig.getZ() + box.getMaxZ() + dz;
        // Maps the offset from (x, z) onto a texture 2 * sideLen wide, centred at 0.5; e.g. x -
        // minX == sideLen gives U 1.0. Larger coordinates give smaller U.
        float minU = (float) ((x - minX) / 2 / sideLen + 0.5);
        float maxU = (float) ((x - maxX) / 2 / sideLen + 0.5);
        float minV = (float) ((z - minZ) / 2 / sideLen + 0.5);
        float maxV = (float) ((z - maxZ) / 2 / sideLen + 0.5);
        // Four vertices in order around the rectangle make one quad.
        buffer.addVertex(minX, minY, minZ, minU, minV);
        buffer.addVertex(minX, minY, maxZ, minU, maxV);
        buffer.addVertex(maxX, minY, maxZ, maxU, maxV);
        buffer.addVertex(maxX, minY, minZ, maxU, minV);
    }

}
