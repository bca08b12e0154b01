/*
 * Builds a box model of a creature with head, body, four limbs, a tail and a part held in the
 * field hat, then poses and draws it. The constructor lays out each part's boxes and pivot.
 * prepareAnimation sets pivots and angles from the riding and sneaking state and a walk phase.
 * render applies setRotationAngles for the head and tail, then draws every part, shrinking all but
 * the head when isChild. Pivots are shared mutable state, so both sneaking branches reset every
 * pivot that either branch moves.
 */
package unnamed;

public class BipedModel extends ModelBase
{
    public ModelPart head;
    public ModelPart body;
    public ModelPart leftLeg;
    public ModelPart rightLeg;
    public ModelPart leftArm;
    public ModelPart rightArm;
    ModelPart tail;
    ModelPart hat;
    private static final String linkId = "CL_00000868";

    public BipedModel()
    {
        // Zero inflation draws every box at exactly its listed size.
        float inflate = 0.0F;
        float headY = 13.5f;
        head = new ModelPart(this, 0, 0);
        this.head.addBox(-3.0F, -3.0F, -2.0F, 6, 6, 4, inflate);
        head.setRotationPoint(-1.0f, headY, -7.0f);
        this.body = new ModelPart(this, 18, 14);
        this.body.addBox(-4.0F, -2.0F, -3.0F, 6, 9, 6, inflate);
        this.body.setRotationPoint(0.0f, 14.0f, 2.0f);
        this.hat = new ModelPart(this, 21, 0);
        this.hat.addBox(-4.0F, -3.0F, -3.0F, 8, 6, 7, inflate);
        this.hat.setRotationPoint(-1.0f, 14.0f, 2.0f);
        this.leftLeg = new ModelPart(this, 0, 18);
        this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.leftLeg.setRotationPoint(-2.5F, 16.0F, 7.0f);
        this.rightLeg = new ModelPart(this, 0, 18);
        this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.rightLeg.setRotationPoint(0.5F, 16.0F, 7.0f);
        this.leftArm = new ModelPart(this, 0, 18);
        this.leftArm.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.leftArm.setRotationPoint(-2.5F, 16.0F, -4.0f);
        this.rightArm = new ModelPart(this, 0, 18);
        this.rightArm.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.rightArm.setRotationPoint(0.5F, 16.0F, -4.0f);
        this.tail = new ModelPart(this, 9, 18);
        this.tail.addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, inflate);
        this.tail.setRotationPoint(-1.0F, 12.0F, 8.0f);
        // These boxes hang on the head so they turn with it, and the texture offset is reset
        // before each one so it reads its own region; the two 2x2x1 boxes sit above the head box,
        // which tops out at -3, and the 3x3x4 box sticks out ahead of its front face at z -2.
        this.head.setTextureOffset(16, 14).addBox(-3.0F, -5.0F, 0.0F, 2, 2, 1, inflate);
        this.head.setTextureOffset(16, 14).addBox(1.0F, -5.0F, 0.0F, 2, 2, 1, inflate);
        this.head.setTextureOffset(0, 10).addBox(-1.5F, 0.0F, -5.0F, 3, 3, 4, inflate);
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
    public void render(AbstractAnimatedWidget entity, float move, float spin, float rotation, float yaw, float pitch, float scale){
        super.render(entity, move, spin, rotation, yaw, pitch, scale);
        // Head and tail angles are set here, just before any part is drawn.
        setRotationAngles(move, spin, rotation, yaw, pitch, scale, entity);


        // With the divisor 2 every axis scales by 0.5, so the translate of 24 * scale that follows
        // moves only 12 * scale in outer space; each push has its pop so no transform reaches
        // later draws.
        if(isChild){
            // children: head drawn separately, the rest at half size
            float scaleDivisor = 2.0F;
            MatrixStack.push();
            MatrixStack.translate(0.0F, 5.0F * scale, 2.0F * scale);
            this.head.render(scale);
            MatrixStack.pop();
            MatrixStack.push();
            MatrixStack.scale(1.0F / scaleDivisor, 1.0F / scaleDivisor, 1.0F / scaleDivisor);
            MatrixStack.translate(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.leftLeg.render(scale);
            this.rightLeg.render(scale);
            this.leftArm.render(scale);
            this.rightArm.render(scale);
            this.tail.render(scale);
            this.hat.render(scale);
            MatrixStack.pop();
        } else {
            this.head.render(scale);
            this.body.render(scale);
            this.leftLeg.render(scale);
            this.rightLeg.render(scale);
            this.leftArm.render(scale);
            this.rightArm.render(scale);
            this.tail.render(scale);
            this.hat.render(scale);
        }
    }

    @Override
    public void prepareAnimation(ParticleEmitter emitter, float move, float spin, float partialTick){
        // The cast throws ClassCastException if the emitter is not an AnimationState.
        AnimationState entityPlayer = (AnimationState)emitter;
        if (entityPlayer.isRiding()){
            this.tail.rotateAngleX = 0;
        } else {
            // Swing amplitude grows with spin: at move 0 and spin 1 the tail sits at 1.4 radians,
            // and at spin 0 it stays at 0.
            this.tail.rotateAngleX = MathUtil.cos(move * 0.6662F) * 1.4F * spin;
        }
        if (entityPlayer.isSneaking()){
            this.hat.setRotationPoint(-1.0f, 16.0F, -3.0F);
            // Radian angles: 1.2566371 is 72 degrees, 0.7853982 is 45, 4.712389 is 270 and
            // 5.811947 is 333.
            this.hat.rotateAngleY = 1.2566371F;
            this.hat.rotateAngleX = 0;
            this.body.setRotationPoint(0.0F, 18.0F, 0.0F);
            this.body.rotateAngleY = 0.7853982F;
            this.tail.setRotationPoint(-1.0F, 21.0F, 6.0F);
            this.leftLeg.setRotationPoint(-2.5F, 22.0F, 2.0F);
            this.leftLeg.rotateAngleY = 4.712389F;
            this.rightLeg.setRotationPoint(0.5F, 22.0F, 2.0F);
            this.rightLeg.rotateAngleY = 4.712389F;
            this.leftArm.rotateAngleY = 5.811947F;
            this.leftArm.setRotationPoint(-2.49F, 17.0F, -4.0F);
            this.rightArm.rotateAngleY = 5.811947F;
            this.rightArm.setRotationPoint(0.51F, 17.0F, -4.0F);
        } else {
            this.body.setRotationPoint(0.0F, 14F, 2f);
            // A quarter turn, 90 degrees, which the hat then copies.
            this.body.rotateAngleY = 1.5707964F;
            this.hat.setRotationPoint(-1.0F, 14.0F, -3.0F);
            this.hat.rotateAngleY = this.body.rotateAngleY;
            this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
            this.leftLeg.setRotationPoint(-2.5F, 16.0F, 7.0F);
            this.rightLeg.setRotationPoint(0.5F, 16.0F, 7.0F);
            this.leftArm.setRotationPoint(-2.5F, 16.0F, -4.0F);
            this.rightArm.setRotationPoint(0.5F, 16.0F, -4.0F);
            // Adding pi puts the legs in opposite phase, and each arm shares the phase of the leg
            // on the other side.
            this.leftLeg.rotateAngleY = MathUtil.cos(move * 0.6662F) * 1.4F * spin;
            this.rightLeg.rotateAngleY = MathUtil.cos(move * 0.6662F + (float) Math.PI) * 1.4F * spin;
            this.leftArm.rotateAngleY = MathUtil.cos(move * 0.6662F + (float) Math.PI) * 1.4F * spin;
            this.rightArm.rotateAngleY = MathUtil.cos(move * 0.6662F) * 1.4F * spin;
        }
        // Head, hat, body and tail each take an offset with its own second argument, 0, -0.08,
        // -0.16 and -0.20, and only the head adds the animation time.
        this.head.rotateAngleZ = entityPlayer.getAnimationTime(partialTick)+entityPlayer.getAnimationOffset(partialTick, 0F);
        this.hat.rotateAngleZ = entityPlayer.getAnimationOffset(partialTick, -0.08F);
        this.body.rotateAngleZ = entityPlayer.getAnimationOffset(partialTick, -0.16F);
        this.tail.rotateAngleZ = entityPlayer.getAnimationOffset(partialTick, -0.20F);
    }





    @Override
    public void setRotationAngles(float move, float spin, float rotation, float yaw, float pitch, float size, AbstractAnimatedWidget entity) {
        super.setRotationAngles(move, spin, rotation, yaw, pitch, size, entity);

        // Dividing by 180/pi turns degrees into radians, so 90 gives about 1.5708; pitch drives
        // the Y angle and yaw the X angle.
        this.head.rotateAngleY = pitch / (180F / (float) Math.PI);
        this.head.rotateAngleX = yaw / (180F / (float) Math.PI);
        // Rotation is used as given, with no conversion, and only the Y angle is set, so the
        // tail's X and Z from prepareAnimation stay in place.
        this.tail.rotateAngleY = rotation;
    }
}
