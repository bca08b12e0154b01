/*
 * Poses an armor model from an animation step. When setRotationAngles receives an AnimationStep,
 * it copies that step's head, body, arm and leg rotations onto the model parts and converts each
 * one to radians. It then resets the head and leg pivot points and mirrors the head angles onto
 * the headwear. The constructors chain down to ArmorModel with a second argument of zero.
 */
package unnamed;

public class WalkingModel extends ArmorModel
{
    private static final String __OBFID = "CL_00002632";

    public WalkingModel()
    {
        // Default scale is zero.
        this(0.0F);
    }

    public WalkingModel(float scale)
    {
        // The public constructor fixes ySpace and zSpace at 64 and 32.
        this(scale, 64, 32);
    }

    /**
     * Protected, so subclasses can pass other ySpace and zSpace values.
     */
    protected WalkingModel(float scale, int ySpace, int zSpace)
    {
        super(scale, 0.0F, ySpace, zSpace);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, AbstractAnimatedWidget animatedWidget)
    {
        // Any other widget, including null, leaves every part at its previous angles, and the
        // remaining parameters are never read.
        if (animatedWidget instanceof AnimationStep)
        {
            AnimationStep animationStep = (AnimationStep)animatedWidget;
            // pose angles are in degrees; 0.017453292F converts them to radians
            this.head.rotateAngleX = 0.017453292F * animationStep.getHeadRotation().getX();
            this.head.rotateAngleY = 0.017453292F * animationStep.getHeadRotation().getY();
            this.head.rotateAngleZ = 0.017453292F * animationStep.getHeadRotation().getZ();
            // Each call resets the head pivot to (0, 1, 0), overwriting any offset left from
            // before.
            this.head.setRotationPoint(0.0F, 1.0F, 0.0F);
            // For example, a body X of 90 becomes 90 × 0.017453292 ≈ 1.5708.
            this.body.rotateAngleX = 0.017453292F * animationStep.getBodyRotation().getX();
            this.body.rotateAngleY = 0.017453292F * animationStep.getBodyRotation().getY();
            this.body.rotateAngleZ = 0.017453292F * animationStep.getBodyRotation().getZ();
            this.leftArm.rotateAngleX = 0.017453292F * animationStep.getLeftArmRotation().getX();
            this.leftArm.rotateAngleY = 0.017453292F * animationStep.getLeftArmRotation().getY();
            this.leftArm.rotateAngleZ = 0.017453292F * animationStep.getLeftArmRotation().getZ();
            this.rightArm.rotateAngleX = 0.017453292F * animationStep.getRightArmRotation().getX();
            this.rightArm.rotateAngleY = 0.017453292F * animationStep.getRightArmRotation().getY();
            this.rightArm.rotateAngleZ = 0.017453292F * animationStep.getRightArmRotation().getZ();
            this.leftLeg.rotateAngleX = 0.017453292F * animationStep.getLeftLegRotation().getX();
            this.leftLeg.rotateAngleY = 0.017453292F * animationStep.getLeftLegRotation().getY();
            this.leftLeg.rotateAngleZ = 0.017453292F * animationStep.getLeftLegRotation().getZ();
            this.leftLeg.setRotationPoint(1.9F, 11.0F, 0.0F);
            this.rightLeg.rotateAngleX = 0.017453292F * animationStep.getRightLegRotation().getX();
            this.rightLeg.rotateAngleY = 0.017453292F * animationStep.getRightLegRotation().getY();
            this.rightLeg.rotateAngleZ = 0.017453292F * animationStep.getRightLegRotation().getZ();
            // The leg pivots mirror each other at ±1.9, both at height 11.
            this.rightLeg.setRotationPoint(-1.9F, 11.0F, 0.0F);
            // This must come after the head angles are set, or the headwear would take the
            // previous frame's values.
            copyModelAngles(this.head, this.headwear);
        }
    }
}
