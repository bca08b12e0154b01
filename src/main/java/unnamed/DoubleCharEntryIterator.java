/*
 * Wraps a cursor over the backing double-to-char map as a java.util.Iterator of map entries. Each
 * key and value is boxed, and the map's sentinels become null. hasNext and remove go straight to
 * the cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class DoubleCharEntryIterator implements Iterator {
   private final CharProvider2 cursor;
   final EntrySource source;

   DoubleCharEntryIterator(EntrySource source) {
      this.source = source;
      this.cursor = this.source.charProvider.backingMap.newIterator();
   }

   public Map.Entry<Double, Character> nextEntry() {
      // The cursor is refreshed before its key and value are read.
      this.cursor.refresh();
      double key = this.cursor.getDouble();
      // sentinel values of the backing map stand for "no entry" and map to null
      Double boxedKey = key == this.source.charProvider.backingMap.getDoubleSentinel()?null:this.source.charProvider.backingMap.toBoxedDouble(key);
      char value = this.cursor.getChar();
      Character boxedValue = value == this.source.charProvider.backingMap.getCharSentinel()?null:this.source.charProvider.backingMap.toBoxedChar(value);
      // The constructor takes the value before the key, and the entry keeps a reference to this
      // iterator.
      return new DoubleCharEntry(this, boxedValue, boxedKey);
   }

   @Override
   public boolean hasNext() {
      return this.cursor.hasNext();
   }

   @Override
   public void remove() {
      // Removal goes to the cursor, so it acts on the cursor's current position.
      this.cursor.remove();
   }

   @Override
   public Object next() {
      return this.nextEntry();
   }
}
