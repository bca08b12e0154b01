package unnamed;

import java.util.ConcurrentModificationException;

class ListItr extends BaseIterator implements FloatProvider {
   final OutputSink sink;

   ListItr(OutputSink sink, ByteTable table) {
      super(table);
      this.sink = sink;
   }

   @Override
   public float getFloatValue() {
      this.checkState();
      return this.sink.values[this.lastIndex];
   }

   @Override
   public void remove() {
      // Removal only proceeds when the cursor equals the table size.
      if(this.cursor != this.table.size()) {
         throw new ConcurrentModificationException();
      } else {
         try {
            this.table.clearCurrent();
            this.sink.consume(this.lastIndex);
         } finally {
            this.table.setEnabled(false);
         }

         --this.cursor;
      }
   }
}
