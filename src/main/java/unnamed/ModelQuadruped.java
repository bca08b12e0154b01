package unnamed;

/**
 * A four-legged model: a head, a body lying along the ground and four legs of a given height.
 * The legs are named back right (leftLeg), back left (leftFrontLeg), front right (leftArm) and
 * front left (rightArm), as the four-legged models extending it call them.
 */
public class ModelQuadruped extends ModelBase {
    public ModelPart head;
    public ModelPart body;
    public ModelPart leftLeg;
    public ModelPart leftFrontLeg;
    public ModelPart leftArm;
    public ModelPart rightArm;
    /** How far forward (model units) a child's head is drawn; chosen for this build, HeadModel sets its own. */
    protected float headScale = 2.0F;
    /** How far down (model units) a child's head is drawn; chosen for this build. */
    protected float childHeadDrop = 8.0F;

    /**
     * Places the parts for legs legHeight units high, as the four-legged models in the code do
     * (head pivot 18 - legHeight, body 17 - legHeight, legs 24 - legHeight). Box sizes and
     * texture spots are chosen for this build.
     */
    public ModelQuadruped(int legHeight, float scale) {
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
        this.head.setRotationPoint(0.0F, (float) (18 - legHeight), -6.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
        this.body.setRotationPoint(0.0F, (float) (17 - legHeight), 2.0F);
        this.leftLeg = this.leg(-3.0F, legHeight, 7.0F, scale);
        this.leftFrontLeg = this.leg(3.0F, legHeight, 7.0F, scale);
        this.leftArm = this.leg(-3.0F, legHeight, -5.0F, scale);
        this.rightArm = this.leg(3.0F, legHeight, -5.0F, scale);
    }

    private ModelPart leg(float x, int legHeight, float z, float scale) {
        ModelPart leg = new ModelPart(this, 0, 16);
        leg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        leg.setRotationPoint(x, (float) (24 - legHeight), z);
        return leg;
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        if (this.isChild) {
            // A child: the head at full size moved down and forward, the rest at half size.
            GlState.pushMatrix();
            GlState.translate(0.0F, this.childHeadDrop * scale, this.headScale * scale);
            this.head.render(scale);
            GlState.popMatrix();
            GlState.pushMatrix();
            GlState.scale(0.5F, 0.5F, 0.5F);
            GlState.translate(0.0F, 24.0F * scale, 0.0F);
            this.renderBody(scale);
            GlState.popMatrix();
        } else {
            this.head.render(scale);
            this.renderBody(scale);
        }
    }

    private void renderBody(float scale) {
        this.body.render(scale);
        this.leftLeg.render(scale);
        this.leftFrontLeg.render(scale);
        this.leftArm.render(scale);
        this.rightArm.render(scale);
    }

    /**
     * Turns the head to the look angles (degrees), lays the body down and swings the legs with
     * the walk, each diagonal pair together.
     */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
        this.head.rotateAngleX = headPitch / (180F / (float) Math.PI);
        this.head.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
        this.body.rotateAngleX = (float) Math.PI / 2F;
        this.leftLeg.rotateAngleX = MathUtil.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.rotateAngleX = MathUtil.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.leftArm.rotateAngleX = MathUtil.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightArm.rotateAngleX = MathUtil.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
