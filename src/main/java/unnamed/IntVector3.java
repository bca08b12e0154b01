/*
 * Serializable integer triple built on vecmath Tuple3i, where each constructor forwards to the
 * matching Tuple3i one.
 */
package unnamed;

import java.io.Serializable;

import javax.vecmath.Tuple3i;

public class IntVector3 extends Tuple3i implements Serializable {
   static final long serialVersionUID = 6149289077348153921L;

   public IntVector3(int x, int y, int z) {
      super(x, y, z);
   }

   /**
    * Takes the first three entries as x, y and z.
    */
   public IntVector3(int[] coords) {
      super(coords);
   }

   public IntVector3(Tuple3i v) {
      super(v);
   }

   /**
    * Starts at zero on all three axes.
    */
   public IntVector3() {
   }
}
