/*
 * Draws a player's cape as a render layer, only when the player has player info, is not invisible,
 * shows the cape part and has a cape texture. It binds that texture and derives swing angles from
 * the gap between the trailing cape position and the body, with the scale argument as the blend
 * factor. It then renders the armor model's cape inside a pushed matrix. The generic entry point
 * casts its entity to a player and forwards every argument.
 */
package unnamed;

public class ModelRenderHandler implements Painter
{
    private final LayeredMobRenderer renderer;
    private static final String CLASS_ID = "CL_00002425";

    public ModelRenderHandler(LayeredMobRenderer renderer)
    {
        this.renderer = renderer;
    }

    public void render(PlayerWithSkin player, float limbSwing, float limbSwingAmount, float scale, float ageInTicks, float netHeadYaw, float headPitch, float partialTicks)
    {
        if (player.hasPlayerInfo() && !player.isInvisible() && player.isPartVisible(ModelPart.CAPE) && player.getCapeTexture() != null)
        {
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.renderer.bindTexture(player.getCapeTexture());
            // Paired with the pop at the end so the translate and rotations do not leak into later
            // layers.
            GlState.pushMatrix();
            GlState.translate(0.0F, 0.0F, 0.125F);
            // Offset between the trailing cape position and the player, both interpolated for this frame
            double sideX = player.prevCapeX + (player.capeX - player.prevCapeX) * scale - (player.prevX + (player.posX - player.prevX) * scale);
            double tilt = player.prevCapeY + (player.capeY - player.prevCapeY) * scale - (player.prevY + (player.posY - player.prevY) * scale);
            double sideZ = player.prevCapeZ + (player.capeZ - player.prevCapeZ) * scale - (player.prevZ + (player.posZ - player.prevZ) * scale);
            float angle = player.prevBodyYaw + (player.bodyYaw - player.prevBodyYaw) * scale;
            double cosAngle = MathUtil.cos(angle * 3.1415927F / 180.0F);
            double negSinAngle = -MathUtil.sin(angle * 3.1415927F / 180.0F);
            // Vertical lag times ten, kept in [-6, 32]; a tilt of 5 gives 50, which clamps to 32.
            float tiltOffset = MathUtil.clamp((float) tilt * 10.0F, -6.0F, 32.0F);
            // Projects the horizontal lag onto body-yaw axes, scaled by 100; at yaw 0 offsetX is
            // sideX*100 and offsetY is -sideZ*100.
            float offsetX = (float) (sideX * cosAngle + sideZ * negSinAngle) * 100.0F;
            float offsetY = (float) (sideX * negSinAngle - sideZ * cosAngle) * 100.0F;

            // Clamps offsetX to [0, 165], so it adds between 0 and 82.5 degrees to the X rotation.
            if (offsetX < 0.0F)
            {
                offsetX = 0.0F;
            }

            if (offsetX > 165.0F)
            {
                offsetX = 165.0F;
            }

            // The sway amplitude scales with this value, so zero gives no walking sway.
            float depth = player.prevCameraYaw + (player.cameraYaw - player.prevCameraYaw) * scale;
            // Sway with the distance walked
            float lift = tiltOffset + MathUtil.cos((player.prevWalkDistance + (player.walkDistance - player.prevWalkDistance) * scale) * 6.0F) * 32.0F * depth;

            if (player.isSneaking())
            {
                lift += 25.0F;
                GlState.translate(0.0F, 0.142F, -0.0178F);
            }

            GlState.rotate(6.0F + offsetX / 2.0F + lift, 1.0F, 0.0F, 0.0F);
            GlState.rotate(offsetY / 2.0F, 0.0F, 0.0F, 1.0F);
            GlState.rotate(-offsetY / 2.0F, 0.0F, 1.0F, 0.0F);
            GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            this.renderer.getArmorModel().renderCape(0.0625F);
            GlState.popMatrix();
        }
    }

    @Override
    public boolean isVisible()
    {
        return false;
    }

    @Override
    public void render(ParticleEmitter entity, float limbSwing, float limbSwingAmount, float scale, float ageInTicks, float netHeadYaw, float headPitch, float partialTicks)
    {
        // Throws ClassCastException if the entity is not a PlayerWithSkin.
        this.render((PlayerWithSkin) entity, limbSwing, limbSwingAmount, scale, ageInTicks, netHeadYaw, headPitch, partialTicks);
    }
}
