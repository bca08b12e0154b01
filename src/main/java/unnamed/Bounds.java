/*
 * Immutable range with a min, a max and one flag, all fixed by the protected constructor;
 * isEnabled and isRelative return the same flag.
 */
package unnamed;

public class Bounds {
   private final double min;
   private final double max;
   private final boolean enabled;
   private static final String CLASS_ID = "CL_00002365";

   protected Bounds(double start, double max, boolean enabled) {
      // The start argument becomes min; nothing checks it against max.
      this.min = start;
      this.max = max;
      this.enabled = enabled;
   }

   public double getMin() {
      return this.min;
   }

   public double getMax() {
      return this.max;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /** Whether the coordinate was given relative ('~'): isEnabled under the name commands use. */
   public boolean isRelative() {
      return this.enabled;
   }
}
