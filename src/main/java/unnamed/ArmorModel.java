package unnamed;

/**
 * A two-legged model: a head with an outer headwear layer, a body, two arms and two legs. Armour
 * layers draw it grown by a scale around the wearer; humanoid models extend it and change the
 * arm poses after its own.
 */
public class ArmorModel extends ModelBase {
    public ModelPart head;
    public ModelPart headwear;
    public ModelPart body;
    public ModelPart rightArm;
    public ModelPart leftArm;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    /** What each hand holds (0 nothing, 1 an item, 3 blocking), an aimed bow, crouching: set by the renderer. */
    public int heldItemLeft;
    public int heldItemRight;
    public boolean aimedBow;
    public boolean sitting;

    public ArmorModel() {
        this(0.0F);
    }

    public ArmorModel(float scale) {
        this(scale, 0.0F, 64, 32);
    }

    /**
     * scale grows every box on each side; yOffset moves the whole model down. Box sizes and texture
     * spots are chosen for this build (an 8-unit head on a 12-unit body, 4-unit limbs; legs pivot
     * 1.9 either side of the middle, as in WalkingModel).
     */
    public ArmorModel(float scale, float yOffset, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
        this.head.setRotationPoint(0.0F, yOffset, 0.0F);
        this.headwear = new ModelPart(this, 32, 0);
        this.headwear.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F);
        this.headwear.setRotationPoint(0.0F, yOffset, 0.0F);
        this.body = new ModelPart(this, 16, 16);
        this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
        this.body.setRotationPoint(0.0F, yOffset, 0.0F);
        this.rightArm = new ModelPart(this, 40, 16);
        this.rightArm.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        this.rightArm.setRotationPoint(-5.0F, 2.0F + yOffset, 0.0F);
        this.leftArm = new ModelPart(this, 40, 16);
        this.leftArm.mirror = true;
        this.leftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        this.leftArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
        this.rightLeg = new ModelPart(this, 0, 16);
        this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.rightLeg.setRotationPoint(-1.9F, 12.0F + yOffset, 0.0F);
        this.leftLeg = new ModelPart(this, 0, 16);
        this.leftLeg.mirror = true;
        this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.leftLeg.setRotationPoint(1.9F, 12.0F + yOffset, 0.0F);
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        if (this.isChild) {
            // A child: the head at two thirds size, the rest at half size standing on the ground
            // (sizes chosen for this build).
            GlState.pushMatrix();
            GlState.scale(1.0F / 1.5F, 1.0F / 1.5F, 1.0F / 1.5F);
            GlState.translate(0.0F, 16.0F * scale, 0.0F);
            this.head.render(scale);
            this.headwear.render(scale);
            GlState.popMatrix();
            GlState.pushMatrix();
            GlState.scale(0.5F, 0.5F, 0.5F);
            GlState.translate(0.0F, 24.0F * scale, 0.0F);
            this.renderBody(scale);
            GlState.popMatrix();
        } else {
            this.head.render(scale);
            this.headwear.render(scale);
            this.renderBody(scale);
        }
    }

    /** ModelBase.prepareAnimation under the name biped models override (FinsModel). */
    public void render(ParticleEmitter entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.prepareAnimation(entity, limbSwing, limbSwingAmount, partialTick);
    }

    private void renderBody(float scale) {
        this.body.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
    }

    /**
     * Turns the head to the look angles (degrees), swings arms and legs with the walk, lifts the
     * right arm through an attack swing and sways the arms slowly with age.
     */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
        this.head.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
        this.head.rotateAngleX = headPitch / (180F / (float) Math.PI);
        // The walk uses the stride rate and swing size of the four-legged models; each arm swings
        // with the opposite leg.
        float stride = limbSwing * 0.6662F;
        this.rightArm.rotateAngleX = MathUtil.cos(stride + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
        this.leftArm.rotateAngleX = MathUtil.cos(stride) * 1.4F * limbSwingAmount * 0.5F;
        this.rightArm.rotateAngleY = 0.0F;
        this.leftArm.rotateAngleY = 0.0F;
        this.rightArm.rotateAngleZ = 0.0F;
        this.leftArm.rotateAngleZ = 0.0F;
        this.rightLeg.rotateAngleX = MathUtil.cos(stride) * 1.4F * limbSwingAmount;
        this.leftLeg.rotateAngleX = MathUtil.cos(stride + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightLeg.rotateAngleY = 0.0F;
        this.leftLeg.rotateAngleY = 0.0F;
        this.body.rotateAngleY = 0.0F;
        if (this.swingProgress > 0.0F) {
            // The body turns with the swing and the right arm comes down from above.
            float swing = MathUtil.sin(this.swingProgress * (float) Math.PI);
            this.body.rotateAngleY = MathUtil.sin(MathUtil.sqrt(this.swingProgress) * (float) Math.PI * 2.0F) * 0.2F;
            this.rightArm.rotateAngleY += this.body.rotateAngleY;
            this.leftArm.rotateAngleY += this.body.rotateAngleY;
            this.rightArm.rotateAngleX -= swing * 1.2F;
        }
        this.rightArm.rotateAngleZ += MathUtil.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.leftArm.rotateAngleZ -= MathUtil.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.rightArm.rotateAngleX += MathUtil.sin(ageInTicks * 0.067F) * 0.05F;
        this.leftArm.rotateAngleX -= MathUtil.sin(ageInTicks * 0.067F) * 0.05F;
        if (this.heldItemRight != 0) {
            // An arm holding something is lifted a little, more while blocking (3) (chosen for this build).
            this.rightArm.rotateAngleX = this.rightArm.rotateAngleX * 0.5F - (float) Math.PI / 10.0F * this.heldItemRight;
        }
        if (this.heldItemLeft != 0) {
            this.leftArm.rotateAngleX = this.leftArm.rotateAngleX * 0.5F - (float) Math.PI / 10.0F * this.heldItemLeft;
        }
        if (this.sitting) {
            // Crouching leans the body forward (chosen for this build).
            this.body.rotateAngleX = 0.5F;
        } else {
            this.body.rotateAngleX = 0.0F;
        }
        if (this.aimedBow) {
            // Both arms held straight out toward the look.
            this.rightArm.rotateAngleX = this.head.rotateAngleX - (float) Math.PI / 2.0F;
            this.leftArm.rotateAngleX = this.head.rotateAngleX - (float) Math.PI / 2.0F;
        }
        copyAngles(this.head, this.headwear);
    }

    /** Gives target the angles and rotation point of source. */
    public static void copyAngles(ModelPart source, ModelPart target) {
        target.rotateAngleX = source.rotateAngleX;
        target.rotateAngleY = source.rotateAngleY;
        target.rotateAngleZ = source.rotateAngleZ;
        target.rotationPointX = source.rotationPointX;
        target.rotationPointY = source.rotationPointY;
        target.rotationPointZ = source.rotationPointZ;
    }

    /** Shows or hides every part. */
    public void setVisible(boolean visible) {
        this.head.visible = visible;
        this.headwear.visible = visible;
        this.body.visible = visible;
        this.rightArm.visible = visible;
        this.leftArm.visible = visible;
        this.rightLeg.visible = visible;
        this.leftLeg.visible = visible;
    }

    /** setVisible under the name the armour layer clears the model by. */
    public void setEnabled(boolean visible) {
        this.setVisible(visible);
    }

    /** Moves the current matrix to the right hand, to draw a held item there. */
    public void postRenderArm(float scale) {
        this.rightArm.postRender(scale);
    }
}
