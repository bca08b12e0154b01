package unnamed;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

// Static math helpers.
public class MathUtil {
   private static final String classId = "CL_00001900";

   public static float sin(float value) {
      return (float)Math.sin(value);
   }

   /** sin, under the name the creeper renderer's swell wobble uses. */
   public static float scaleOf(float value) {
      return sin(value);
   }

   public static double randomInRange(Random random, double a, double b) {
      return a >= b ? a : random.nextDouble() * (b - a) + a;
   }

   public static int floor(float value) {
      return (int)Math.floor(value);
   }

   /** The same as floor(double), the name the drip particle calls it by. */
   public static int getDensity(double value) {
      return floor(value);
   }

   public static int floor(double value) {
      return (int)Math.floor(value);
   }

   public static int floorDiv(int a, int b) {
      return Math.floorDiv(a, b);
   }

   public static float cos(float value) {
      return (float)Math.cos(value);
   }

   public static int clamp(int a, int b, int c) {
      return a < b ? b : (a > c ? c : a);
   }

   public static double clamp(double a, double b, double c) {
      return a < b ? b : (a > c ? c : a);
   }

   public static int ceil(double value) {
      return (int)Math.ceil(value);
   }

   /**
    * StringUtils.isEmpty treats null and "" as empty, but a whitespace-only string such as " "
    * counts as non-empty.
    */
   public static boolean isEmptyString(String text) {
      return StringUtils.isEmpty(text);
   }

   public static long floorToLong(double value) {
      return (long)Math.floor(value);
   }

   /** Square roots under the names the blaze's fireball attack uses. */
   public static float root(double value) {
      return (float)Math.sqrt(value);
   }

   public static float scale(float value) {
      return (float)Math.sqrt(value);
   }

   public static float sqrt(double value) {
      return (float)Math.sqrt(value);
   }

   public static double clampedLerp(double a, double b, double c) {
      return c < 0.0D ? a : (c > 1.0D ? b : a + (b - a) * c);
   }

   public static int parseInt(String text, int value) {
      try {
         return Integer.parseInt(text);
      } catch (NumberFormatException e) {
         return value;
      }
   }

   public static double parseDouble(String text, double value) {
      try {
         return Double.parseDouble(text);
      } catch (NumberFormatException e) {
         return value;
      }
   }

   /**
    * The overload is chosen by the argument's static type, so the return type follows it. An int
    * argument lands here and yields an int. A long argument has no exact match and widens to
    * abs(float), yielding a float.
    */
   public static int abs(int value) {
      return value >= 0 ? value : -value;
   }

   public static int toInt(double value) {
      return (int)value;
   }

   /** value rounded up to a multiple of 2 to the power level, as the texture atlas aligns sprite sides. */
   public static int alignSize(int value, int level) {
      return BlockAllocator.alignUp(value, level);
   }

   public static int roundUpToPowerOfTwo(int value) {
      return value <= 1 ? 1 : Integer.highestOneBit(value - 1) << 1;
   }

   public static float wrapDegrees(float value) {
      value %= 360.0F;
      return value >= 180.0F ? value - 360.0F : (value < -180.0F ? value + 360.0F : value);
   }

   public static float abs(float value) {
      return value >= 0.0F ? value : -value;
   }

   public static int parseInt(String text, int a, int b) {
      return Math.max(b, parseInt(text, a));
   }

   public static int absFloor(double value) {
      return (int)(value >= 0.0D ? value : -value + 1.0D);
   }

   public static double absMax(double a, double b) {
      return Math.max(Math.abs(a), Math.abs(b));
   }

   public static float randomInRange(Random random, float a, float b) {
      return a >= b ? a : random.nextFloat() * (b - a) + a;
   }

   public static double wrapDegrees(double value) {
      value %= 360.0D;
      return value >= 180.0D ? value - 360.0D : (value < -180.0D ? value + 360.0D : value);
   }

   public static float sqrt(float value) {
      return (float)Math.sqrt(value);
   }

   /** a held within 0..1. */
   public static float clamp(float a) {
      return clamp(a, 0.0F, 1.0F);
   }

   public static float clamp(float a, float b, float c) {
      return a < b ? b : (a > c ? c : a);
   }

   public static double parseDouble(String text, double a, double b) {
      return Math.max(b, parseDouble(text, a));
   }

   public static int roundUp(int a, int b) {
      return b == 0 ? 0 : (a % b == 0 ? a : (a < 0 ? a - a % b : a + b - a % b));
   }

   /**
    * Only a long[] matches here. An int[] does not convert to it, so such a call will not compile.
    */
   public static double average(long[] values) {
      long sum = 0L;
      for (long v : values) {
         sum += v;
      }
      return (double)sum / (double)values.length;
   }

   public static int ceil(float value) {
      return (int)Math.ceil(value);
   }

   public static int wrapDegrees(int value) {
      value %= 360;
      return value >= 180 ? value - 360 : (value < -180 ? value + 360 : value);
   }

   public static int randomInRange(Random random, int a, int b) {
      return a >= b ? a : random.nextInt(b - a + 1) + a;
   }

   /** The same as sin. */
   public static float wave(float value) {
      return sin(value);
   }

    /** How far angle b lies from angle a, 0 to 180 degrees. */
    public static float clm(float a, int b) {
        return Math.abs(wrapDegrees(b - a));
    }
}
