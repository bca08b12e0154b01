/*
 * A live Map.Entry view over a LongMap2 with Byte keys and Long values: size and removal go
 * through the map's table, iteration goes to EntryIterator10, and clear and isEmpty go to the map
 * itself, while adding always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class LongMapEntrySet extends AbstractSet {

   final LongMap2 map;


   LongMapEntrySet(LongMap2 map) {
      this.map = map;
   }

   public Iterator<Map.Entry<Byte, Long>> iterator() {
      return new EntryIterator10(this);
   }

   public boolean add(Map.Entry<Byte, Long> entry) {
      throw new UnsupportedOperationException();
   }

   public boolean remove(Object o) {
      if(this.contains(o)) {
         // The cast holds because contains only returns true for a Map.Entry.
         Byte key = (Byte)((Map.Entry)o).getKey();
         this.map.table.removeEntry(this.map.findEntry(key));
         return true;
      } else {
         return false;
      }
   }

   public boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   public void clear() {
      this.map.clear();
   }

   public boolean add(Object o) {
      return this.add((Map.Entry)o);
   }

   public int size() {
      return this.map.table.size();
   }

   public boolean contains(Object o) {
      if(o instanceof Map.Entry) {
         Object key = ((Map.Entry)o).getKey();
         Object value = ((Map.Entry)o).getValue();
         // An entry matches only when its key is present and the stored value equals its value, so
         // remove leaves a same-key, different-value entry in place.
         return this.map.containsKey(key) && this.map.getValue(key).equals(value);
      } else {
         return false;
      }
   }

   public boolean isEmpty() {
      return this.map.isEmpty();
   }



}
