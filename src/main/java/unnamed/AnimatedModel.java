/*
 * Builds a twelve-part box model and poses it each frame from head angles and a creature's
 * animation progress. The constructor creates each part with a texture origin, a box, a pivot, the
 * mirror flag and a starting rotation. animate then turns neck, snout, tail and wing with the
 * head, and swings the head, arm, leg and chest parts by one sine-driven sway value. render poses
 * first and then draws every part once, shifting and halving some parts for a child.
 */
package unnamed;

public class AnimatedModel extends ModelBase {
   ModelPart headPart;
   ModelPart rightArmPart;
   ModelPart leftLegPart;
   ModelPart rightLegPart;
   ModelPart bodyPart;
   ModelPart leftArmPart;
   ModelPart chestPart;
   ModelPart neckPart;
   ModelPart tailPart;
   ModelPart wingPart;
   ModelPart hornPart;
   ModelPart snoutPart;
   /**
    * Recomputed on every animate call and kept only until the next one.
    */
   private float swayAngle = 0.0F;
   private float tiltAngle = 0.0F;
   private static final String LAYER_ID = "CL_00002625";

   public AnimatedModel() {
      // Registers four texture names with their (u, v) offsets before any part is built; the
      // offsets are fixed per name.
      setTexture(StringDecoder.decode("Y2RiNTU1YmJhNDQ2MTcwN2U1NDAwYTFhZmZlZjk4NGJlZWI3SOSC"), 0, 0);
      setTexture(StringDecoder.decode("ZGExMWQ3Njk2NmEzNTE3YjBmODA3NmI3NzcwODgwYTk2MjRlNmQxNjNmMDYzSOSC"), 0, 24);
      setTexture(StringDecoder.decode("MDljYmYxZGNjZWE0NDEyOTIwOTlmZGI3NTBmNmYzNTRhYmE0SOSC"), 0, 10);
      setTexture(StringDecoder.decode("ZGE1ZGYxZGQ1MDhlZDJjM2M5ZDlmNzNjYzgxNzZkZTZkZjdlSOSC"), 6, 10);
      // Each part follows the same recipe: texture origin in the ModelPart constructor, a box
      // given as corner offset from the pivot plus integer size, the pivot point, mirroring, then
      // a start angle in radians. Left and right pairs differ only in the pivot's x sign (3 versus
      // −3).
      this.headPart = new ModelPart(this, 26, 24);
      this.headPart.addBox(-1.0F, 5.5F, -3.7F, 2, 1, 7);
      this.headPart.setRotationPoint(3.0F, 17.5F, 3.7F);
      this.headPart.mirror = true;
      this.setPartRotation(this.headPart, 0.0F, 0.0F, 0.0F);
      this.rightArmPart = new ModelPart(this, 8, 24);
      this.rightArmPart.addBox(-1.0F, 5.5F, -3.7F, 2, 1, 7);
      this.rightArmPart.setRotationPoint(-3.0F, 17.5F, 3.7F);
      this.rightArmPart.mirror = true;
      this.setPartRotation(this.rightArmPart, 0.0F, 0.0F, 0.0F);
      this.leftLegPart = new ModelPart(this, 30, 15);
      this.leftLegPart.addBox(-1.0F, 0.0F, 0.0F, 2, 4, 5);
      this.leftLegPart.setRotationPoint(3.0F, 17.5F, 3.7F);
      this.leftLegPart.mirror = true;
      // −0.34906584 rad is −20 degrees. rightLegPart keeps this tilt because animate never changes
      // it, while leftLegPart's tilt is overwritten.
      this.setPartRotation(this.leftLegPart, -0.34906584F, 0.0F, 0.0F);
      this.rightLegPart = new ModelPart(this, 16, 15);
      this.rightLegPart.addBox(-1.0F, 0.0F, 0.0F, 2, 4, 5);
      this.rightLegPart.setRotationPoint(-3.0F, 17.5F, 3.7F);
      this.rightLegPart.mirror = true;
      this.setPartRotation(this.rightLegPart, -0.34906584F, 0.0F, 0.0F);
      this.bodyPart = new ModelPart(this, 0, 0);
      this.bodyPart.addBox(-3.0F, -2.0F, -10.0F, 6, 5, 10);
      this.bodyPart.setRotationPoint(0.0F, 19.0F, 8.0F);
      this.bodyPart.mirror = true;
      this.setPartRotation(this.bodyPart, -0.34906584F, 0.0F, 0.0F);
      this.leftArmPart = new ModelPart(this, 8, 15);
      this.leftArmPart.addBox(-1.0F, 0.0F, -1.0F, 2, 7, 2);
      this.leftArmPart.setRotationPoint(3.0F, 17.0F, -1.0F);
      this.leftArmPart.mirror = true;
      // −0.17453292 rad is −10 degrees.
      this.setPartRotation(this.leftArmPart, -0.17453292F, 0.0F, 0.0F);
      this.chestPart = new ModelPart(this, 0, 15);
      this.chestPart.addBox(-1.0F, 0.0F, -1.0F, 2, 7, 2);
      this.chestPart.setRotationPoint(-3.0F, 17.0F, -1.0F);
      this.chestPart.mirror = true;
      this.setPartRotation(this.chestPart, -0.17453292F, 0.0F, 0.0F);
      this.neckPart = new ModelPart(this, 32, 0);
      this.neckPart.addBox(-2.5F, -4.0F, -5.0F, 5, 4, 5);
      this.neckPart.setRotationPoint(0.0F, 16.0F, -1.0F);
      this.neckPart.mirror = true;
      this.setPartRotation(this.neckPart, 0.0F, 0.0F, 0.0F);
      this.tailPart = new ModelPart(this, 52, 0);
      this.tailPart.addBox(-2.5F, -9.0F, -1.0F, 2, 5, 1);
      this.tailPart.setRotationPoint(0.0F, 16.0F, -1.0F);
      this.tailPart.mirror = true;
      // ±0.2617994 rad (15 degrees) splays tail and wing apart; animate keeps the same offset from
      // the head yaw.
      this.setPartRotation(this.tailPart, 0.0F, -0.2617994F, 0.0F);
      this.wingPart = new ModelPart(this, 58, 0);
      this.wingPart.addBox(0.5F, -9.0F, -1.0F, 2, 5, 1);
      this.wingPart.setRotationPoint(0.0F, 16.0F, -1.0F);
      this.wingPart.mirror = true;
      this.setPartRotation(this.wingPart, 0.0F, 0.2617994F, 0.0F);
      this.hornPart = new ModelPart(this, 52, 6);
      this.hornPart.addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
      this.hornPart.setRotationPoint(0.0F, 20.0F, 7.0F);
      this.hornPart.mirror = true;
      this.setPartRotation(this.hornPart, -0.3490659F, 0.0F, 0.0F);
      this.snoutPart = new ModelPart(this, 32, 9);
      this.snoutPart.addBox(-0.5F, -2.5F, -5.5F, 1, 1, 1);
      this.snoutPart.setRotationPoint(0.0F, 16.0F, -1.0F);
      this.snoutPart.mirror = true;
      this.setPartRotation(this.snoutPart, 0.0F, 0.0F, 0.0F);
   }

