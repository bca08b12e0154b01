package unnamed;

import java.util.RandomAccess;

/**
 * Same view as BaseList, plus the RandomAccess marker.
 */
public class RandomAccessListView extends BaseList implements RandomAccess {
   private static final long serialVersionUID = -2542308836966382001L;
   
   /**
    * The constructor.  It wraps around another list.
    * 
    * @param l the <code>List</code> to wrap in a view
    */
   public RandomAccessListView(BaseList2 l)
   {
     super(l);
   }

   @Override
   public BaseList2 subList(int from, int to)
   {
       // Wrapped again so sub-lists keep the RandomAccess marker.
       return new RandomAccessListView(list.subList(from,to));
   }

   // replaced by a plain BaseList view of the same list
   private Object writeReplace() {
       return new BaseList(list);
   }
}
