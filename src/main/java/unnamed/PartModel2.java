/*
 * Defines a model with one box-shaped part, and on each render turns that part to follow the given
 * head yaw and pitch before drawing it at the given scale.
 */
package unnamed;

public class PartModel2 extends ModelBase {
    public ModelPart bottom;

    private static final String CLASS_ID = "CL_00000843";
    public PartModel2() {
        // Defaults to texture offset 0,0 on a 32 by 32 texture.
        this(0, 0, 32, 32);
    }

    public PartModel2(int x, int y, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.bottom = new ModelPart(this, x, y);
        // The box is 6 by 8 by 6 units from corner -3,-6,-3, so it is centered on X and Z and runs
        // from -6 to 2 on Y.
        this.bottom.addBox(-3.0F, -6.0F, -3.0F, 6, 8, 6, 0.0F);
        this.bottom.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.bottom.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // degrees to radians
        this.bottom.rotateAngleY = netHeadYaw / 57.295776F;
        // 57.295776 is degrees per radian, so a pitch of 90 becomes about 1.5708.
        this.bottom.rotateAngleX = headPitch / 57.295776F;
    }
}
