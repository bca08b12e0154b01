/*
 * Emitter that ignores type and params, building a SmokeParticle at the given position with its
 * speeds narrowed to float.
 */
package unnamed;

public class ShapeFactory6 implements Emitter {
   private static final String CLASS_ID = "CL_00002589";

   @Override
   public JitteredBoxModel emit(int type, World2 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
      return new SmokeParticle(world, x, y, z, (float)xSpeed, (float)ySpeed, (float)zSpeed);
   }
}
