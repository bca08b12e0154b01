/*
 * Orders ConfigurableEntity objects by their names using String.compareTo, which is
 * case-sensitive.
 */
package unnamed;

import java.util.Comparator;

class KeyComparator implements Comparator {
   final ColorRingAnimator animator;

   KeyComparator( ColorRingAnimator animator ) {
      this.animator = animator;
   }

   public int compareNames( ConfigurableEntity a, ConfigurableEntity b ) {
      return a.getName()
              .compareTo(b.getName());
   }

   /**
    * Both arguments are cast, so any other type throws ClassCastException.
    */
   @Override
   public int compare( Object object0, Object object1 ) {
      return compareNames((ConfigurableEntity) object0,
                          (ConfigurableEntity) object1);
   }
}
