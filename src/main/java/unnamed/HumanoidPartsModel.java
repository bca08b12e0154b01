package unnamed;

/**
 * The iron golem's model (PassiveCreature, drawn by WobbleLayer): a head, a wide body, two long
 * arms and two legs. Both arms swing up while the golem strikes (its hop cooldown, 10 ticks after
 * a blow), and the right arm is held out while it offers a flower (its fire ticks). Box sizes,
 * texture layout and swing amounts are chosen for this build.
 */
public class HumanoidPartsModel extends ModelBase {
    public ModelPart head;
    public ModelPart body;
    public ModelPart rightArm;
    public ModelPart leftArm;
    public ModelPart rightLeg;
    public ModelPart leftLeg;

    public HumanoidPartsModel() {
        // Texture size and offsets chosen for this build.
        this.textureWidth = 128;
        this.textureHeight = 128;
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -12.0F, -5.5F, 8, 10, 8);
        this.head.setRotationPoint(0.0F, -7.0F, -2.0F);
        this.body = new ModelPart(this, 0, 40);
        this.body.addBox(-9.0F, -2.0F, -6.0F, 18, 17, 11);
        this.body.setRotationPoint(0.0F, -7.0F, 0.0F);
        this.rightArm = new ModelPart(this, 60, 21);
        this.rightArm.addBox(-13.0F, -2.5F, -3.0F, 4, 30, 6);
        this.rightArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        this.leftArm = new ModelPart(this, 60, 58);
        this.leftArm.addBox(9.0F, -2.5F, -3.0F, 4, 30, 6);
        this.leftArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        this.rightLeg = new ModelPart(this, 37, 0);
        this.rightLeg.addBox(-3.5F, -3.0F, -3.0F, 6, 16, 5);
        this.rightLeg.setRotationPoint(-4.0F, 11.0F, 0.0F);
        this.leftLeg = new ModelPart(this, 60, 0);
        this.leftLeg.addBox(-3.5F, -3.0F, -3.0F, 6, 16, 5);
        this.leftLeg.setRotationPoint(5.0F, 11.0F, 0.0F);
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.leftLeg.render(scale);
        this.rightLeg.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
    }

    /** The head follows the look (degrees to radians); the legs swing against each other while walking. */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
        this.head.rotateAngleY = netHeadYaw / (180F / (float)Math.PI);
        this.head.rotateAngleX = headPitch / (180F / (float)Math.PI);
        this.leftLeg.rotateAngleX = -1.5F * MathUtil.sin(limbSwing * 0.33F) * limbSwingAmount;
        this.rightLeg.rotateAngleX = 1.5F * MathUtil.sin(limbSwing * 0.33F) * limbSwingAmount;
        this.leftLeg.rotateAngleY = 0.0F;
        this.rightLeg.rotateAngleY = 0.0F;
    }

    /**
     * Arms: raised through a blow (the hop cooldown counts 10 ticks down), the right one held out
     * with a flower (fire ticks), else swinging with the walk.
     */
    @Override
    public void prepareAnimation(ParticleEmitter entity, float limbSwing, float limbSwingAmount, float partialTick) {
        PassiveCreature golem = (PassiveCreature) entity;
        int attack = golem.getHopCooldown();
        if (attack > 0) {
            // 10 ticks after the blow the arms are up (-2), and come down to 0 as it counts to 0.
            float lift = -2.0F * (attack - partialTick) / 10.0F;
            this.rightArm.rotateAngleX = lift;
            this.leftArm.rotateAngleX = lift;
        } else if (golem.getFireTicks() > 0) {
            this.rightArm.rotateAngleX = -0.8F;
            this.leftArm.rotateAngleX = 0.0F;
        } else {
            this.rightArm.rotateAngleX = 0.5F * MathUtil.sin(limbSwing * 0.33F) * limbSwingAmount;
            this.leftArm.rotateAngleX = -0.5F * MathUtil.sin(limbSwing * 0.33F) * limbSwingAmount;
        }
    }
}