   /**
    * Overwrites all three angles, so any earlier rotation on the part is lost.
    */
   private void setPartRotation(ModelPart part, float rotationX, float rotationY, float rotationZ) {
      part.rotateAngleX = rotationX;
      part.rotateAngleY = rotationY;
      part.rotateAngleZ = rotationZ;
   }

   @Override
   public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // Poses first, so the angles drawn always come from this call's arguments.
      this.animate(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      float childScale;
      if (this.isChild) {
         childScale = 2.0F;
         // push and pop bracket each group so its translate or scale does not carry into the next
         // group or into later rendering.
         PoseStack.push();
         // The unscaled group is drawn full size but moved 5·scale down and 2·scale along z.
         PoseStack.translate(0.0F, 5.0F * scale, 2.0F * scale);
         this.neckPart.render(scale);
         this.wingPart.render(scale);
         this.tailPart.render(scale);
         this.snoutPart.render(scale);
         PoseStack.pop();
         PoseStack.push();
         // Halves every axis for the rest of the parts; the following 24·scale translate is
         // applied in that halved space.
         PoseStack.scale(1.0F / childScale, 1.0F / childScale, 1.0F / childScale);
         PoseStack.translate(0.0F, 24.0F * scale, 0.0F);
         this.headPart.render(scale);
         this.rightArmPart.render(scale);
         this.leftLegPart.render(scale);
         this.rightLegPart.render(scale);
         this.bodyPart.render(scale);
         this.leftArmPart.render(scale);
         this.chestPart.render(scale);
         this.hornPart.render(scale);
         PoseStack.pop();
      } else {
         this.headPart.render(scale);
         this.rightArmPart.render(scale);
         this.leftLegPart.render(scale);
         this.rightLegPart.render(scale);
         this.bodyPart.render(scale);
         this.leftArmPart.render(scale);
         this.chestPart.render(scale);
         this.neckPart.render(scale);
         this.tailPart.render(scale);
         this.wingPart.render(scale);
         this.hornPart.render(scale);
         this.snoutPart.render(scale);
      }
   }

