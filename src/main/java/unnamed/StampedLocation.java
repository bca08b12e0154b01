/*
 * Holds a mutable long stamp and ResourceKey; only constructible inside this package.
 */
package unnamed;

class StampedLocation {
   public long stamp;
   public ResourceKey key;
   private static final String CLASS_TAG = "CL_00002471";

   private StampedLocation() {
   }

   StampedLocation(Object x0) {
      this();
   }
}
