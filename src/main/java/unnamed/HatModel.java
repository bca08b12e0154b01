package unnamed;

/**
 * Armor-style model whose parts are all pivoted 14 units higher (Y offset -14.0) than the base
 * model.
 */
public class HatModel extends ArmorModel {

    public boolean crouching;
    public boolean swinging;
    private static final String CLASS_ID = "CL_00000838";

    public HatModel(float scaleFactor) {
        super(0.0F, -14.0F, 64, 32);
        rightAnchor = new ModelPart(this, 0, 16);
        // Inflated 0.5 less than the other parts, so with scaleFactor 1.0 this box grows by 0.5.
        rightAnchor.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scaleFactor - 0.5F);
        rightAnchor.setRotationPoint(0.0F, 0.0F + -14.0F, 0.0F);
        body2 = new ModelPart(this, 32, 16);
        body2.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scaleFactor);
        body2.setRotationPoint(0.0F + 0.0F, 0.0F + -14.0F, 0.0F + 0.0F);
        leftArm = new ModelPart(this, 56, 0);
        leftArm.addBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, scaleFactor);
        leftArm.setRotationPoint(-5.0F + 2.0F, 2.0F + -14.0F, 0.0F);
        rightArm = new ModelPart(this, 56, 0);
        rightArm.mirror = true;
        rightArm.addBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, scaleFactor);
        rightArm.setRotationPoint(5.0F, 2.0F + -14.0F, 0.0F);
        leftLeg = new ModelPart(this, 56, 0);
        leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, scaleFactor);
        leftLeg.setRotationPoint(-2.0F - 0.0F, 12.0F + -14.0F, 0.0F);
        rightLeg = new ModelPart(this, 56, 0);
        rightLeg.mirror = true;
        rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, scaleFactor);
        rightLeg.setRotationPoint(2.0F - 0.0F, 12.0F + -14.0F, 0.0F);
    }

    @Override
    public void setRotationAngles(float cycleTime, float loadingProgress, float animationAngle, float yawAngle, float pitchAngle, float scale, AbstractAnimatedWidget entity) {
        // Must run first: every assignment below overrides angles the superclass just set.
        super.setRotationAngles(cycleTime, loadingProgress, animationAngle, yawAngle, pitchAngle, scale, entity);
        hatBase.enabled = true;
        body2.centerY = 0.0F;
        body2.rotationPointY = -14.0F;
        body2.rotationPointZ = -0.0F;
        leftLeg.centerY -= 0.0F;
        rightLeg.centerY -= 0.0F;
        // Halve the limb angles, then clamp them to [-0.4, 0.4]; e.g. 1.0 becomes 0.5, then 0.4.
        leftArm.centerY = (float) (leftArm.centerY * 0.5);
        rightArm.centerY = (float) (rightArm.centerY * 0.5);
        leftLeg.centerY = (float) (leftLeg.centerY * 0.5);
        rightLeg.centerY = (float) (rightLeg.centerY * 0.5);
        float f6 = 0.4F;

        if (leftArm.centerY > f6) {
            leftArm.centerY = f6;
        }

        if (rightArm.centerY > f6) {
            rightArm.centerY = f6;
        }

        if (leftArm.centerY < -f6) {
            leftArm.centerY = -f6;
        }

        if (rightArm.centerY < -f6) {
            rightArm.centerY = -f6;
        }

        if (leftLeg.centerY > f6) {
            leftLeg.centerY = f6;
        }

        if (rightLeg.centerY > f6) {
            rightLeg.centerY = f6;
        }

        if (rightLeg.centerY < -f6) {
            rightLeg.centerY = -f6;
        }

        if (leftLeg.centerY < -f6) {
            leftLeg.centerY = -f6;
        }

        // Runs after the clamp, so -0.5 stands even though it lies outside the clamp range.
        if (crouching) {
            leftArm.centerY = -0.5F;
            rightArm.centerY = -0.5F;
            leftArm.originX = 0.05F;
            rightArm.originX = -0.05F;
        }

        leftArm.rotationPointZ = 0.0F;
        rightArm.rotationPointZ = 0.0F;
        leftLeg.rotationPointZ = 0.0F;
        rightLeg.rotationPointZ = 0.0F;
        // Legs end up at -5.0, three units above their constructor pivot of -2.0.
        leftLeg.rotationPointY = 9.0F + -14.0F;
        rightLeg.rotationPointY = 9.0F + -14.0F;
        hatBase.rotationPointZ = -0.0F;
        hatBase.rotationPointY = -14.0F + 1.0F;
        // the overlay part copies the base part's position and angles
        rightAnchor.rotationPointX = hatBase.rotationPointX;
        rightAnchor.rotationPointY = hatBase.rotationPointY;
        rightAnchor.rotationPointZ = hatBase.rotationPointZ;
        rightAnchor.centerY = hatBase.centerY;
        rightAnchor.angleY = hatBase.angleY;
        rightAnchor.originX = hatBase.originX;

        // Comes after the copy above, so only hatBase drops by 5; rightAnchor keeps the unshifted
        // pivot.
        if (swinging) {
            hatBase.rotationPointY -= 1 * 5.0F;
        }
    }
}
