/*
 * Builds and poses a tall humanoid model: the constructor makes the headwear, the body and four
 * long limbs, each with its Y pivot shifted by -14, and setRotationAngles lets the parent pose the
 * parts before it damps and clamps the limb swings, applies a crouch arm pose, re-pins the pivots
 * and copies the head onto the headwear. The two public flags are read only while posing, so set
 * them before each setRotationAngles call.
 */
package unnamed;

public class HatModel extends ArmorModel {

    public boolean crouching;
    public boolean swinging;
    private static final String CLASS_ID = "CL_00000838";

    /**
     * scaleFactor inflates each box, but the headwear uses scaleFactor - 0.5, so with 1.0 it
     * inflates by 0.5 while the body and limbs inflate by 1.0.
     */
    public HatModel(float scaleFactor) {
        super(0.0F, -14.0F, 64, 32);
        headwear = new ModelPart(this, 0, 16);
        headwear.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scaleFactor - 0.5F);
        headwear.setRotationPoint(0.0F, 0.0F + -14.0F, 0.0F);
        body = new ModelPart(this, 32, 16);
        body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scaleFactor);
        body.setRotationPoint(0.0F + 0.0F, 0.0F + -14.0F, 0.0F + 0.0F);
        // All four limbs are 2x30x2 boxes sharing texture offset 56,0; the right ones set mirror
        // so that texture is flipped.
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
        // The parent sets the angles first; everything below overrides or scales its results, so
        // moving this call later would undo those adjustments.
        super.setRotationAngles(cycleTime, loadingProgress, animationAngle, yawAngle, pitchAngle, scale, entity);
        head.visible = true;
        body.rotateAngleX = 0.0F;
        body.rotationPointY = -14.0F;
        body.rotationPointZ = -0.0F;
        leftLeg.rotateAngleX -= 0.0F;
        rightLeg.rotateAngleX -= 0.0F;
        // Halving and then clamping to ±0.4: a parent swing of 1.0 becomes 0.5 and is cut to 0.4,
        // while 0.6 becomes 0.3 and stays.
        leftArm.rotateAngleX = (float) (leftArm.rotateAngleX * 0.5);
        rightArm.rotateAngleX = (float) (rightArm.rotateAngleX * 0.5);
        leftLeg.rotateAngleX = (float) (leftLeg.rotateAngleX * 0.5);
        rightLeg.rotateAngleX = (float) (rightLeg.rotateAngleX * 0.5);
        float f6 = 0.4F;

        if (leftArm.rotateAngleX > f6) {
            leftArm.rotateAngleX = f6;
        }

        if (rightArm.rotateAngleX > f6) {
            rightArm.rotateAngleX = f6;
        }

        if (leftArm.rotateAngleX < -f6) {
            leftArm.rotateAngleX = -f6;
        }

        if (rightArm.rotateAngleX < -f6) {
            rightArm.rotateAngleX = -f6;
        }

        if (leftLeg.rotateAngleX > f6) {
            leftLeg.rotateAngleX = f6;
        }

        if (rightLeg.rotateAngleX > f6) {
            rightLeg.rotateAngleX = f6;
        }

        if (rightLeg.rotateAngleX < -f6) {
            rightLeg.rotateAngleX = -f6;
        }

        if (leftLeg.rotateAngleX < -f6) {
            leftLeg.rotateAngleX = -f6;
        }

        // This runs after the clamps, so the -0.5 arm pitch goes past the 0.4 limit.
        if (crouching) {
            leftArm.rotateAngleX = -0.5F;
            rightArm.rotateAngleX = -0.5F;
            leftArm.rotateAngleZ = 0.05F;
            rightArm.rotateAngleZ = -0.05F;
        }

        leftArm.rotationPointZ = 0.0F;
        rightArm.rotationPointZ = 0.0F;
        leftLeg.rotationPointZ = 0.0F;
        rightLeg.rotationPointZ = 0.0F;
        // The legs pivot at -5, three units above the -2 set in the constructor.
        leftLeg.rotationPointY = 9.0F + -14.0F;
        rightLeg.rotationPointY = 9.0F + -14.0F;
        head.rotationPointZ = -0.0F;
        head.rotationPointY = -14.0F + 1.0F;
        // the overlay part copies the base part's position and angles
        headwear.rotationPointX = head.rotationPointX;
        headwear.rotationPointY = head.rotationPointY;
        headwear.rotationPointZ = head.rotationPointZ;
        headwear.rotateAngleX = head.rotateAngleX;
        headwear.rotateAngleY = head.rotateAngleY;
        headwear.rotateAngleZ = head.rotateAngleZ;

        // Comes after the copy above, so only head drops by 5; headwear keeps the unshifted
        // pivot.
        if (swinging) {
            head.rotationPointY -= 1 * 5.0F;
        }
    }
}
