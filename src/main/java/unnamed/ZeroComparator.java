/*
 * Treats every pair as equal, so a stable sort leaves the order unchanged.
 */
package unnamed;

import java.util.Comparator;

public class ZeroComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      return 0;
   }
}
