/*
 * Base for world generators whose generate method comes from subclasses. The place overloads
 * narrow down to one that writes a block state at a position, and the strict flag chosen at
 * construction decides which flag value goes to setBlockState.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractGenerator2 {
   private final boolean strict;
   private static final String registryName = "CL_00000409";

   /**
    * Defaults to non-strict, so placements pass 2.
    */
   public AbstractGenerator2() {
      this(false);
   }

   public AbstractGenerator2(boolean strict) {
      this.strict = strict;
   }

   public abstract boolean generate(World2 world, Random random, Vec3 pos);

   public void reset() {
   }

   protected void place(World2 world, Vec3 pos, Box box) {
      this.place(world, pos, box, 0);
   }

   protected void place(World2 world, Vec3 vec, Box p, int val) {
      // Turns the integer into a state through getStateFromMeta; the three-argument overload
      // passes 0.
      this.place(world, vec, p.getStateFromMeta(val));
   }

   protected void place(World2 world, Vec3 pos, KeyedStore state) {
      if (this.strict) {
         world.setBlockState(pos, state, 3);
      } else {
         world.setBlockState(pos, state, 2);
      }

   }
}
