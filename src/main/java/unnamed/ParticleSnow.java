/*
 * Builds a white particle textured with an item's sprite and draws it as a small quad. The
 * constructors attach the sprite and set its colour and size, and can blend a supplied velocity
 * into the inherited motion fields. buildBox then picks a quarter-sized sprite cell, interpolates
 * the position and writes four textured vertices.
 */
package unnamed;

public class ParticleSnow extends JitteredBoxModel {
    private static final String __OBFID = "CL_00000897";

    protected ParticleSnow(World2 world, double x, double y, double z, EntryRegistry5 entry) {
        this(world, x, y, z, entry, 0);
    }

    protected ParticleSnow(World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, EntryRegistry5 entry, int index) {
        this(world, x, y, z, entry, index);
        // anchorX, depth and mass are cut to a tenth before the given velocity is added, so the
        // argument dominates: an inherited 0.5 becomes 0.05, and adding 0.2 gives 0.25.
        anchorX *= 0.10000000149011612D;
        depth *= 0.10000000149011612D;
        mass *= 0.10000000149011612D;
        anchorX += velocityX;
        depth += velocityY;
        mass += velocityZ;
    }

    protected ParticleSnow(World2 world, double x, double y, double z, EntryRegistry5 entry, int index) {
        // The superclass gets zero velocity, and the five-argument constructor passes index 0.
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // the item's particle sprite from the item models
        attach(AppBootstrap.getInstance().getItemRenderer().getDelegate().get(entry, index));
        blue = 1;
        green = 1;
        red = 1;
        minSize = 1.0F; // falls at full weight (chosen for this build)
        // Halving jitterScale halves the quad's half-size, which buildBox computes as 0.1 *
        // jitterScale.
        jitterScale /= 2.0F;
    }

    @Override
    public int getStage() {
        return 1;
    }

    @Override
    public void buildBox(VertexBufferWriter writer, AbstractAnimatedWidget widget, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY) {
        // texture coordinates of a quarter-sized cell of the sprite
        float minU = (texU + swayX / 4.0F) / 16.0F;
        float maxU = minU + 0.015609375F;
        float minV = (texV + swayY / 4.0F) / 16.0F;
        float maxV = minV + 0.015609375F;
        float size = 0.1F * jitterScale;

        // With a sprite attached, its own pixel mapping replaces the fallback UVs; swayX = 2
        // selects sprite pixels 8 to 12 of 16.
        if (entry != null) {
            minU = entry.toPixelsU(swayX / 4.0F * 16.0F);
            maxU = entry.toPixelsU(((swayX + 1.0F) / 4.0F) * 16.0F);
            minV = entry.toPixelsV(swayY / 4.0F * 16.0F);
            maxV = entry.toPixelsV(((swayY + 1.0F) / 4.0F) * 16.0F);
        }

        // Blends the previous and current position by partialTicks, then subtracts the origin
        // offset.
        float renderX = (float)(prevX + (posX - prevX) * partialTicks - originOffsetX);
        float renderY = (float)(prevY + (posY - prevY) * partialTicks - originOffsetY);
        float renderZ = (float)(prevZ + (posZ - prevZ) * partialTicks - originOffsetZ);
        writer.setColor(red, green, blue);
        // Corners are the centre plus or minus the rotation vectors times size, with UVs running
        // around the quad in the same order.
        writer.addTexturedVertex(renderX - rotationX * size - rotationYZ * size, renderY - rotationXZ * size, renderZ - rotationZ * size - rotationXY * size, minU, maxV);
        writer.addTexturedVertex(renderX - rotationX * size + rotationYZ * size, renderY + rotationXZ * size, renderZ - rotationZ * size + rotationXY * size, minU, minV);
        writer.addTexturedVertex(renderX + rotationX * size + rotationYZ * size, renderY + rotationXZ * size, renderZ + rotationZ * size + rotationXY * size, maxU, minV);
        writer.addTexturedVertex(renderX + rotationX * size - rotationYZ * size, renderY - rotationXZ * size, renderZ + rotationZ * size - rotationXY * size, maxU, maxV);
    }
}
