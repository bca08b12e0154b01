/*
 * Picks an IntHolder from a collection with odds proportional to its value field: getTotalWeight
 * sums the values, a random number below that sum is drawn, and getItemAtWeight subtracts weights
 * item by item until the number goes negative.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class WeightedPicker {
   private static final String classId = "CL_00001503";

   public static int getTotalWeight(Collection collection) {
      int i = 0;

      for(Iterator iterator = collection.iterator(); iterator.hasNext(); i += ((IntHolder)iterator.next()).value) {
         ;
      }

      return i;
   }

    public static IntHolder getRandomItemBounded(Random random, Collection collection, int i) {
      // An empty collection or weights summing to zero or less end here, because nextInt needs a
      // positive bound.
      if (i <= 0) {
         throw new IllegalArgumentException();
      } else {
         int j = random.nextInt(i);
         return getItemAtWeight(collection, j);
      }
   }

   public static IntHolder getItemAtWeight(Collection collection, int i) {
      Iterator iterator = collection.iterator();

      IntHolder c;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         c = (IntHolder)iterator.next();
         // With weights 3 and 5, i=2 stops at the first item (2-3<0) and i=4 at the second (4-3=1,
         // then 1-5<0); an i at or above the total returns null.
         i -= c.value;
      } while(i >= 0);

      return c;
   }

   public static IntHolder getRandomItem(Random random, Collection collection) {
      return getRandomItemBounded(random, collection, getTotalWeight(collection));
   }
}
