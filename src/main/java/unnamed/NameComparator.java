/*
 * Orders RangedCounter entries by count, ascending, and breaks ties on name.
 */
package unnamed;

import java.util.Comparator;

final class NameComparator implements Comparator {
   private static final String classTag = "CL_00000618";

   public int compareEntries(RangedCounter first, RangedCounter second) {
      // On equal counts the name order is reversed: for names "a" and "B", "B" sorts first.
      return first.getCount()>second.getCount()?1:(first.getCount()<second.getCount()?-1:second.getName().compareToIgnoreCase(first.getName()));
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareEntries((RangedCounter)first, (RangedCounter)second);
   }
}
