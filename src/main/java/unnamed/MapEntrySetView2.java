/*
 * Set view of a DoubleFloatMap's entries that reads and deletes through the map itself, with sizes
 * taken from the map's key list. Iteration is delegated to MapEntryIterator over this view, and
 * every add path throws.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class MapEntrySetView2 extends AbstractSet {
   final DoubleFloatMap map;

   MapEntrySetView2(DoubleFloatMap map) {
      this.map = map;
   }

   @Override
   public int size() {
      return this.map.keys.size();
   }

   @Override
   public boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public boolean contains(Object object) {
      // Anything that is not a Map.Entry is never contained; an entry counts only if its key is
      // present and the stored value equals the entry's value.
      if (object instanceof Map.Entry) {
         Object key = ((Map.Entry)object).getKey();
         Object value = ((Map.Entry)object).getValue();
         return this.map.containsKey(key) && this.map.get(key).equals(value);
      } else {
         return false;
      }
   }

   @Override
   public Iterator<Map.Entry<Double, Float>> iterator() {
      return new MapEntryIterator(this);
   }

   public boolean addEntry(Map.Entry<Double, Float> entry) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean remove(Object object) {
      boolean removed = false;
      if (this.contains(object)) {
         Double key = (Double)((Map.Entry)object).getKey();
         // Removal works through the key list by deleting the key at the position indexOf reports.
         this.map.keys.removeAt(this.map.indexOf(key));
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

   /**
    * Routed through addEntry, so single adds throw just as addAll does.
    */
   @Override
   public boolean add(Object object) {
      return this.addEntry((Map.Entry)object);
   }
}
