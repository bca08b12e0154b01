package unnamed;

/**
 * The villager model: a tall head with a nose, a robed body, arms folded across the chest and two
 * legs. Box sizes and texture spots are chosen for this build (the head and nose as the zombie
 * villager head of Transition3).
 */
public class ModelHumanoid extends ModelBase {
    public ModelPart head;
    /** The nose, a part of its own on the head (the witch model hangs a wart on it and wobbles it). */
    public ModelPart nose;
    public ModelPart body;
    public ModelPart arms;
    public ModelPart rightLeg;
    public ModelPart leftLeg;

    public ModelHumanoid(float scale) {
        this(scale, 0.0F, 64, 64);
    }

    public ModelHumanoid(float scale, float yOffset, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.head = new ModelPart(this);
        this.head.setRotationPoint(0.0F, yOffset, 0.0F);
        this.head.setTextureOffset(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, scale);
        this.nose = new ModelPart(this);
        this.nose.setRotationPoint(0.0F, -2.0F, 0.0F);
        this.nose.setTextureOffset(24, 0).addBox(-1.0F, -1.0F, -6.0F, 2, 4, 2, scale);
        this.head.addChild(this.nose);
        this.body = new ModelPart(this);
        this.body.setRotationPoint(0.0F, yOffset, 0.0F);
        this.body.setTextureOffset(16, 20).addBox(-4.0F, 0.0F, -3.0F, 8, 12, 6, scale);
        this.arms = new ModelPart(this);
        this.arms.setRotationPoint(0.0F, yOffset + 3.0F, -1.0F);
        this.arms.setTextureOffset(40, 38).addBox(-4.0F, 2.0F, -2.0F, 8, 4, 4, scale);
        // the folded arms lean forward
        this.arms.rotateAngleX = -0.75F;
        this.rightLeg = new ModelPart(this, 0, 22);
        this.rightLeg.setRotationPoint(-2.0F, 12.0F + yOffset, 0.0F);
        this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.leftLeg = new ModelPart(this, 0, 22);
        this.leftLeg.mirror = true;
        this.leftLeg.setRotationPoint(2.0F, 12.0F + yOffset, 0.0F);
        this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
        this.arms.render(scale);
    }

    /** Turns the head to the look angles (degrees) and swings the legs with the walk. */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
        this.head.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
        this.head.rotateAngleX = headPitch / (180F / (float) Math.PI);
        this.rightLeg.rotateAngleX = MathUtil.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        this.leftLeg.rotateAngleX = MathUtil.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
    }
}
