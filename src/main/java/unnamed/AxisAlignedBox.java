/*
 * Moves an object from its spawn point plus the given offsets back toward that spawn point as it
 * ages, sinking up to 1.2 lower on y, and kills it once age reaches lifetime; light and scale both
 * ease in with the fourth power of age over lifetime.
 */
package unnamed;

public class AxisAlignedBox extends JitteredBoxModel {
   private float scale;
   private double posX;
   private double posY;
   private double posZ;
   private static final String ID = "CL_00000902";

   protected AxisAlignedBox(World2 world, double x, double y,double posZ, double gravity, double d1, double d2) {
      super(world, x, y,posZ, gravity, d1, d2);
      this.gravity = gravity;
      this.depth = d1;
      this.mass = d2;
      this.posX = x;
      this.posY = y;
      this.posZ = posZ;
      // Current and previous coordinates both start at spawn plus offset, so the first frame has
      // no jump.
      this.velocityX = (this.originXCopy = x + gravity);
      this.originY = (this.fadeFactorScaled = y + d1);
      this.width = (this.fadeFactor = posZ + d2);
      float f = this.random.nextFloat() * 0.6F + 0.4F;
      this.scale = this.scaleBase = this.random.nextFloat() * 0.5F + 0.2F;
      float f1 = 1.0F * f;
      this.red = f1;
      this.green = f1;
      this.blue = f1;
      this.green *= 0.9F;
      this.blue *= 0.9F;
      // Lifetime is 30 to 39 ticks.
      this.lifetime = (int)(Math.random() * 10.0D) + 30;
      this.collidable = true;
      this.setTexture((int)(Math.random() * 26.0D + 1.0D + 224.0D));
   }

	@Override
	public int getPackedLight(float f) {
		int i = super.getPackedLight(f);
		float f1 = (float) this.age / (float) this.lifetime;
		float f2 = f1 * f1;
		float f3 = f2 * f2;
		int i1 = i & 0xFF;
		int i2 = i >> 16 & 0xFF;
		// At age 0 nothing is added; when age equals lifetime the weight is 1, adding 240, the
		// cap.
		i2 += (int) (f3 * 15.0F * 16.0F);
		if (i2 > 240) {
			i2 = 240;
		}

		return i1 | i2 << 16;
	}

   @Override
   public float getInterpolatedScale(float tickDelta) {
      float f = super.getInterpolatedScale(tickDelta);
      float f1 = (float) this.age / (float) this.lifetime;
      float f2 = f1 * f1;
      float f3 = f2 * f2;
      // Blends the base scale toward 1; at half life the weight toward 1 is 0.0625.
      return f * (1.0F - f3) + f3;
   }

   @Override
   public void tick() {
      // Saves last tick's coordinates as the previous ones before recomputing.
      this.originXCopy = this.velocityX;
      this.fadeFactorScaled = this.originY;
      this.fadeFactor = this.width;
      float f = 1.0F - (float) this.age / (float) this.lifetime;
      float f1 = 1.0F - f;
      float f2 = f1 * f1;
      float f3 = f2 * f2;
      this.velocityX = this.posX + this.gravity * (double)f;
      this.originY = this.posY + this.depth * (double)f - (double)(f3 * 1.2F);
      this.width = this.posZ + this.mass * (double)f;
      // The comparison uses age before the increment.
      if (this.age++ >= this.lifetime) {
         this.kill();
      }

   }
}
