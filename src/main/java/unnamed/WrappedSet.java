/*
 * Set view over a BackingMap7 whose iteration, removal and membership checks all go to the map.
 */
package unnamed;

import java.util.Iterator;

public class WrappedSet extends BackedSet{
   final BackingMap7 delegate;
   protected WrappedSet(BackingMap7 c){
      super(c);
      this.delegate=c;   
   }
   @Override
   public Iterator iterator(){
      return new ElementIterator2<>(delegate);   
   }
   @Override
   public boolean removeElement(Object o){
      // Reports a removal whenever the map returns anything other than its missing sentinel.
      return delegate.missing != delegate.remove(o);   
   }
   @Override
   public boolean containsElement(Object o){
      return delegate.contains(o);   
   }
}
