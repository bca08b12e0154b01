/*
 * Short-lived animated particle that plays frames from a sprite sheet over its lifetime. The
 * constructor picks a random lifetime and a random grey shade, and shrinks the particle by its
 * fourth argument. tick advances age and removes the particle when age reaches maxAge. render maps
 * age plus partialTicks onto a frame and draws one textured quad with blending on and lighting
 * off.
 */
package unnamed;

public class SpriteParticle2 extends JitteredBoxModel {

    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("ZGRjMjVhMmI1MGQ3NjZhYjY2MzdkNWNmYzJiY2FmYmZjZmQwOTI1MTk3SOSC"));
    private int age;
    private int maxAge;
    private TextureManager textureManager;

    private float size;
    // its grey shade, drawn at full alpha
    private float colorRed;
    private float colorGreen;
    private float colorBlue;
    private static final String CLASS_ID = "CL_00000910";

    protected SpriteParticle2(TextureManager textureManager, World2 world, double x, double y, double z, double dropRate, double ySpeed, double zSpeed) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.textureManager = textureManager;
        // Lifetime is 6 to 9 ticks, because nextInt(4) yields 0 to 3.
        this.maxAge = 6 + random.nextInt(4);
        float shade = random.nextFloat() * 0.6F + 0.4F;
        colorBlue = shade;
        colorGreen = shade;
        colorRed = shade;
        // A dropRate of 0.4 gives size 0.8, which makes halfSize 1.6 in render.
        size = 1.0F - ((float)dropRate) * 0.5F;
    }

    @Override
    public void render(VertexBufferWriter buffer, AbstractAnimatedWidget entity, float partialTicks, float axisX, float axisY, float axisZ, float offsetX, float offsetZ) {
        // Age plus partialTicks is scaled onto frames 0 to 15: with maxAge 8, age 4 and
        // partialTicks 0.5, 4.5 * 15 / 8 = 8.4, so frame 8, giving minU 0 and minV 0.5.
        int frame = (int)(((float)age + partialTicks) * 15.0F / maxAge);
        if (frame <= 15) {
            textureManager.bindTexture(TEXTURE);
            // frames are laid out on a 4x4 sheet
            float minU = (frame % 4)/4.0F;
            // The span is just under a quarter, so it ends short of the next cell's edge.
            float maxU = minU + 0.24975F;
            float minV = (frame / 4)/4.0F;
            float maxV = minV + 0.24975F;
            float halfSize = 2.0F * size;
            // Position is interpolated between the previous and current tick, then shifted by the
            // origin offsets.
            float renderX = (float)(prevX + (posX - prevX) * partialTicks - originOffsetX);
            float renderY = (float)(prevY + (posY - prevY) * partialTicks - originOffsetY);
            float renderZ = (float)(prevZ + (posZ - prevZ) * partialTicks - originOffsetZ);
            RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderState.enableBlend();

            RenderHelper.disableLighting();

            buffer.resetState();
            buffer.setColor(colorRed, colorGreen, colorBlue, 1.0F);
            buffer.setNormal(0.0F, 1.0F, 0.0F);
            // Each corner is offset by plus or minus halfSize along the axis and offset vectors,
            // so the quad spans 4 * size, with U running from maxU to minU.
            buffer.addVertex(renderX - axisX * halfSize - offsetX * halfSize, renderY - axisY * halfSize, renderZ - axisZ * halfSize - offsetZ * halfSize, maxU, maxV);
            buffer.addVertex(renderX - axisX * halfSize + offsetX * halfSize, renderY + axisY * halfSize, renderZ - axisZ * halfSize + offsetZ * halfSize, maxU, minV);
            buffer.addVertex(renderX + axisX * halfSize + offsetX * halfSize, renderY + axisY * halfSize, renderZ + axisZ * halfSize + offsetZ * halfSize, minU, minV);
            buffer.addVertex(renderX + axisX * halfSize - offsetX * halfSize, renderY - axisY * halfSize, renderZ + axisZ * halfSize - offsetZ * halfSize, minU, maxV);

            Tessellator.getInstance().draw();

            RenderState.setLightmap(0.0F, 0.0F);
            RenderState.disableBlend();

        }
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        return 61680;
    }

    @Override
    public void tick() {
        prevX = posX;
        prevY = posY;
        prevZ = posZ;

        ++age;
        // Because removal happens at maxAge, render sees ages up to maxAge - 1, which keeps frame
        // at or below 15.
        if (age == maxAge) {
            this.remove();
        }
    }

    @Override
    public int getRenderType() {
        return 3;
    }
}
