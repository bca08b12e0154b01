/*
 * Presents a BackingMap's contents as a set of map entries by asking the backing map on each call
 * instead of holding a copy. Size, membership, removal and clearing all go to the backing map,
 * while iteration is handed to EntryIterator24, and every attempt to add entries is refused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class EntrySetView12 extends AbstractSet {
   final BackingMap backingMap;

   EntrySetView12(BackingMap backingMap) {
      super();
      this.backingMap = backingMap;
   }

   public int size() {
      return this.backingMap.map.size();
   }

   public boolean isEmpty() {
      return this.backingMap.isEmpty();
   }

   public boolean contains(Object o) {
      if (o instanceof Map.Entry) {
         Object key = ((Map.Entry)o).getKey();
         Object value = ((Map.Entry)o).getValue();
         // An entry is contained only when its key is present and the stored value equals the
         // given value, so a matching key with a different value is rejected.
         return this.backingMap.containsKey(key) && this.backingMap.get(key).equals(value);
      } else {
         return false;
      }
   }

   public Iterator iterator() {
      return new EntryIterator24(this);
   }

   public boolean addEntry(Map.Entry entry) {
      throw new UnsupportedOperationException();
   }

   public boolean remove(Object o) {
      boolean removed = false;
      if (this.contains(o)) {
         // Reached only after contains has matched both key and value; the key must be a Character
         // for this cast to succeed.
         Character key = (Character)((Map.Entry)o).getKey();
         // the backing map stores entries under a key derived from the character
         this.backingMap.map.remove(this.backingMap.keyOf(key));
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
      // Every add goes through addEntry, which throws UnsupportedOperationException, so this view
      // can shrink but never grow.
      return this.addEntry((Map.Entry) o);
   }
}
