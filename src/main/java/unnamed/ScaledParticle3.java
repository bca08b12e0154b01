/*
 * Short-lived particle: its inherited motion is cut to 1% plus a 0.1 upward push, and it dies
 * after maxAge ticks. The constructor stores the full size in gravity, buildBox rescales
 * jitterScale from it each frame, and tick moves and damps it.
 */
package unnamed;

public class ScaledParticle3 extends JitteredBoxModel {
   float gravity;
   private static final String ID = "CL_00000909";

   protected ScaledParticle3(World2 world2, double d, double e, double f, double g, double h, double i) {
      // The default factor 2.0 gives jitterScale 0.75 * 2 = 1.5 times the inherited value.
      this(world2, d, e, f, g, h, i, 2.0F);
   }

   protected ScaledParticle3(World2 world2, double d, double e, double f, double g, double h, double i, float j) {
      super(world2, d, e, f, 0.0, 0.0, 0.0);
      this.motionX *= 0.01F;
      this.depth *= 0.01F;
      this.motionZ *= 0.01F;
      this.depth += 0.1;
      this.jitterScale *= 0.75F;
      this.jitterScale *= j;
      // Kept separately because buildBox overwrites jitterScale every frame.
      this.gravity = this.jitterScale;
      this.maxAge = 16;
      this.onGround = false;
      this.setIndex(80);
   }

   @Override
   public void buildBox(VertexBufferWriter vertexBufferWriter, AbstractAnimatedWidget entity2, float f, float g, float h, float i, float j, float k) {
      // Grows from 0 and is clamped to 1 once age + f reaches maxAge / 32, which is 0.5 tick for
      // maxAge 16.
      float l = ((float)this.age + f) / (float)this.maxAge * 32.0F;
      l = MathUtil.clamp(l, 0.0F, 1.0F);
      this.jitterScale = this.gravity * l;
      super.buildBox(vertexBufferWriter, entity2, f, g, h, i, j, k);
   }

   @Override
   public void tick() {
      this.prevX = this.posX;
      this.prevY = this.posY;
      this.prevZ = this.posZ;
      // Post-increment: with maxAge 16 the particle is marked dead on its 17th tick, yet still
      // moves that tick.
      if (this.age++ >= this.maxAge) {
         this.markDead();
      }
      this.move(this.motionX, this.depth, this.motionZ);
      // If posY stayed the same, horizontal motion is boosted; with the 0.86 damping the net
      // factor is 0.946.
      if (this.posY == this.prevY) {
         this.motionX *= 1.1;
         this.motionZ *= 1.1;
      }
      this.motionX *= 0.86F;
      this.depth *= 0.86F;
      this.motionZ *= 0.86F;
      if (this.onGround) {
         this.motionX *= 0.7F;
         this.motionZ *= 0.7F;
      }
   }

   // Its own lifetime in ticks, counted by age in tick().
   private int maxAge;
}
