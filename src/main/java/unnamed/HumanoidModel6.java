package unnamed;

/**
 * The chicken's model: a head with a bill, a body lying along the ground, two legs and two wings
 * that flap out by the animation offset its renderer (GridShape) hands on. Sizes, pivots and
 * texture spots chosen for this build.
 */
public class HumanoidModel6 extends ModelBase {
    public ModelPart head;
    public ModelPart bill;
    public ModelPart body;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightWing;
    public ModelPart leftWing;

    public HumanoidModel6() {
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-2.0F, -5.0F, -2.0F, 4, 5, 3, 0.0F);
        this.head.setRotationPoint(0.0F, 14.0F, -4.0F);
        this.bill = new ModelPart(this, 14, 0);
        this.bill.addBox(-2.0F, -3.0F, -4.0F, 4, 2, 2, 0.0F);
        this.bill.setRotationPoint(0.0F, 14.0F, -4.0F);
        this.body = new ModelPart(this, 0, 9);
        this.body.addBox(-3.0F, -4.0F, -3.0F, 6, 8, 6, 0.0F);
        this.body.setRotationPoint(0.0F, 17.0F, 0.0F);
        this.rightLeg = new ModelPart(this, 26, 0);
        this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 4, 2, 0.0F);
        this.rightLeg.setRotationPoint(-2.0F, 20.0F, 1.0F);
        this.leftLeg = new ModelPart(this, 26, 0);
        this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 4, 2, 0.0F);
        this.leftLeg.setRotationPoint(2.0F, 20.0F, 1.0F);
        this.rightWing = new ModelPart(this, 24, 13);
        this.rightWing.addBox(0.0F, 0.0F, -3.0F, 1, 4, 6, 0.0F);
        this.rightWing.setRotationPoint(-4.0F, 14.0F, 0.0F);
        this.leftWing = new ModelPart(this, 24, 13);
        this.leftWing.addBox(-1.0F, 0.0F, -3.0F, 1, 4, 6, 0.0F);
        this.leftWing.setRotationPoint(4.0F, 14.0F, 0.0F);
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        if (this.isChild) {
            // a chick: the whole bird at half size, standing on the same ground
            GlState.pushMatrix();
            GlState.scale(0.5F, 0.5F, 0.5F);
            GlState.translate(0.0F, 24.0F * scale, 0.0F);
            this.renderParts(scale);
            GlState.popMatrix();
        } else {
            this.renderParts(scale);
        }
    }

    private void renderParts(float scale) {
        this.head.render(scale);
        this.bill.render(scale);
        this.body.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
        this.rightWing.render(scale);
        this.leftWing.render(scale);
    }

    /** Turns the head to the look angles (degrees), swings the legs with the walk and lifts the wings by ageInTicks (radians). */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
        this.head.rotateAngleX = headPitch / (180F / (float) Math.PI);
        this.head.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
        this.bill.rotateAngleX = this.head.rotateAngleX;
        this.bill.rotateAngleY = this.head.rotateAngleY;
        this.body.rotateAngleX = (float) Math.PI / 2F;
        this.rightLeg.rotateAngleX = MathUtil.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.rotateAngleX = MathUtil.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        this.rightWing.rotateAngleZ = ageInTicks;
        this.leftWing.rotateAngleZ = -ageInTicks;
    }
}
