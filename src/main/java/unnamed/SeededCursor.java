/*
 * Holds a seed, a random source built from a state value, and a cursor starting at -1.
 */
package unnamed;

class SeededCursor {
   public GLCapability random;
   public int seed;
   public int cursor = -1;
   private static final String CLASS_TAG = "CL_00002541";

   public SeededCursor(int seed, int state) {
      this.seed = seed;
      this.random = new GLCapability(state);
   }
}