   // the pose of this frame (setRotationAngles)
   public void animate(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
      // The difference between ageInTicks and the entity's stored age is what getAnimationProgress
      // receives.
      float ageDelta = ageInTicks - entity.age;
      // The cast throws ClassCastException if the entity is not a FelineEntity.
      FelineEntity feline = (FelineEntity)entity;
      ModelPart snout = this.snoutPart;
      ModelPart neck = this.neckPart;
      ModelPart tail = this.tailPart;
      ModelPart wing = this.wingPart;
      // 0.017453292 converts degrees to radians, so headPitch 30 gives about 0.524 rad on all four
      // parts.
      float pitchRad = headPitch * 0.017453292F;
      wing.rotateAngleX = pitchRad;
      tail.rotateAngleX = pitchRad;
      neck.rotateAngleX = pitchRad;
      snout.rotateAngleX = pitchRad;
      // Chained assignment gives snout and neck the same yaw; tail and wing then sit 15 degrees to
      // either side of it.
      snout.rotateAngleY = this.neckPart.rotateAngleY = netHeadYaw * 0.017453292F;
      tail.rotateAngleY = snout.rotateAngleY - 0.2617994F;
      this.wingPart.rotateAngleY = snout.rotateAngleY + 0.2617994F;
      // sin(progress·π) maps progress 0 to 0, 0.5 to 1 and 1 back to 0, so a progress running from
      // 0 to 1 gives one rise and fall.
      this.swayAngle = MathUtil.sin(feline.getAnimationProgress(ageDelta) * 3.1415927F);
      // In degrees this is 50·sway − 21: sway 0 gives −21, sway 1 gives 29.
      this.leftLegPart.rotateAngleX = (this.swayAngle * 50.0F - 21.0F) * 0.017453292F;
      // Both parts get 50·sway degrees, from 0 up to 50 at sway 1.
      this.headPart.rotateAngleX = this.rightArmPart.rotateAngleX = this.swayAngle * 50.0F * 0.017453292F;
      // −40·sway − 11 degrees: sway 0 gives −11, sway 1 gives −51, so these parts swing opposite
      // to headPart.
      this.leftArmPart.rotateAngleX = this.chestPart.rotateAngleX = (this.swayAngle * -40.0F - 11.0F) * 0.017453292F;
   }

   /**
    * Draws nothing for this model.
    */
   // nothing before the frame (prepareAnimation)
   public void renderOverlay(ParticleEmitter emitter, float x, float y, float z) {
   }

   /**
    * Delegates to animate, so poses set without drawing match those render computes from the same
    * arguments.
    */
   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, AbstractAnimatedWidget entity) {
      this.animate(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
   }
}
