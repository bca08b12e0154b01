package unnamed;

public class ColoredParticle extends JitteredBoxModel {

    private static final String CLASS_ID = "CL_00002615";

    protected ColoredParticle(World2 world, double posX, double posY, double posZ, EntryRegistry5 entry) {
        // All three trailing arguments are zero, so the particle starts with no initial motion.
        super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);

        this.attach(AppBootstrap.getInstance().getItemRenderer().getDelegate().get(entry));

        // Each channel starts at 1.0, so renderParticle passes full white to setColor unless these
        // fields change later.
        this.red = this.green = this.blue = 1.0f;

        this.anchorX = this.depth = this.mass = 0.0D;

        this.minSize = 0.0f;

        this.tickLimit = 80;
    }

    @Override
    public int getLayer() {

        return 1;
    }

    @Override
    public void renderParticle(VertexBufferWriter buffer, AbstractAnimatedWidget entityIn, float partialTicks, float rotX,
            float rotXZ, float rotZ, float rotYZ, float rotXY) {

        float minU = this.entry.getMinU();
        float maxU = this.entry.getMaxU();
        float minV = this.entry.getMinV();
        float maxV = this.entry.getMaxV();

        // interpolated position relative to the camera
        float x = (float) (this.prevX + (this.posX - this.prevX) * partialTicks - originOffsetX);
        // Example: prevY 10, posY 12 and partialTicks 0.25 give 10.5 before the origin offset is
        // subtracted.
        float y = (float) (this.prevY + (this.posY - this.prevY) * partialTicks - originOffsetY);
        float z = (float) (this.prevZ + (this.posZ - this.prevZ) * partialTicks - originOffsetZ);

        buffer.setColor(this.red, this.green, this.blue);
        // Half-width of the quad: each corner sits 0.5 of a rotation vector from the centre.
        float scale = 0.5f;
        // The corners go around the quad, and U runs from maxU on the -rotX side to minU on the
        // +rotX side, so the texture is mirrored along that axis.
        buffer.putVertex(x - rotX * scale - rotYZ * scale, y - rotXZ * scale, z - rotZ * scale - rotXY * scale, maxU, maxV);
        buffer.putVertex(x - rotX * scale + rotYZ * scale, y + rotXZ * scale, z - rotZ * scale + rotXY * scale, maxU, minV);
        buffer.putVertex(x + rotX * scale + rotYZ * scale, y + rotXZ * scale, z + rotZ * scale + rotXY * scale, minU, minV);
        buffer.putVertex(x + rotX * scale - rotYZ * scale, y - rotXZ * scale, z + rotZ * scale - rotXY * scale, minU, maxV);
    }
}
