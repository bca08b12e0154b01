/*
 * Builds a creature model from a head, neck, body and eight thin legs set as four mirrored
 * left/right pairs, then poses and draws it. render first calls setRotationAngles, which sets the
 * head angles from two inputs and rebuilds every leg angle from fixed base values plus a gait
 * offset. It then renders each part in a fixed order with the same argument.
 */
package unnamed;

public class WingedCreatureModel extends ModelBase
{
    private static final String CLASS_ID = "CL_00000860";

    public ModelPart head;
    public ModelPart neck;
    public ModelPart body;
    public ModelPart leg1;
    public ModelPart leg2;
    public ModelPart leg3;
    public ModelPart leg4;
    public ModelPart leg5;
    public ModelPart leg6;
    public ModelPart leg7;
    public ModelPart leg8;

    public WingedCreatureModel()
    {
        float inflate = 0.0F;
        // Every part shares this pivot height, so changing it moves all pivots up or down
        // together.
        int offsetY = 15;

        this.head = new ModelPart(this, 32, 4);
        this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, inflate);
        this.head.setRotationPoint(0.0F, offsetY, -3.0F);

        this.neck = new ModelPart(this, 0, 0);
        this.neck.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, inflate);
        this.neck.setRotationPoint(0.0F, offsetY, 0.0F);

        this.body = new ModelPart(this, 0, 12);
        this.body.addBox(-5.0F, -4.0F, -6.0F, 10, 8, 12, inflate);
        this.body.setRotationPoint(0.0F, offsetY, 9.0F);

        // Odd legs sit on the negative-x side: the box runs from x -15 to 1, so the 16-long limb
        // reaches outward from its pivot at x -4. All legs use texture offset (18, 0).
        this.leg1 = new ModelPart(this, 18, 0);
        this.leg1.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leg1.setRotationPoint(-4.0F, offsetY, 2.0F);

        // Even legs mirror the odd ones with a box from -1 to 15 and a pivot at x 4. Across the
        // four pairs the z pivot steps from 2 down to -1.
        this.leg2 = new ModelPart(this, 18, 0);
        this.leg2.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leg2.setRotationPoint(4.0F, offsetY, 2.0F);

        this.leg3 = new ModelPart(this, 18, 0);
        this.leg3.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leg3.setRotationPoint(-4.0F, offsetY, 1.0F);

        this.leg4 = new ModelPart(this, 18, 0);
        this.leg4.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leg4.setRotationPoint(4.0F, offsetY, 1.0F);

        this.leg5 = new ModelPart(this, 18, 0);
        this.leg5.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leg5.setRotationPoint(-4.0F, offsetY, 0.0F);

        this.leg6 = new ModelPart(this, 18, 0);
        this.leg6.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leg6.setRotationPoint(4.0F, offsetY, 0.0F);

        this.leg7 = new ModelPart(this, 18, 0);
        this.leg7.addBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leg7.setRotationPoint(-4.0F, offsetY, -1.0F);

        this.leg8 = new ModelPart(this, 18, 0);
        this.leg8.addBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, inflate);
        this.leg8.setRotationPoint(4.0F, offsetY, -1.0F);
    }

    /**
     * Sets the rotation angles, then renders every part
     */
    @Override
    public void render(AbstractAnimatedWidget ___slam, float ___fishPitch, float ___tailSwing, float ___ticks, float ___wadeAmount, float ___zoom, float ___animationProgress)
    {
        // Angles are set before any part renders, since each part draws with the angles it
        // currently holds. The widget is passed last here, unlike in render's own parameter list.
        this.setRotationAngles(___fishPitch, ___tailSwing, ___ticks, ___wadeAmount, ___zoom, ___animationProgress, ___slam);
        this.head.render(___animationProgress);
        this.neck.render(___animationProgress);
        this.body.render(___animationProgress);
        this.leg1.render(___animationProgress);
        this.leg2.render(___animationProgress);
        this.leg3.render(___animationProgress);
        this.leg4.render(___animationProgress);
        this.leg5.render(___animationProgress);
        this.leg6.render(___animationProgress);
        this.leg7.render(___animationProgress);
        this.leg8.render(___animationProgress);
    }

    /**
     * Sets the rotation angles of the head and legs
     */
    @Override
    public void setRotationAngles(float ___fishPitch, float ___tailSwing, float ___ticks, float ___wadeAmount, float ___zoom, float ___animationProgress, AbstractAnimatedWidget ___slam)
    {
        // Inputs are in degrees; dividing by 57.295776 (degrees per radian) turns 90 into about
        // 1.571.
        this.head.rotateAngleY = ___wadeAmount / 57.295776F;
        this.head.rotateAngleX = ___zoom / 57.295776F;

        float quarterPi = (float) Math.PI / 4.0F;
        // Base roll: the front and back pairs (1/2, 7/8) tilt by pi/4, about 0.785, and the middle
        // pairs by 0.74 of that, about 0.581. The two sides take opposite signs.
        this.leg1.rotateAngleZ = -quarterPi;
        this.leg2.rotateAngleZ = quarterPi;
        this.leg3.rotateAngleZ = -quarterPi * 0.74F;
        this.leg4.rotateAngleZ = quarterPi * 0.74F;
        this.leg5.rotateAngleZ = -quarterPi * 0.74F;
        this.leg6.rotateAngleZ = quarterPi * 0.74F;
        this.leg7.rotateAngleZ = -quarterPi;
        this.leg8.rotateAngleZ = quarterPi;

        float legYawOffset = -0.0F;
        float eighthPi = (float) Math.PI / 8.0F;
        // Base yaw fans the legs: leg1, leg3, leg5 and leg7 point at pi/4, pi/8, -pi/8 and -pi/4,
        // and each even leg takes its partner's negated angle.
        this.leg1.rotateAngleY = eighthPi * 2.0F + legYawOffset;
        this.leg2.rotateAngleY = -eighthPi * 2.0F - legYawOffset;
        this.leg3.rotateAngleY = eighthPi * 1.0F + legYawOffset;
        this.leg4.rotateAngleY = -eighthPi * 1.0F - legYawOffset;
        this.leg5.rotateAngleY = -eighthPi * 1.0F + legYawOffset;
        this.leg6.rotateAngleY = eighthPi * 1.0F - legYawOffset;
        this.leg7.rotateAngleY = -eighthPi * 2.0F + legYawOffset;
        this.leg8.rotateAngleY = eighthPi * 2.0F - legYawOffset;

        // One swing and one lift value per leg pair, each pair a quarter phase apart
        float legSwing1 = -(MathUtil.cos(___fishPitch * 0.6662F * 2.0F + 0.0F) * 0.4F) * ___tailSwing;
        float legSwing2 = -(MathUtil.cos(___fishPitch * 0.6662F * 2.0F + (float) Math.PI) * 0.4F) * ___tailSwing;
        float legSwing3 = -(MathUtil.cos(___fishPitch * 0.6662F * 2.0F + 1.5707964F) * 0.4F) * ___tailSwing;
        float legSwing4 = -(MathUtil.cos(___fishPitch * 0.6662F * 2.0F + 4.712389F) * 0.4F) * ___tailSwing;

        // Lift uses the single-frequency sine under Math.abs, so it is never negative while
        // ___tailSwing is not negative. At ___fishPitch 0 and ___tailSwing 1, legLift1 is 0 and
        // legLift3 is 0.4.
        float legLift1 = Math.abs(MathUtil.sin(___fishPitch * 0.6662F + 0.0F) * 0.4F) * ___tailSwing;
        float legLift2 = Math.abs(MathUtil.sin(___fishPitch * 0.6662F + (float) Math.PI) * 0.4F) * ___tailSwing;
        float legLift3 = Math.abs(MathUtil.sin(___fishPitch * 0.6662F + 1.5707964F) * 0.4F) * ___tailSwing;
        float legLift4 = Math.abs(MathUtil.sin(___fishPitch * 0.6662F + 4.712389F) * 0.4F) * ___tailSwing;

        // These += steps build on the base yaw assigned earlier in this call, so offsets do not
        // pile up between calls. The odd leg of each pair takes the swing and the even leg its
        // negation. At ___fishPitch 0 and ___tailSwing 1, legSwing1 = -cos(0)*0.4 = -0.4, which
        // takes leg1 from about 0.785 to 0.385.
        this.leg1.rotateAngleY += legSwing1;
        this.leg2.rotateAngleY += -legSwing1;
        this.leg3.rotateAngleY += legSwing2;
        this.leg4.rotateAngleY += -legSwing2;
        this.leg5.rotateAngleY += legSwing3;
        this.leg6.rotateAngleY += -legSwing3;
        this.leg7.rotateAngleY += legSwing4;
        this.leg8.rotateAngleY += -legSwing4;

        // When ___tailSwing is 0, every swing and lift is zero and the legs keep their base pose.
        this.leg1.rotateAngleZ += legLift1;
        this.leg2.rotateAngleZ += -legLift1;
        this.leg3.rotateAngleZ += legLift2;
        this.leg4.rotateAngleZ += -legLift2;
        this.leg5.rotateAngleZ += legLift3;
        this.leg6.rotateAngleZ += -legLift3;
        this.leg7.rotateAngleZ += legLift4;
        this.leg8.rotateAngleZ += -legLift4;
    }
}
