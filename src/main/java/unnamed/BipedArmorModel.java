/*
 * Defines a walking model whose constructor builds ten parts, each with its own texture offset, a
 * box that takes the size argument as its last value, and a pivot. Each frame, setRotationAngles
 * runs the parent's posing first. Then, only when the entity is an AnimationStep, it sets three
 * parts' visibility, resets two pivots and turns three parts by the step's speed angles. render
 * draws the parent output, then head2, ResourceLocation3, leftLeg and hat inside one pushed
 * matrix. setLevel runs the parent with limit forced visible.
 */
package unnamed;

public class BipedArmorModel extends WalkingModel {
    public ModelPart head2;
    public ModelPart ResourceLocation3;
    public ModelPart leftLeg;
    public ModelPart hat;
    private static final String CLASS_ID = "CL_00002631";

    public BipedArmorModel() {
        // Delegates with a size of zero.
        this(0f);
    }

    public BipedArmorModel(float f2) {
        // The same f2 goes to the parent and to every addBox call, so one value sizes all ten
        // boxes alike.
        super(f2, 64, 64);
        this.angleKey = new ModelPart((WalkingModel)this, 0, 0);
        this.angleKey.addBox(-1.0f, -7.0f, -1.0f, 2, 7, 2, f2);
        this.angleKey.setRotationPoint(0.0f, 0.0f, 0.0f);
        this.cursor = new ModelPart((WalkingModel)this, 0, 26);
        this.cursor.addBox(-6.0f, 0.0f, -1.5f, 12, 3, 3, f2);
        this.cursor.setRotationPoint(0.0f, 0.0f, 0.0f);
        this.limit = new ModelPart((WalkingModel)this, 24, 0);
        this.limit.addBox(-2.0f, -2.0f, -1.0f, 2, 12, 2, f2);
        this.limit.setRotationPoint(-5.0f, 2.0f, 0.0f);
        this.rightArm = new ModelPart((WalkingModel)this, 32, 16);
        this.rightArm.mirror = true;
        this.rightArm.addBox(0.0f, -2.0f, -1.0f, 2, 12, 2, f2);
        this.rightArm.setRotationPoint(5.0f, 2.0f, 0.0f);
        this.rightLeg = new ModelPart((WalkingModel)this, 8, 0);
        this.rightLeg.addBox(-1.0f, 0.0f, -1.0f, 2, 11, 2, f2);
        this.rightLeg.setRotationPoint(-1.9f, 12.0f, 0.0f);
        this.leftArm = new ModelPart((WalkingModel)this, 40, 16);
        this.leftArm.mirror = true;
        this.leftArm.addBox(-1.0f, 0.0f, -1.0f, 2, 11, 2, f2);
        // These pivots are written again in setRotationAngles after the parent's posing, so each
        // frame ends with these constructor values.
        this.leftArm.setRotationPoint(1.9f, 12.0f, 0.0f);
        this.head2 = new ModelPart((WalkingModel)this, 16, 0);
        this.head2.addBox(-3.0f, 3.0f, -1.0f, 2, 7, 2, f2);
        this.head2.setRotationPoint(0.0f, 0.0f, 0.0f);
        // head2, ResourceLocation3 and leftLeg all pivot at the origin, so the shared angles set
        // per frame turn them as one group.
        this.head2.visible = true;
        this.ResourceLocation3 = new ModelPart((WalkingModel)this, 48, 16);
        this.ResourceLocation3.addBox(1.0f, 3.0f, -1.0f, 2, 7, 2, f2);
        this.ResourceLocation3.setRotationPoint(0.0f, 0.0f, 0.0f);
        this.leftLeg = new ModelPart((WalkingModel)this, 0, 48);
        this.leftLeg.addBox(-4.0f, 10.0f, -1.0f, 8, 2, 2, f2);
        this.leftLeg.setRotationPoint(0.0f, 0.0f, 0.0f);
        this.hat = new ModelPart((WalkingModel)this, 0, 32);
        this.hat.addBox(-6.0f, 11.0f, -6.0f, 12, 1, 12, f2);
        // The box spans Y 11 to 12 below a pivot at Y 12, so in model space it lies between Y 23
        // and 24.
        this.hat.setRotationPoint(0.0f, 12.0f, 0.0f);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, AbstractAnimatedWidget entity) {
        // The parent runs first so the assignments below override anything it set on these parts.
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
        // For any other entity type only the parent's pose applies, and visibility keeps its last
        // value.
        if (entity instanceof AnimationStep) {
            AnimationStep animationStep = (AnimationStep)entity;
            this.rightArm.visible = animationStep.getShowArms();
            this.limit.visible = animationStep.getShowArms();
            // The hat part is hidden exactly when hasNoBasePlate returns true.
            this.hat.visible = !animationStep.hasNoBasePlate();
            this.leftArm.setRotationPoint(1.9f, 12.0f, 0.0f);
            this.rightLeg.setRotationPoint(-1.9f, 12.0f, 0.0f);
            // degrees to radians
            this.head2.rotateAngleX = 0.017453292f * animationStep.getSpeed().getValue();
            this.head2.rotateAngleY = 0.017453292f * animationStep.getSpeed().getDelta();
            this.head2.rotateAngleZ = 0.017453292f * animationStep.getSpeed().getZ();
            this.ResourceLocation3.rotateAngleX = 0.017453292f * animationStep.getSpeed().getValue();
            this.ResourceLocation3.rotateAngleY = 0.017453292f * animationStep.getSpeed().getDelta();
            this.ResourceLocation3.rotateAngleZ = 0.017453292f * animationStep.getSpeed().getZ();
            this.leftLeg.rotateAngleX = 0.017453292f * animationStep.getSpeed().getValue();
            this.leftLeg.rotateAngleY = 0.017453292f * animationStep.getSpeed().getDelta();
            this.leftLeg.rotateAngleZ = 0.017453292f * animationStep.getSpeed().getZ();
            float softness = (animationStep.getAngleKey().getValue() + animationStep.getOffset().getValue()) / 2.0f;
            float cursor = (animationStep.getAngleKey().getDelta() + animationStep.getOffset().getDelta()) / 2.0f;
            float force = (animationStep.getAngleKey().getZ() + animationStep.getOffset().getZ()) / 2.0f;
            this.hat.rotateAngleX = 0.0f;
            // X and Z are zeroed and Y is the negated width read as degrees, so a width of 0.5
            // gives about -0.0087 radians.
            this.hat.rotateAngleY = 0.017453292f * -entity.width;
            this.hat.rotateAngleZ = 0.0f;
        }
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The four parts below are drawn on top of whatever the parent renders.
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        // Paired with the pop at the end so the scale and translations below affect only these
        // four parts.
        MatrixStack.push();

        if (this.isChild) {
            float childScale = 2.0f;
            // Halves all three axes, then shifts by 24 times scale on Y; with a scale of 0.0625
            // that shift is 1.5 units.
            MatrixStack.scale(1.0f / childScale, 1.0f / childScale, 1.0f / childScale);
            MatrixStack.translate(0.0f, 24.0f * scale, 0.0f);
            this.head2.render(scale);
            this.ResourceLocation3.render(scale);
            this.leftLeg.render(scale);
            this.hat.render(scale);
        } else {
            if (entity.isSneaking()) {
                // This 0.2 offset is fixed and is not multiplied by scale.
                MatrixStack.translate(0.0f, 0.2f, 0.0f);
            }
            this.head2.render(scale);
            this.ResourceLocation3.render(scale);
            this.leftLeg.render(scale);
            this.hat.render(scale);
        }

        MatrixStack.pop();
    }

    @Override
    public void setLevel(float level) {
        // Saving, forcing and restoring leaves the parent call seeing limit as visible while
        // callers keep its prior visibility.
        boolean wasVisible = this.limit.visible;
        this.limit.visible = true;

        super.setLevel(level);

        this.limit.visible = wasVisible;
    }
}
