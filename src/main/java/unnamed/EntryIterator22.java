package unnamed;

import java.util.ConcurrentModificationException;

class EntryIterator22 extends BaseIterator implements ValueIterator2 {
   final LongArray array;

   EntryIterator22(LongArray owner, LongArray map) {
      super(map);
      this.array = owner;
   }

   @Override
   public void reset() {
      super.advanceIndex();
   }

   @Override
   public long getLong() {
      return this.array.keys[super.index];
   }

   @Override
   public double getValue() {
      return this.array.values[super.index];
   }

   @Override
   public double replaceValue(double value) {
      double previous = this.getValue();
      this.array.values[super.index] = value;
      return previous;
   }

   @Override
   public void remove() {
      // A size other than the expected count means the map changed outside this iterator.
      if(super.expectedSize != super.map.size()) {
         throw new ConcurrentModificationException();
      }
      try {
         super.map.beginRemoval();
         this.array.removeAt(super.index);
      } finally {
         // Runs even if removeAt throws, so removal mode always ends.
         super.map.endRemoval(false);
      }
      // Matches the map's new size, so the next remove passes the check.
      super.expectedSize--;
   }
}
