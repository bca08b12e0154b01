/*
 * Walks the entries of the map behind the entry-set view with a cursor built by the map's tracker;
 * hasNext and remove go straight to that cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class EntryIterator17 implements Iterator {

   private final ScoreHolder keys;
   final MapEntrySetView6 entrySet;

   EntryIterator17(MapEntrySetView6 c) {
      this.entrySet = c;
      this.keys = entrySet.map.tracker.buildEntries();
   }

   public Map.Entry<Integer, Integer> nextEntry() {
      this.keys.refresh();
      int i = this.keys.getScore();
      // A slot equal to the tracker's empty-key sentinel gives a null key instead of a lookup;
      // values follow the same rule.
      Integer s = i == entrySet.map.tracker.getEmptyKey() ? null : entrySet.map.getKeyInteger(i);
      int i1 =    this.keys.getMaxScore();
      Integer k1 = i1 == entrySet.map.tracker.getEmptyValue() ? null : entrySet.map.getValueInteger(i1);
      
      // The value is passed before the key.
      return new CacheEntry2(this, k1, s);
   }

   @Override
   public boolean hasNext() {
      return this.keys.hasNext();
   }

   @Override
   public void remove() {
      this.keys.remove();
   }

   @Override
   public Object next() {
      return this.nextEntry();
   }
}
