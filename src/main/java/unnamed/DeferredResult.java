/*
 * Wraps a ChunkEntityTracker as a Callable. Each call returns the string produced by describing
 * the entries of the owner's tracker, so the text is built when called, not when constructed.
 */
package unnamed;

import java.util.concurrent.Callable;

class DeferredResult implements Callable {
   private static final String CODE = "CL_00000885";
   final ChunkEntityTracker registryId;

   DeferredResult(ChunkEntityTracker owner) {
      this.registryId = owner;
   }

   public String compute() {
      return this.registryId.tracker.entries.describe();
   }

   @Override
   public Object call() {
      return this.compute();
   }
}
