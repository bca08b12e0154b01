/*
 * Builds a head from five boxes on a 64 by 64 texture and animates them from head yaw and pitch.
 * The constructor fixes sizes, texture offsets and starting pivots; setRotationAngles recomputes
 * angles and the ear pivots; render calls it before drawing every part, so no part is drawn with
 * angles from an earlier call.
 */
package unnamed;

public class MobHeadModel extends ModelBase
{
	public ModelPart helmet;
	public ModelPart outerShell;
    public ModelPart head;
    public ModelPart leftEar;
    public ModelPart rightEar;
    private static final String MODEL_ID = "CL_00000859";
	
    public MobHeadModel()
    {
    	float f = 0.0F;
        float f2 = 4.0F;
        this.head = (new ModelPart(this, 0, 0)).setTextureSize(64, 64);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, f - 0.5F);
        this.head.setRotationPoint(0.0F, 0.0F + f2, 0.0F);
        
        this.leftEar = (new ModelPart(this, 32, 0)).setTextureSize(64, 64);
        this.leftEar.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, f - 0.5F);
        // This pivot (4 + 9 - 7 = 6) is only a starting value, since setRotationAngles overwrites
        // both ears' pivot X and Y.
        this.leftEar.setRotationPoint(0.0F, 0.0F + f2 + 9.0F - 7.0F, 0.0F);
        
        this.rightEar = (new ModelPart(this, 32, 0)).setTextureSize(64, 64);
        this.rightEar.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, f - 0.5F);
        this.rightEar.setRotationPoint(0.0F, 0.0F + f2 + 9.0F - 7.0F, 0.0F);
        
        this.helmet = (new ModelPart(this, 0, 16)).setTextureSize(64, 64);
        this.helmet.addBox(-5.0F, -10.0F, -5.0F, 10, 10, 10, f - 0.5F);
        this.helmet.setRotationPoint(0.0F, 0.0F + f2 + 9.0F, 0.0F);
        
        this.outerShell = (new ModelPart(this, 0, 36)).setTextureSize(64, 64);
        this.outerShell.addBox(-6.0F, -12.0F, -6.0F, 12, 12, 12, f - 0.5F);
        this.outerShell.setRotationPoint(0.0F, 0.0F + f2 + 20.0F, 0.0F);
    }
    
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float rotationScale, AbstractAnimatedWidget entity)
    {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, rotationScale, entity);
        // Converts degrees to radians, so a yaw of 90 becomes about 1.571.
        this.head.rotateAngleY = netHeadYaw / (180F / (float)Math.PI);
        this.head.rotateAngleX = headPitch / (180F / (float)Math.PI);
        // The helmet turns at a quarter of the head's yaw, so 90 degrees gives about 0.393; the
        // ears follow this angle, not the head's.
        this.helmet.rotateAngleY = netHeadYaw / (180F / (float)Math.PI) * 0.25F;
        float f6 = MathUtil.sin(this.helmet.rotateAngleY);
        float f7 = MathUtil.cos(this.helmet.rotateAngleY);
        this.leftEar.rotateAngleZ = 1.0F;
        this.rightEar.rotateAngleZ = -1.0F;
        this.leftEar.rotateAngleY = 0.0F + this.helmet.rotateAngleY;
        // Adding π turns the right ear to face opposite the left.
        this.rightEar.rotateAngleY = (float)Math.PI + this.helmet.rotateAngleY;
        // Places the ears at opposite points of a radius-5 circle in X and Y; at helmet yaw 0.393,
        // cos ≈ 0.924 and sin ≈ 0.383, giving the left ear (4.62, -1.91) and the right (-4.62,
        // 1.91).
        this.leftEar.rotationPointX = f7 * 5.0F;
        this.leftEar.rotationPointY = -f6 * 5.0F;
        this.rightEar.rotationPointX = -f7 * 5.0F;
        this.rightEar.rotationPointY = f6 * 5.0F;
    }
    
    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float rotationScale)
    {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, rotationScale, entity);
        this.helmet.render(rotationScale);
        this.outerShell.render(rotationScale);
        this.head.render(rotationScale);
        this.leftEar.render(rotationScale);
        this.rightEar.render(rotationScale);
    }
}
