/*
 * Armor-layer humanoid model that keeps the base pose but then overrides both arms' rotations from
 * swingProgress and the entity's age.
 */
package unnamed;

public class HumanoidModel4 extends ArmorModel {
    private static final String ID = "CL_00000869";

    public HumanoidModel4() {
        this(0.0F, false);
    }

    protected HumanoidModel4(float offsetX, float offsetY, int textureWidth, int textureHeight) {
        super(offsetX, offsetY, textureWidth, textureHeight);
    }

    public HumanoidModel4(float scale, boolean small) {
        // Texture is always 64 wide, and small selects a 32-high texture instead of 64.
        super(scale, 0.0F, 64, small ? 32 : 64);
    }

    @Override
    public void setRotationAngles(float limbSwing,
            float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale,
            AbstractAnimatedWidget entity) {
        super.setRotationAngles(limbSwing,
                limbSwingAmount, ageInTicks, netHeadYaw, headPitch,
                scale, entity);
        float swing = MathUtil.sin(swingProgress * 3.1415927F);
        // Ease-out of swingProgress: at 0.5 the inner term is 1-0.5*0.5=0.75, so easedSwing is
        // sin(0.75π)≈0.71 while swing is sin(0.5π)=1.
        float easedSwing = MathUtil.sin((1.0F - (1.0F - swingProgress) * (1.0F - swingProgress)) * 3.1415927F);
        // Arms held out forward, shifted by the swing and swaying slowly over time
        this.leftArm.rotateAngleY = 0.0F;
        this.rightArm.rotateAngleY = 0.0F;
        this.leftArm.rotateAngleX = -(0.1F - swing * 0.6F);
        this.rightArm.rotateAngleX = 0.1F - swing * 0.6F;
        this.leftArm.rotateAngleZ = -1.5707964F;
        this.rightArm.rotateAngleZ = -1.5707964F;
        // Both arms shift by the same amount; at progress 0.5 this subtracts 1.2-0.4*0.71≈0.92
        // radians.
        this.leftArm.rotateAngleZ -= swing * 1.2F - easedSwing * 0.4F;
        this.rightArm.rotateAngleZ -= swing * 1.2F - easedSwing * 0.4F;
        // The yaw sway stays between 0 and 0.1 radians, added on the left and subtracted on the
        // right so the arms mirror each other.
        this.leftArm.rotateAngleY += MathUtil.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.rightArm.rotateAngleY -= MathUtil.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.leftArm.rotateAngleZ += MathUtil.sin(ageInTicks * 0.067F) * 0.05F;
        this.rightArm.rotateAngleZ -= MathUtil.sin(ageInTicks * 0.067F) * 0.05F;
    }
}
