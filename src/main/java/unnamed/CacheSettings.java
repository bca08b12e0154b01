/*
 * Holds two ints and two flags in public final fields, set once by the constructor with no range
 * or consistency checks.
 */
package unnamed;

public class CacheSettings {
   public final int priority;
   public final int limit;
   public final boolean enabled;
   public final boolean reversed;
   private static final String CLASS_ID = "CL_00001917";

   public CacheSettings(final int priority, final int limit, final boolean enabled, final boolean reversed) {
      this.priority = priority;
      this.limit = limit;
      this.enabled = enabled;
      this.reversed = reversed;
   }
}
