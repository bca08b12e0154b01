/*
 * Presents a ValueMap2's entries as a read-and-remove set: size and removal act on its inner map,
 * membership checks the key and then the stored value, iteration is handed to EntryIterator19, and
 * every add throws.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * Entry set view over a ValueMap2; adding entries is not supported.
 */
class EntrySetView11 extends AbstractSet {
   final ValueMap2 backingMap;



   EntrySetView11(ValueMap2 c) {
      this.backingMap = c;
   }

   @Override
   public int size() {
      return this.backingMap.map.size();
   }

   @Override
   public boolean isEmpty() {
      return this.backingMap.isEmpty();
   }

   @Override
   public boolean contains(Object o) {
      if(o instanceof Entry) {
         Object key = ((Entry)o).getKey();
         Object value = ((Entry)o).getValue();
         // containsKey runs first, so getValue is reached only for a present key; equals is called
         // on the stored value, not on the argument's.
         return this.backingMap.containsKey(key) && this.backingMap.getValue(key).equals(value);
      } else {
         return false;
      }
   }

   @Override
   public Iterator<Entry<Double, Double>> iterator() {
      return new EntryIterator19(this);
   }

   public boolean addEntry(Entry<Double, Double> entry) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean remove(Object o) {
      if(this.contains(o)) {
         Double key = (Double)((Entry)o).getKey();
         // The inner map removes whatever findEntry returns for this key.
         this.backingMap.map.remove(this.backingMap.findEntry(key));
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean addAll(Collection c) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clear() {
      this.backingMap.clear();
   }

   @Override
   public boolean add(Object x0) {
      // The cast runs before addEntry, so a non-Entry argument fails with ClassCastException
      // rather than UnsupportedOperationException.
      return this.addEntry((Entry)x0);
   }

}
