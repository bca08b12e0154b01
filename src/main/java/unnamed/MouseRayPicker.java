/*
 * Unprojects the centre of the current OpenGL viewport at window depth 0 into a shared static
 * origin, and stores sine and cosine terms from a widget's yaw and pitch. computePickRay writes
 * this static state; the getters and interpolate read the values from its last call, so origin
 * stays (0,0,0) until it first runs. traceRay uses interpolate to find a position, then returns
 * the box of the state there or of the one above.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class MouseRayPicker {
   private static final IntBuffer viewport = Buffers.createIntBuffer(16);
   private static final FloatBuffer modelview = Buffers.createFloatBuffer(16);
   private static final FloatBuffer projection = Buffers.createFloatBuffer(16);
   private static final FloatBuffer objectPos = Buffers.createFloatBuffer(3);
   private static Vec32 origin = new Vec32(0.0, 0.0, 0.0);
   private static float yawSin;
   private static float offsetY;
   private static float yawCos;
   private static float offsetZ;
   private static float offsetX;
   private static final String CLASS_ID = "CL_00000626";

   public static void computePickRay(AbstractHighlightWidget widget, boolean inverted) {
      GlUtil.bindFloat(2982, modelview);
      GlUtil.bindFloat(2983, projection);
      GL11.glGetInteger(2978, viewport);
      // unproject the centre of the viewport at the near plane
      GLU.gluUnProject((viewport.get(0) + viewport.get(2)) / 2, (viewport.get(1) + viewport.get(3)) / 2, 0.0F, modelview, projection, viewport, objectPos);
      origin = new Vec32(objectPos.get(0), objectPos.get(1), objectPos.get(2));
      // flip is 0 or 1, so (1 - flip * 2) is 1 normally and -1 when inverted, flipping the sign of
      // the yaw-based terms.
      int flip = inverted ? 1 : 0;
      float pitch = widget.pitch;
      float yaw = widget.yaw;
      // Angles arrive in degrees and are converted to radians before the sine and cosine.
      yawSin = MathUtil.sin(yaw * (float) Math.PI / 180.0F) * (1 - flip * 2);
      yawCos = MathUtil.cos(yaw * (float) Math.PI / 180.0F) * (1 - flip * 2);
      offsetZ = -yawCos * MathUtil.cos(pitch * (float) Math.PI / 180.0F) * (1 - flip * 2);
      offsetX = yawSin * MathUtil.cos(pitch * (float) Math.PI / 180.0F) * (1 - flip * 2);
      offsetY = MathUtil.sin(pitch * (float) Math.PI / 180.0F);
   }

   public static Vec32 interpolate(AbstractAnimatedWidget widget, double partialTicks) {
      // Linear blend from the copied origin to the current position: originXCopy 10, x 12 and
      // partialTicks 0.5 give 11.
      double x = widget.originXCopy + (widget.x - widget.originXCopy) * partialTicks;
      double y = widget.originYCopy + (widget.y - widget.originYCopy) * partialTicks;
      double z = widget.originZCopy + (widget.z - widget.originZCopy) * partialTicks;
      // Shifts the blended position by the origin from the last computePickRay call.
      double worldX = x + origin.xCoord;
      double worldY = y + origin.yCoord;
      double worldZ = z + origin.zCoord;
      return new Vec32(worldX, worldY, worldZ);
   }

   public static Box traceRay(World2 world, AbstractAnimatedWidget widget, float partialTicks) {
      Vec32 eyePos = interpolate(widget, partialTicks);
      Vec3 pos = new Vec3(eyePos);
      KeyedStore state = world.getState(pos);
      Box box = state.getBox();
      // The fallback is considered only when the state's box has an empty shape.
      if (box.getShape().isEmpty2()) {
         float ageOffset = 0.0F;
         if (state.getBox() instanceof GrowingPlantBlock) {
            ageOffset = GrowingPlantBlock.getAge((Integer) state.get(GrowingPlantBlock.AGE)) - 0.11111111F;
         }

         // If the interpolated y is at or above this level, the box of the state above pos is used
         // instead.
         float surfaceY = pos.isSolid() + 1 - ageOffset;
         if (eyePos.yCoord >= surfaceY) {
            box = world.getState(pos.getAbove()).getBox();
         }
      }

      return box;
   }

   public static Vec32 getOrigin() {
      return origin;
   }

   public static float getYawSin() {
      return yawSin;
   }

   public static float getOffsetY() {
      return offsetY;
   }

   public static float getYawCos() {
      return yawCos;
   }

   public static float getOffsetZ() {
      return offsetZ;
   }

   public static float getOffsetX() {
      return offsetX;
   }
}
