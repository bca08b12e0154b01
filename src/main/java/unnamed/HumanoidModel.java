package unnamed;

public class HumanoidModel extends ModelQuadruped {
    /**
     * Head pitch read from the Sheep in prepareAnimation and applied in setRotationAngles; it
     * stays 0 until the first prepareAnimation call, so that call should come first each frame.
     */
    private float blueFactor;
    private static final String classId = "CL_00000852";

    public HumanoidModel() {
        super(12, 0.0F);
        head = new ModelPart(this,
                0, 0);
        head.addBox(-3.0F,
                -4.0F, -4.0F, 6, 6, 6, 0.6F);
        head.setRotationPoint(0.0F,
                6.0F, -8.0F);
        body = new ModelPart(this,
                28, 8);
        body.addBox(-4.0F,
                -10.0F, -7.0F, 8, 16, 6, 1.75F);
        body.setRotationPoint(0.0F,
                5.0F, 2.0F);
        // Shared final addBox argument for the four legs below, which also share texture offset
        // 0,16 and box shape and differ only in rotation point.
        float f = 0.5F;
        leftLeg = new ModelPart(this,
                0, 16);
        leftLeg.addBox(-2.0F,
                0.0F, -2.0F, 4, 6, 4, f);
        leftLeg.setRotationPoint(-3.0F,
                12.0F, 7.0F);
        leftFrontLeg = new ModelPart(this,
                0, 16);
        leftFrontLeg.addBox(-2.0F,
                0.0F, -2.0F, 4, 6, 4, f);
        leftFrontLeg.setRotationPoint(3.0F,
                12.0F, 7.0F);
        leftArm = new ModelPart(this,
                0, 16);
        leftArm.addBox(-2.0F,
                0.0F, -2.0F, 4, 6, 4, f);
        leftArm.setRotationPoint(-3.0F,
                12.0F, -5.0F);
        rightArm = new ModelPart(this,
                0, 16);
        rightArm.addBox(-2.0F,
                0.0F, -2.0F, 4, 6, 4, f);
        rightArm.setRotationPoint(3.0F,
                12.0F, -5.0F);
    }

    @Override
    public void prepareAnimation(ParticleEmitter c,
            float f, float f1, float f2) {
        super.prepareAnimation(c,
                f, f1, f2);
        // The base Y of 6 matches the head's rotation point set in the constructor; an eat offset
        // of 1 moves it to 15, and 0 restores 6. The cast throws ClassCastException if c is not a
        // Sheep.
        head.rotationPointY = 6.0F
                + ((Sheep) c)
                .getHeadEatOffset(f2)
                * 9.0F;
        blueFactor = ((Sheep) c)
                .getLegAngle(f2);
    }

    @Override
    public void setRotationAngles(float f,
            float f1, float f2, float f3, float f4, float f5, AbstractAnimatedWidget c) {
        // Because super runs first, any head pitch it sets is replaced by blueFactor below.
        super.setRotationAngles(f,
                f1, f2, f3, f4, f5, c);
        // value captured in the other setRotationAngles overload
        head.rotateAngleX = blueFactor;
    }

}
