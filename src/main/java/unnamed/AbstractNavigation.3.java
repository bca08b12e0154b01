package unnamed;

public abstract class AbstractNavigation {

    /**
     * Draws the boxes of the blocks around an entity's interpolated position. Only blocks
     * with a visible shape and a count above 3 at their position are drawn.
     *
     * @param entity The entity whose surrounding blocks are drawn.
     * @param x      The x-coordinate of the entity in the render space.
     * @param y      The y-coordinate of the entity in the render space.
     * @param z      The z-coordinate of the entity in the render space.
     * @param rot    Passed on to renderPart for each drawn block.
     * @param dT     The partial tick used to interpolate between the previous and current position.
     */
    private void drawBoundingBox(AbstractAnimatedWidget entity, double x, double y, double z, float rot, float dT) {
        RenderState.pushState();
        RenderState.blendFunc(770, 771);
        renderManager.textureManager.bindTexture(overlayTexture);
        World2 world = getRenderContext();
        RenderState.setDepthEnabled(false);
        float size = hitboxSize;

        if (entity instanceof AbstractGenome genome) {
            // Size scales with weight and is halved for a full genome; e.g. hitboxSize 1.0 and
            // weight 2 give 2.0, or 1.0 when full.
            size *= genome.getWeight();
            if (genome.isFull()) {
                size *= 0.5f;
            }
        }

        // Interpolate by the partial tick; e.g. prevX 10, posX 11, dT 0.25 gives 10.25.
        double entityX = entity.prevX + (entity.posX - entity.prevX) * dT;
        double entityY = entity.prevY + (entity.posY - entity.prevY) * dT;
        double entityZ = entity.prevZ + (entity.posZ - entity.prevZ) * dT;
        int minX = MathUtil.floor(entityX - size);
        int maxX = MathUtil.floor(entityX + size);
        int minY = MathUtil.floor(entityY - size);
        // The scan runs from size below the entity up to its own block only, never above it, so
        // blocks overhead are not drawn.
        int maxY = MathUtil.floor(entityY);
        int minZ = MathUtil.floor(entityZ - size);
        int maxZ = MathUtil.floor(entityZ + size);
        // These offsets carry world positions into render space.
        double dx = x - entityX;
        double dy = y - entityY;
        double dz = z - entityZ;
        IdRegistry idRegistry = IdRegistry.getInstance();
        idRegistry.getBuilder().begin();

        for (Vec3 pos : Vec3.spanRange(new Vec3(minX, minY, minZ), new Vec3(maxX, maxY, maxZ))) {
            Box box = world.getBlockState(pos.toBlockPos()).getBox();

            if (box.getTallShape() != -1 && world.getCount(pos) > 3) {
                renderPart(box, x, y, z, pos, rot, size, dx, dy, dz);
            }
        }

        idRegistry.draw();
        RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderState.popState();
        // This runs after the pop, so depth testing is always on when the method returns.
        RenderState.setDepthEnabled(true);
    }
}
