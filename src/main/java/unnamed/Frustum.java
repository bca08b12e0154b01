/*
 * Keeps six planes as (a, b, c, d) coefficient rows and culls axis-aligned boxes against them. The
 * planes must be filled before testing. On a fresh instance every plane is zero, so each corner
 * yields 0 and every box counts as outside.
 */
package unnamed;

public class Frustum {
   public float[][] planes = new float[6][4];
   public float[] projectionMatrix = new float[16];
   public float[] viewMatrix = new float[16];
   public float[] combinedMatrix = new float[16];
   private static final String classIdName = "CL_00000977";

   /**
    * Returns a*x + b*y + c*z + d, where a positive value is the kept side; for plane (1, 0, 0, -2)
    * and x = 5 it gives 3.
    */
   private float planeDistance(float[] plane, float point_x, float point_y, float point_z) {
      return plane[0] * point_x + plane[1] * point_y + plane[2] * point_z + plane[3];
   }

   // The box is outside when all eight of its corners lie on or behind a single plane.
   public boolean isBoxInFrustum(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
      // Coordinates are narrowed to float, so very large values lose precision before the test.
      float min_x = (float)minX;
      float min_y = (float)minY;
      float min_z = (float)minZ;
      float max_x = (float)maxX;
      float max_y = (float)maxY;
      float max_z = (float)maxZ;

      for(int i = 0; i < 6; ++i) {
         float[] plane = this.planes[i];
         if(this.planeDistance(plane, min_x, min_y, min_z) <= 0.0F && this.planeDistance(plane, max_x, min_y, min_z) <= 0.0F && this.planeDistance(plane, min_x, max_y, min_z) <= 0.0F && this.planeDistance(plane, max_x, max_y, min_z) <= 0.0F && this.planeDistance(plane, min_x, min_y, max_z) <= 0.0F && this.planeDistance(plane, max_x, min_y, max_z) <= 0.0F && this.planeDistance(plane, min_x, max_y, max_z) <= 0.0F && this.planeDistance(plane, max_x, max_y, max_z) <= 0.0F) {
            return false;
         }
      }

      // A box that no single plane fully rejects is kept, even if it lies outside near a corner of
      // the volume.
      return true;
   }
}
