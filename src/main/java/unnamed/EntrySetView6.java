/*
 * Presents a live set of key/value entries over a DelegatingMap. Size and removal go straight to
 * the map's delegate, while the membership test, clearing and emptiness use the map's own methods.
 * Iteration comes from EntryOwner3, and adding is refused.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map.Entry;

class EntrySetView6 extends AbstractSet {
   final DelegatingMap map;

   EntrySetView6(DelegatingMap map) {
      this.map = map;
   }

   @Override
   public int size() {
      // Counts through the delegate, not the wrapping map.
      return this.map.delegate.size();
   }

   @Override
   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public boolean contains(Object entry) {
      if (entry instanceof Entry) {
         Object key = ((Entry)entry).getKey();
         Object value = ((Entry)entry).getValue();
         // An entry counts only if its key is present and the stored value equals the entry's
         // value, so a matching key with a different value is absent.
         return !this.map.containsKey(key) ? false : this.map.lookup(key).equals(value);
      } else {
         return false;
      }
   }

   @Override
   public Iterator iterator() {
      return new EntryOwner3(this);
   }

   /**
    * Adding is unsupported: add casts its argument to Entry and then always throws here.
    */
   public boolean addEntry(Entry entry) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean remove(Object entry) {
      // Removes by key only after the full key-and-value check, so a stale value leaves the map
      // unchanged and returns false.
      if (this.contains(entry)) {
         Object key = ((Entry)entry).getKey();
         this.map.delegate.removeKey(key);
         return true;
      } else {
         return false;
      }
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
   public boolean add(Object entry) {
      return this.addEntry((Entry)entry);
   }
}
