/*
 * A particle whose three motion values start at a tenth of the parent's, with a randomized tinted
 * color and a random lifetime. tick ages it, removes it at its limit, counts its texture index
 * down and decays its motion. buildBox grows its size from zero to full over the first
 * thirty-second of that lifetime.
 */
package unnamed;

public class SmokeParticle extends JitteredBoxModel {
   float particleScale;
   private static final String classId = "CL_00000923";

   protected SmokeParticle(World2 world, double x, double y, double z, float xFactor, float yFactor, float zFactor) {
      this(world, x, y, z, 1.0F, xFactor, yFactor, zFactor);
   }

   protected SmokeParticle(World2 world, double x, double y, double z, float scale, float xFactor, float yFactor, float zFactor) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.anchorX *= 0.10000000149011612D;
      this.depth *= 0.10000000149011612D;
      this.mass *= 0.10000000149011612D;
      // Only a zero xFactor is replaced with 1.
      if(xFactor == 0.0F) {
         xFactor = 1.0F;
      }

      float randomFactor = (float)Math.random() * 0.4F + 0.6F;
      this.red = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * xFactor * randomFactor;
      this.green = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * yFactor * randomFactor;
      this.blue = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * zFactor * randomFactor;
      this.jitterScale *= 0.75F;
      this.jitterScale *= scale;
      this.particleScale = this.jitterScale;
      // Random divisor in [0.2, 1.0) gives 8 to 40 ticks before scaling; e.g. 0.6 gives 13.
      this.tickLimit = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
      this.tickLimit = (int)((float)this.tickLimit * scale);
   }

   @Override
   public void buildBox(VertexBufferWriter writer, AbstractAnimatedWidget widget, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      // Times 32, so with tickLimit 16 the size is full by age 0.5.
      float progress = ((float)this.age + partialTicks) / (float)this.tickLimit * 32.0F;
      progress = MathUtil.clamp(progress, 0.0F, 1.0F);
      this.jitterScale = this.particleScale * progress;
      super.buildBox(writer, widget, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }

   @Override
   public void tick() {
      this.prevX = this.posX;
      this.prevY = this.posY;
      this.prevZ = this.posZ;
      if(this.age++ >= this.tickLimit) {
         this.remove();
      }

      // Counts 7 down to 0 over the lifetime; tickLimit 16 at age 8 gives 3.
      this.setIndex(7 - this.age * 8 / this.tickLimit);
      this.move(this.anchorX, this.depth, this.mass);
      // When the vertical move left posY unchanged, the other two motion values get a 10% boost.
      if(this.posY == this.prevY) {
         this.anchorX *= 1.1D;
         this.mass *= 1.1D;
      }

      this.anchorX *= 0.9599999785423279D;
      this.depth *= 0.9599999785423279D;
      this.mass *= 0.9599999785423279D;
      if(this.onGround) {
         this.anchorX *= 0.699999988079071D;
         this.mass *= 0.699999988079071D;
      }

   }
}
