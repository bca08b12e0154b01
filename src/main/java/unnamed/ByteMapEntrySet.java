/*
 * Presents a ByteMap as a set of Map.Entry views that supports reading and removal only. Size,
 * emptiness, membership and clearing are answered by the backing map, and iteration is handed to
 * ByteEntryIterator. Adding entries, singly or in bulk, throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class ByteMapEntrySet extends AbstractSet {
   final ByteMap backingMap;

   ByteMapEntrySet(ByteMap map) {
      this.backingMap = map;
   }

   public int size() {
      return this.backingMap.map.size();
   }

   public boolean isEmpty() {
      return this.backingMap.isEmpty();
   }

   public boolean contains(Object o) {
      if(o instanceof Map.Entry) {
         Object key = ((Map.Entry)o).getKey();
         Object value = ((Map.Entry)o).getValue();
         // An entry matches only when its key is present and the stored value equals its value, so
         // an entry with the same key but another value is not contained.
         return this.backingMap.containsKey(key) && this.backingMap.getValue(key).equals(value);
      } else {
         return false;
      }
   }

   public Iterator<Map.Entry<Byte, Byte>> iterator() {
      return new ByteEntryIterator(this);
   }

   public boolean addEntry(Map.Entry<Byte, Byte> entry) {
      throw new UnsupportedOperationException();
   }

   public boolean remove(Object o) {
      boolean removed = false;
      if(this.contains(o)) {
         Byte key = (Byte)((Map.Entry)o).getKey();
         // The key is turned into a position by indexOfKey, and that slot is removed from the
         // inner map.
         this.backingMap.map.remove(this.backingMap.indexOfKey(key));
         removed = true;
      }

      return removed;
   }

   public boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   public void clear() {
      this.backingMap.clear();
   }

   public boolean add(Object o) {
      return this.addEntry((Map.Entry)o);
   }
}
