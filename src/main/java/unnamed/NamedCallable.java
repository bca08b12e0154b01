/*
 * Deferred crash-report detail: when called, it returns the text that CrashSection.describeBlock
 * builds from the stored vector.
 */
package unnamed;

import java.util.concurrent.Callable;

final class NamedCallable implements Callable {
   private static final String registryKey = "CL_00002616";
   final Vec3 vec;

   NamedCallable(Vec3 vec) {
      this.vec = vec;
   }

   public String describe() {
      return CrashSection.describeBlock(this.vec);
   }

   /**
    * Returns a String, so callers get the description as an Object.
    */
   @Override
   public Object call() {
      return this.describe();
   }
}
