package unnamed;

import java.util.Iterator;

public class WrappedSet extends BackedSet{
   final BackingSet2 delegate;
   protected WrappedSet(BackingSet2 c){
      super(c);
      this.delegate=c;   
   }
   @Override
   public Iterator iterator(){
      // Yields containsElement(o) unchanged when delegate.flag is false, and its negation when
      // flag is true.
      return new ElementIterator2<>(delegate);   
   }
   @Override
   public boolean notContains(Object o){
      return delegate.flag != delegate.containsElement(o);   
   }
   @Override
   public boolean contains11(Object o){
      return delegate.contains(o);   
   }
}
