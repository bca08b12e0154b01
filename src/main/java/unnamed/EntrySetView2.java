/*
 * Presents the entries of a ByteDoubleMap as a Set whose reads and removals go straight to the
 * map, so changes made through the view show in the map. Membership needs both the key and an
 * equal value. Removal reuses that check, then deletes the slot found by keyIndex. Adding is
 * refused, and clearing empties the whole map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView2 extends AbstractSet {
   final ByteDoubleMap map;

   EntrySetView2(ByteDoubleMap map) {
      super();
      this.map = map;
   }

   @Override
   public int size() {
      return this.map.backingMap.size();
   }

   @Override
   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public boolean contains(Object o) {
      if (o instanceof Map.Entry) {
         Object key = ((Map.Entry)o).getKey();
         Object value = ((Map.Entry)o).getValue();
         // Key presence is checked first, so getValue is only called for a key the map holds.
         return this.map.containsKey(key) && this.map.getValue(key).equals(value);
      } else {
         return false;
      }
   }

   @Override
   public Iterator<Map.Entry<Byte, Double>> iterator() {
      return new MapEntryIterator5(this);
   }

   public boolean addEntry(Map.Entry<Byte, Double> entry) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean remove(Object o) {
      boolean removed = false;
      // An entry whose key is present but whose value differs fails this check, so nothing is
      // removed and false is returned.
      if (this.contains(o)) {
         Byte key = (Byte)((Map.Entry)o).getKey();
         this.map.backingMap.removeAt(this.map.keyIndex(key));
         removed = true;
      }

      return removed;
   }

   @Override
   public boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   @Override
   public boolean add(Object o) {
      return this.addEntry((Map.Entry)o);
   }
}
