package unnamed;

/**
 * The creeper's model (ChickenLikeRenderer): an upright body with the head on top, standing on
 * four short legs, two in front and two behind. Box sizes, pivots and texture spots are chosen
 * for this build; scale grows every box (the charged overlay is drawn a little larger).
 */
public class QuadrupedModel extends ModelBase {
    public ModelPart head;
    public ModelPart body;
    public ModelPart backRightLeg;
    public ModelPart backLeftLeg;
    public ModelPart frontRightLeg;
    public ModelPart frontLeftLeg;

    public QuadrupedModel() {
        this(0.0F);
    }

    public QuadrupedModel(float scale) {
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
        this.head.setRotationPoint(0.0F, 6.0F, 0.0F);
        this.body = new ModelPart(this, 16, 16);
        this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
        this.body.setRotationPoint(0.0F, 6.0F, 0.0F);
        this.backRightLeg = this.leg(-2.0F, 4.0F, scale);
        this.backLeftLeg = this.leg(2.0F, 4.0F, scale);
        this.frontRightLeg = this.leg(-2.0F, -4.0F, scale);
        this.frontLeftLeg = this.leg(2.0F, -4.0F, scale);
    }

    private ModelPart leg(float x, float z, float scale) {
        ModelPart leg = new ModelPart(this, 0, 16);
        leg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
        leg.setRotationPoint(x, 18.0F, z);
        return leg;
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.backRightLeg.render(scale);
        this.backLeftLeg.render(scale);
        this.frontRightLeg.render(scale);
        this.frontLeftLeg.render(scale);
    }

    /** Turns the head to the look angles (degrees) and swings the legs, each diagonal pair together. */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
        this.head.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
        this.head.rotateAngleX = headPitch / (180F / (float) Math.PI);
        float swing = MathUtil.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.backRightLeg.rotateAngleX = swing;
        this.frontLeftLeg.rotateAngleX = swing;
        this.backLeftLeg.rotateAngleX = -swing;
        this.frontRightLeg.rotateAngleX = -swing;
    }
}
