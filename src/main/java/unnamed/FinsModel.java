/*
 * Builds a humanoid model whose four limbs are thin 2x12x2 boxes and, each frame, sets the
 * aimed-arms pose from the mob's variant. render reads the variant into hasFins; prepareAnimation
 * runs render and then copies hasFins into aimedBow.
 */
package unnamed;

public class FinsModel extends HumanoidModel4 {
  private static final String logger = "CL_00000857";
  /** The thin limbs: upperFin/lowerFin stand as the right/left arm, backFin/tailFin as the right/left leg. */
  ModelPart upperFin, lowerFin, backFin, tailFin;
  /** Set per frame from the variant: the aimed-arms pose (ArmorModel.aimedBow). */
  boolean hasFins;

  public FinsModel() {
    this(0.0F, false);
  }

  public FinsModel(float scale, boolean noFins) {
    super(scale, 0.0F, 64, 32);

    // With noFins true no limb parts are built, and the base class's arms and legs stay as they
    // are.
    if (!noFins) {
      upperFin = new ModelPart(this, 40, 16);
      upperFin.addBox(-1.0F, -2.0F, -1.0F, 2, 12, 2, scale);
      upperFin.setRotationPoint(-5.0F, 2.0F, 0.0F);

      lowerFin = new ModelPart(this, 40, 16);
      // Left-side parts are mirrored and sit at the opposite x: arms pivot at x -5 and 5 with y 2,
      // legs at x -2 and 2 with y 12.
      lowerFin.mirror = true;
      lowerFin.addBox(-1.0F, -2.0F, -1.0F, 2, 12, 2, scale);
      lowerFin.setRotationPoint(5.0F, 2.0F, 0.0F);

      backFin = new ModelPart(this, 0, 16);
      backFin.addBox(-1.0F, 0.0F, -1.0F, 2, 12, 2, scale);
      backFin.setRotationPoint(-2.0F, 12.0F, 0.0F);

      tailFin = new ModelPart(this, 0, 16);
      tailFin.mirror = true;
      tailFin.addBox(-1.0F, 0.0F, -1.0F, 2, 12, 2, scale);
      tailFin.setRotationPoint(2.0F, 12.0F, 0.0F);
      rightArm = upperFin;
      leftArm = lowerFin;
      rightLeg = backFin;
      leftLeg = tailFin;
    }
  }

  @Override
  public void render(ParticleEmitter emitter, float limbSwing, float limbSwingAmount, float ageInTicks) {
    // The cast throws ClassCastException for any other emitter type; only variant 1 turns the pose
    // on.
    hasFins = ((WanderingMob3) emitter).getVariant() == 1;
    super.render(emitter, limbSwing, limbSwingAmount, ageInTicks);
  }

  /** The per-frame hook Config3 calls: the variant pose, by render(emitter, ...) below. */
  @Override
  public void prepareAnimation(ParticleEmitter emitter, float limbSwing, float limbSwingAmount, float partialTick) {
    render(emitter, limbSwing, limbSwingAmount, partialTick);
    aimedBow = hasFins;
  }

  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, AbstractAnimatedWidget e) {
    super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, e);
  }

}
