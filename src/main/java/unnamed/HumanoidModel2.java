/*
 * Builds an eight-part jointed model and poses it each frame. prepareAnimation reads the entity's
 * state, resets the blueFactor and angleKey of every part except body and torso-only fields to
 * fixed values, adjusts them per state and records the result in pose. render then calls
 * setRotationAngles, which sets body from two angle inputs and, unless pose is 3, swings hair,
 * rightArm, head and leftArm from the first two inputs. prepareAnimation therefore has to run
 * before render in a frame, or pose and the resting values describe the previous state.
 */
package unnamed;

public class HumanoidModel2 extends ModelBase {

    /**
     * All eight parts are created in the constructor and drawn by both branches of render. hair
     * and rightArm share a box and differ only in the sign of their x rotation point (1.1 vs
     * -1.1), as do head and leftArm (1.2 vs -1.2).
     */
    PosedPart body, rightArm, leftArm, rightLeg, leftLeg, head, torso, hair;

    /** Current pose, chosen in setLivingAnimations; 1 is the default. */
    int pose = 1;

    private static final String CLASS_ID = "CL_00000848";

    /**
     * The four named texture offsets are registered before the named boxes on body are added. The
     * y and z given to each setRotationPoint here are the same values prepareAnimation writes back
     * into blueFactor and angleKey every frame.
     */
    public HumanoidModel2() {
        setTextureOffset(StringDecoder.decode("Y2RiNTU1YmJhNDQ2MTcwN2U1NDAwYTFhZmZlZjk4NGJlZWI3SOSC"), 0, 0);
        setTextureOffset(StringDecoder.decode("ZGExMWQ3Njk2NmEzNTE3YjBmODA3NmI3NzcwODgwYTk2MjRlNmQxNjNmMDYzSOSC"), 0, 24);
        setTextureOffset(StringDecoder.decode("MDljYmYxZGNjZWE0NDEyOTIwOTlmZGI3NTBmNmYzNTRhYmE0SOSC"), 0, 10);
        setTextureOffset(StringDecoder.decode("ZGE1ZGYxZGQ1MDhlZDJjM2M5ZDlmNzNjYzgxNzZkZTZkZjdlSOSC"), 6, 10);

        body = new PosedPart(this, StringDecoder.decode("NjJiYjk0MDRkNWNhYzkyM2MxNzM1MWM3NTZjOTUzMzJjNjU2MTc0SOSC"));
        body.addBox(StringDecoder.decode("ZDdhZTRlYWI2M2RlMmM1OGJiMzUwZGZkYTYyODA4YzE0ZjIxOGRhSOSC"), -2.5F, -2.0F, -3.0F, 5, 4, 5);
        body.addBox(StringDecoder.decode("YWQyZmQ2YjU1MjY4NWRjMmY2ZTI4OTAwNjRkOGYwMWNjNGE0ZDU1SOSC"), -1.5F, 0.0F, -4.0F, 3, 2, 2);
        body.addBox(StringDecoder.decode("NGIyZjRmNmViM2E3MzA3ODZmOTIzODNlYmM5MGM0ZGJkNzNhZTZhSOSC"), -2.0F, -3.0F, 0.0F, 1, 1, 2);
        body.addBox(StringDecoder.decode("YzEyYjBhMzAxNGRkZjVjNDlhMzVlMDJjMjZkZmM3MjE0SOSC"), 1.0F, -3.0F, 0.0F, 1, 1, 2);
        body.setRotationPoint(0.0F, 15.0F, -9.0F);
        torso = new PosedPart(this, 20, 0);
        torso.addBox(-2.0F, 3.0F, -8.0F, 4, 16, 6, 0.0F);
        torso.setRotationPoint(0.0F, 12.0F, -10.0F);

        rightLeg = new PosedPart(this, 0, 15);
        rightLeg.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        // prepareAnimation also restores this 0.9 before any state-specific override, so it is the
        // resting value rather than a one-time setup.
        rightLeg.base = 0.9F;
        rightLeg.setRotationPoint(0.0F, 15.0F, 8.0F);

        leftLeg = new PosedPart(this, 4, 15);
        leftLeg.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        leftLeg.setRotationPoint(0.0F, 20.0F, 14.0F);

        hair = new PosedPart(this, 8, 13);
        hair.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
        hair.setRotationPoint(1.1F, 18.0F, 5.0F);

        rightArm = new PosedPart(this, 8, 13);
        rightArm.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
        rightArm.setRotationPoint(-1.1F, 18.0F, 5.0F);

        head = new PosedPart(this, 40, 0);
        head.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
        head.setRotationPoint(1.2F, 13.8F, -5.0F);

        leftArm = new PosedPart(this, 40, 0);
        leftArm.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
        leftArm.setRotationPoint(-1.2F, 13.8F, -5.0F);
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float p_78088_2_, float p_78088_3_, float p_78088_4_, float p_78088_5_,
            float p_78088_6_, float p_78088_7_) {
        // Angles are applied before drawing, so the drawn pose always reflects the current inputs.
        this.setRotationAngles(p_78088_2_, p_78088_3_, p_78088_4_, p_78088_5_, p_78088_6_, p_78088_7_, entity);
        // In the child branch, body is drawn at 1.5/2 = 0.75 scale and the rest at 1/2. Each group
        // has its own push/pop so neither scale nor translation leaks into the other group or into
        // later rendering. The translations are multiplied by the last argument, the same value
        // passed to each part's render.
        if (this.isChild) {
            float f6 = 2.0F;
            MatrixStack.push();
            MatrixStack.scale(1.5F / f6, 1.5F / f6, 1.5F / f6);
            MatrixStack.translate(0.0F, 10.0F * p_78088_7_, 4.0F * p_78088_7_);
            this.body.render(p_78088_7_);
            MatrixStack.pop();
            MatrixStack.push();
            MatrixStack.scale(1.0F / f6, 1.0F / f6, 1.0F / f6);
            MatrixStack.translate(0.0F, 24.0F * p_78088_7_, 0.0F);

            this.torso.render(p_78088_7_);
            this.hair.render(p_78088_7_);
            this.rightArm.render(p_78088_7_);
            this.head.render(p_78088_7_);
            this.leftArm.render(p_78088_7_);
            this.rightLeg.render(p_78088_7_);
            this.leftLeg.render(p_78088_7_);

            MatrixStack.pop();
        } else {

            this.body.render(p_78088_7_);
            this.torso.render(p_78088_7_);
            this.rightLeg.render(p_78088_7_);
            this.leftLeg.render(p_78088_7_);
            this.hair.render(p_78088_7_);
            this.rightArm.render(p_78088_7_);
            this.head.render(p_78088_7_);
            this.leftArm.render(p_78088_7_);

        }
    }

