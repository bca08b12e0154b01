/*
 * Holds the values given to its constructor and answers each ByteDoubleMapQuery call by returning
 * one of them directly, without copying, so callers share the same lists.
 */
package unnamed;

import java.util.List;

public class SectionLayout implements ByteDoubleMapQuery {
   protected final List rows;
   /**
    * Holds one entry per Direction constant, looked up by ordinal, so it must have at least as
    * many entries as Direction has constants.
    */
   protected final List columns;
   protected final boolean flag;
   protected final boolean complete;
   protected final CacheEntry cache;
   protected final Quadruple result;
   private static final String CLASS_ID = "CL_00002386";

   public SectionLayout(List rows,
      List columns,
      boolean flag,
      boolean complete,
      CacheEntry cache,
      Quadruple result) {
      this.rows = rows;
      this.columns = columns;
      this.flag = flag;
      this.complete = complete;
      this.cache = cache;
      this.result = result;
   }

   @Override
   public List filter(Direction direction) {
      // A missing index throws IndexOutOfBoundsException, and an entry that is not a List throws
      // ClassCastException.
      return (List)this.columns.get(direction.ordinal());
   }

   @Override
   public List getItems() {
      return this.rows;
   }

   @Override
   public boolean isEmpty() {
      // Returns the constructor's flag argument rather than checking whether rows is empty.
      return this.flag;
   }

   @Override
   public boolean isComplete() {
      return this.complete;
   }

   @Override
   public boolean isReady() {
      // Fixed result that ignores every stored field.
      return false;
   }

   @Override
   public CacheEntry getCacheEntry() {
      return this.cache;
   }

   @Override
   public Quadruple getResult() {
      return this.result;
   }
}
