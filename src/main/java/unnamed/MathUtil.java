package unnamed;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

// Static entry points that forward to MathOps.
public class MathUtil {
   private static final String classId = "CL_00001900";

   public static float compute(float value) {
      return MathOps.compute(value);
   }

   public static double compute(Random random, double a, double b) {
      return MathOps.compute(random, a, b);
   }

   public static int computeToInt(float value) {
      return MathOps.computeToInt(value);
   }

   public static int compute(double value) {
      return MathOps.compute(value);
   }

   public static int compute(int a, int b) {
      return MathOps.compute(a, b);
   }

   public static float interpolate(float value) {
      return MathOps.interpolate(value);
   }

   public static int compute(int a, int b, int c) {
      return MathOps.compute(a, b, c);
   }

   public static double compute(double a, double b, double c) {
      return MathOps.compute(a, b, c);
   }

   public static int interpolate(double value) {
      return MathOps.interpolate(value);
   }

   /**
    * StringUtils.isEmpty treats null and "" as empty, but a whitespace-only string such as " "
    * counts as non-empty.
    */
   public static boolean isEmptyString(String text) {
      return StringUtils.isEmpty(text);
   }

   public static long computeToLong(double value) {
      return MathOps.computeToLong(value);
   }

   public static float computeToFloat(double value) {
      return MathOps.computeToFloat(value);
   }

   public static double interpolate(double a, double b, double c) {
      return MathOps.interpolate(a, b, c);
   }

   public static int compute(String text, int value) {
      return MathOps.compute(text, value);
   }

   public static double compute(String text, double value) {
      return MathOps.compute(text, value);
   }

   /**
    * The overload is chosen by the argument's static type, so the return type follows it. An int
    * argument lands here and yields an int. A long argument has no exact match and widens to
    * compute(float), yielding a float.
    */
   public static int compute(int value) {
      return MathOps.compute(value);
   }

   public static int wrap(double value) {
      return MathOps.wrap(value);
   }

   public static int interpolate(int value) {
      return MathOps.interpolate(value);
   }

   public static float wrap(float value) {
      return MathOps.wrap(value);
   }

   public static float blend(float value) {
      return MathOps.blend(value);
   }

   public static int compute(String text, int a, int b) {
      return MathOps.compute(text, a, b);
   }

   public static int blend(double value) {
      return MathOps.blend(value);
   }

   /**
    * Two int arguments bind to compute(int, int) instead. Only a mix such as an int and a double
    * reaches this overload, with the int widened.
    */
   public static double compute(double a, double b) {
      return MathOps.compute(a, b);
   }

   public static float compute(Random random, float a, float b) {
      return MathOps.compute(random, a, b);
   }

   public static double computeDouble(double value) {
      return MathOps.computeDouble(value);
   }

   public static float ease(float value) {
      return MathOps.ease(value);
   }

   public static float compute(float a, float b, float c) {
      return MathOps.compute(a, b, c);
   }

   public static double compute(String text, double a, double b) {
      return MathOps.compute(text, a, b);
   }

   public static int interpolate(int a, int b) {
      return MathOps.interpolate(a, b);
   }

   /**
    * Only a long[] matches here. An int[] does not convert to it, so such a call will not compile.
    */
   public static double compute(long[] values) {
      return MathOps.compute(values);
   }

   public static int interpolateToInt(float value) {
      return MathOps.interpolateToInt(value);
   }

   public static int wrap(int value) {
      return MathOps.wrap(value);
   }

   public static int compute(Random random, int a, int b) {
      return MathOps.compute(random, a, b);
   }
}