    @Override
    public void setRotationAngles(float p_78087_1_, float p_78087_2_, float p_78087_3_, float p_78087_4_, float p_78087_5_,
            float p_78087_6_, AbstractAnimatedWidget entityIn) {
        // Dividing by 180/pi converts degrees to radians; for example, 90 becomes about 1.5708.
        // body is updated in every pose, including pose 3.
        this.body.base = p_78087_5_ / (180F / (float) Math.PI);
        this.body.cursor = p_78087_4_ / (180F / (float) Math.PI);

        // In pose 3 the swing code is skipped entirely, so torso, hair, rightArm, head, leftArm
        // and leftLeg keep the fixed values prepareAnimation set for that state.
        if (this.pose != 3) {
            this.torso.base = (float) Math.PI / 2F;

            // In pose 2, hair and rightArm swing nearly together (0.3 apart), and head and leftArm
            // swing opposite them, also 0.3 apart.
            if (this.pose == 2) {
                this.hair.base = Tesselator.cos(p_78087_1_ * 0.6662F) * 1.0F * p_78087_2_;
                this.rightArm.base = Tesselator.cos(p_78087_1_ * 0.6662F + 0.3F) * 1.0F * p_78087_2_;
                this.head.base = Tesselator.cos(p_78087_1_ * 0.6662F + (float) Math.PI + 0.3F) * 1.0F * p_78087_2_;
                this.leftArm.base = Tesselator.cos(p_78087_1_ * 0.6662F + (float) Math.PI) * 1.0F * p_78087_2_;

                this.leftLeg.base = 1.7278761F + ((float) Math.PI / 10F) * Tesselator.cos(p_78087_1_) * p_78087_2_;
            } else {
                // In the other poses, hair and leftArm share a phase while rightArm and head are
                // offset by pi. With the first input at 0 and the second at 1, this gives hair 1,
                // rightArm -1, head -1 and leftArm 1.
                this.hair.base = Tesselator.cos(p_78087_1_ * 0.6662F) * 1.0F * p_78087_2_;
                this.rightArm.base = Tesselator.cos(p_78087_1_ * 0.6662F + (float) Math.PI) * 1.0F * p_78087_2_;
                this.head.base = Tesselator.cos(p_78087_1_ * 0.6662F + (float) Math.PI) * 1.0F * p_78087_2_;
                this.leftArm.base = Tesselator.cos(p_78087_1_ * 0.6662F) * 1.0F * p_78087_2_;

                // Only the amplitude of the leftLeg swing differs between pose 1 (pi/4) and the
                // remaining non-3 pose, 0.
                if (this.pose == 1) {
                    this.leftLeg.base = 1.7278761F + ((float) Math.PI / 4F) * Tesselator.cos(p_78087_1_) * p_78087_2_;
                } else {
                    this.leftLeg.base = 1.7278761F + 0.47123894F * Tesselator.cos(p_78087_1_) * p_78087_2_;
                }
            }
        }
    }

