package unnamed;

import java.util.Comparator;

/**
 * Orders the sources of a block state container by label.
 */
class SourceComparator implements Comparator {
   final GroupedElements owner;

   SourceComparator(GroupedElements owner) {
      this.owner = owner;
   }

   @Override
   public int compare(Object first, Object second) {
      return ((KeyedSource)first).getLabel().compareTo(((KeyedSource)second).getLabel());
   }
}
