/*
 * Builds a humanoid model with a small cube on the nose part and a chain of four progressively
 * smaller tilted boxes parented to the head, then animates the nose each frame. setRotationAngles
 * first applies the inherited pose, then resets the nose offsets and drives a slow sinusoidal
 * wobble from the entity's age; when isSwinging is set, a fixed tilt and shift override part of
 * that wobble.
 */
package unnamed;

public class ArmModel extends ModelHumanoid {
   /**
    * Read on every setRotationAngles call, so changing it takes effect on the next pose update.
    */
   public boolean isSwinging;
   private ModelPart shoulder = new ModelPart(this).setTextureSize(64, 128);
   private ModelPart forearm;
   private static final String __OBFID = "CL_00000866";

   public ArmModel(float scale) {
      super(scale, 0.0F, 64, 128);
      this.shoulder.setRotationPoint(0.0F, -2.0F, 0.0F);
      this.shoulder.setTextureOffset(0, 0).addBox(0.0F, 3.0F, -6.75F, 1, 1, 1, -0.25F);
      // Parented to nose, so the cube follows the rotation and offsets set in setRotationAngles.
      this.nose.addChild(this.shoulder);
      this.forearm = new ModelPart(this).setTextureSize(64, 128);
      this.forearm.setRotationPoint(-5.0F, -10.03125F, -5.0F);
      this.forearm.setTextureOffset(0, 64).addBox(0.0F, 0.0F, 0.0F, 10, 2, 10);
      this.head.addChild(this.forearm);
      // stacked parts, each smaller than the one below and slightly tilted
      ModelPart middle = new ModelPart(this).setTextureSize(64, 128);
      middle.setRotationPoint(1.75F, -4.0F, 2.0F);
      middle.setTextureOffset(0, 76).addBox(0.0F, 0.0F, 0.0F, 7, 4, 7);
      middle.rotateAngleX = -0.05235988F;
      middle.rotateAngleZ = 0.02617994F;
      // A child's rotation point and angles are relative to its parent, so the tilts of middle,
      // upper and tip add up along the chain.
      this.forearm.addChild(middle);
      ModelPart upper = new ModelPart(this).setTextureSize(64, 128);
      upper.setRotationPoint(1.75F, -4.0F, 2.0F);
      upper.setTextureOffset(0, 87).addBox(0.0F, 0.0F, 0.0F, 4, 4, 4);
      upper.rotateAngleX = -0.10471976F;
      upper.rotateAngleZ = 0.05235988F;
      middle.addChild(upper);
      ModelPart tip = new ModelPart(this).setTextureSize(64, 128);
      tip.setRotationPoint(1.75F, -2.0F, 2.0F);
      tip.setTextureOffset(0, 95).addBox(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
      tip.rotateAngleX = -0.20943952F;
      tip.rotateAngleZ = 0.10471976F;
      upper.addChild(tip);
   }

   @Override
   public void setRotationAngles(float progress, float amount, float time, float yaw, float pitch, float scale, AbstractAnimatedWidget entityIn) {
      super.setRotationAngles(progress, amount, time, yaw, pitch, scale, entityIn);
      ModelPart part = this.nose;
      // Reset on every call so a swinging shift does not linger once isSwinging turns false.
      this.nose.offsetZ = 0.0F;
      part.offsetY = 0.0F;
      this.nose.offsetX = 0.0F;
      // per-entity wobble speed derived from the entity's offset
      float speed = 0.01F * (entityIn.getOffset() % 10);
      // Amplitudes are in degrees (4.5 on X, 2.5 on Z), turned into radians by multiplying by
      // pi/180.
      this.nose.rotateAngleX = MathUtil.sin(entityIn.age * speed) * 4.5F * 3.1415927F / 180.0F;
      this.nose.rotateAngleY = 0.0F;
      this.nose.rotateAngleZ = MathUtil.cos(entityIn.age * speed) * 2.5F * 3.1415927F / 180.0F;
      // Runs after the wobble, so it replaces the X rotation while the Z wobble stays.
      if(this.isSwinging) {
         this.nose.rotateAngleX = -0.9F;
         this.nose.offsetZ = -0.09375F;
         this.nose.offsetY = 0.1875F;
      }

   }
}
