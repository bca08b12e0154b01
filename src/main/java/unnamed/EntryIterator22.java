/*
 * Walks a LongArray's entries by an inherited index, reading keys and values from its parallel
 * arrays and letting callers overwrite a value or remove the current entry under the table lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class EntryIterator22 extends BaseIterator implements ValueIterator2 {
   final LongArray array;

   EntryIterator22(LongArray owner, LongArray map) {
      super(map);
      this.array = owner;
   }

   @Override
   public void skip() {
      super.advance();
   }

   @Override
   public long nextLong() {
      return this.array.keys[super.index];
   }

   @Override
   public double nextDouble() {
      return this.array.values[super.index];
   }

   @Override
   public double next(double value) {
      double previous = this.nextDouble();
      // Writes in place at the current index and hands back the old value.
      this.array.values[super.index] = value;
      return previous;
   }

   @Override
   public void remove() {
      // A size differing from the one the iterator expects means another change happened, so
      // removal is refused.
      if(super.expectedSize != super.table.size()) {
         throw new ConcurrentModificationException();
      }
      try {
         super.table.lock();
         this.array.removeAt(super.index);
      } finally {
         super.table.unlock(false);
      }
      // Counts this removal so later size checks still match.
      super.expectedSize--;
   }
}
