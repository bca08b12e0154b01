/*
 * Wraps a primitive char-to-double cursor from the entry set's backing map as a Map.Entry
 * iterator. Each next() builds a fresh entry from the cursor's current symbol and weight, while
 * hasNext() and remove() delegate straight to the cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class CharDoubleEntryIterator implements Iterator {
   private final ScalarSource cursor;
   final CharDoubleEntrySet entrySet;


   CharDoubleEntryIterator(CharDoubleEntrySet c) {
      this.entrySet = c;
      this.cursor = this.entrySet.map.header.iterator();
   }

   public Map.Entry<Character, Double> nextEntry() {
      // The cursor is refreshed before its symbol and weight are read for the entry.
      this.cursor.refresh();
      char c = this.cursor.getSymbol();
      // the backing map's "no entry" values are exposed as null
      Character character = c == this.entrySet.map.header.emptySymbol() ? null : this.entrySet.map.wrapSymbol(c);
      double d = this.cursor.getWeight();
      Double d1 = d == this.entrySet.map.header.emptyWeight() ? null : this.entrySet.map.wrapWeight(d);
      // The entry constructor takes the value before the key, so d1 comes ahead of character.
      return new CharDoubleEntry(this, d1, character);
   }

   @Override
   public boolean hasNext() {
      return this.cursor.hasNext();
   }

   @Override
   public void remove() {
      this.cursor.remove();
   }

   @Override
   public Object next() {
      return this.nextEntry();
   }
}