    @Override
    public void prepareAnimation(ParticleEmitter entitylivingbaseIn, float p_78086_2_, float p_78086_3_, float p_78086_4_) {
        // The cast assumes the caller passes a WanderingAnimal; any other ParticleEmitter throws
        // ClassCastException.
        WanderingAnimal wanderer = (WanderingAnimal) entitylivingbaseIn;
        // These resets undo the previous frame's per-state offsets. Without them, the +=
        // adjustments below would accumulate across frames.
        this.torso.blueFactor = 12.0F;
        this.torso.angleKey = -10.0F;
        this.body.blueFactor = 15.0F;
        this.body.angleKey = -9.0F;
        this.rightLeg.blueFactor = 15.0F;
        this.rightLeg.angleKey = 8.0F;
        this.leftLeg.blueFactor = 20.0F;
        this.leftLeg.angleKey = 14.0F;
        this.leftArm.blueFactor = 13.8F;
        this.head.blueFactor = 13.8F;
        this.leftArm.angleKey = -5.0F;
        this.head.angleKey = -5.0F;
        this.rightArm.blueFactor = 18.0F;
        this.hair.blueFactor = 18.0F;
        this.rightArm.angleKey = 5.0F;
        this.hair.angleKey = 5.0F;
        this.rightLeg.base = 0.9F;

        // The states are checked in order A, B, C, so only the first that is true takes effect. If
        // none is true, pose returns to 1 and the resting values above stand.
        if (wanderer.isStateA()) {
            this.torso.blueFactor += 1.0F;
            this.body.blueFactor += 2.0F;
            this.rightLeg.blueFactor += 1.0F;
            this.leftLeg.blueFactor += -4.0F;
            this.leftLeg.angleKey += 2.0F;
            this.rightLeg.base = ((float) Math.PI / 2F);
            this.leftLeg.base = ((float) Math.PI / 2F);
            this.pose = 0;
        } else if (wanderer.isStateB()) {
            // leftLeg.blueFactor is copied from rightLeg, which is 15 after the reset, rather than
            // offset from its own value of 20.
            this.leftLeg.blueFactor = this.rightLeg.blueFactor;
            this.leftLeg.angleKey += 2.0F;
            this.rightLeg.base = ((float) Math.PI / 2F);
            this.leftLeg.base = ((float) Math.PI / 2F);
            this.pose = 2;
        } else if (wanderer.isStateC()) {
            // These fixed angles persist because pose 3 makes setRotationAngles leave every part
            // except body untouched.
            this.torso.base = ((float) Math.PI / 4F);
            this.torso.blueFactor += -4.0F;
            this.torso.angleKey += 5.0F;
            this.body.blueFactor += -3.3F;
            this.body.angleKey += 1.0F;
            this.rightLeg.blueFactor += 8.0F;
            this.rightLeg.angleKey += -2.0F;
            this.leftLeg.blueFactor += 2.0F;
            this.leftLeg.angleKey += -0.8F;
            this.rightLeg.base = 1.7278761F;
            this.leftLeg.base = 2.670354F;
            this.leftArm.base = -0.15707964F;
            this.head.base = -0.15707964F;
            this.leftArm.blueFactor = 15.8F;
            this.head.blueFactor = 15.8F;
            this.leftArm.angleKey = -7.0F;
            this.head.angleKey = -7.0F;
            this.rightArm.base = -((float) Math.PI / 2F);
            this.hair.base = -((float) Math.PI / 2F);
            this.rightArm.blueFactor = 21.0F;
            this.hair.blueFactor = 21.0F;
            this.rightArm.angleKey = 1.0F;
            this.hair.angleKey = 1.0F;
            this.pose = 3;
        } else {
            this.pose = 1;
        }
    }
}
