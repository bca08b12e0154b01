/*
 * An immutable assignment of values to keys for one Box, which can hand back a precomputed
 * instance when a single key's value changes. Call build once after construction, with a map from
 * full assignment maps to instances. It fills a table indexed by key and alternative value, and
 * withProperty then reads that table. getValue and withProperty reject keys missing from the
 * entries, and withProperty also rejects values outside the key's allowed set.
 */
package unnamed;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class ImmutableTypedTable extends SuccessorFinder {

   private final Box typeToken;
   private final ImmutableMap entries;
   /**
    * Stays null until build runs, so build must be called before withProperty is asked for a
    * different value.
    */
   private ImmutableTable table;
   private static final String TYPE_NAME = "CL_00002027";


   private ImmutableTypedTable(Box typeToken, ImmutableMap entries) {
      this.typeToken = typeToken;
      this.entries = entries;
   }

   @Override
   public Collection values() {
      return Collections.unmodifiableCollection(this.entries.keySet());
   }

   @Override
   public Comparable getValue(KeyedSource key) {
      if(!this.entries.containsKey(key)) {
         throw new IllegalArgumentException(StringDecoder.decode("MjRjNmI4YzY3ZGRkZjdiNmU3NGQ1NWFjMThiMzZmOGQ3ZmEySOSC") + key + StringDecoder.decode("NjY3ZWJhMWQ2ZDExM2RkOWM0ZDk1OGZmNTVjZWMwZTQ4MWJiSOSC") + this.typeToken.getName());
      } else {
         // Casts the stored value to the key's own type before returning it.
         return (Comparable)key.getType().cast(this.entries.get(key));
      }
   }

   @Override
   public KeyedStore withProperty(KeyedSource key, Comparable value) {
      if(!this.entries.containsKey(key)) {
         throw new IllegalArgumentException(StringDecoder.decode("NWY0NjQ0ZWJmOWU0OWFiNTdmZTAxOTcwYjJmNGE1OWM5NDJhMGE0ZmFiYzRjSOSC") + key + StringDecoder.decode("NjY3ZWJhMWQ2ZDExM2RkOWM0ZDk1OGZmNTVjZWMwZTQ4MWJiSOSC") + this.typeToken.getName());
      } else if(!key.getValues().contains(value)) {
         throw new IllegalArgumentException(StringDecoder.decode("NWY0NjQ0ZWJmOWU0OWFiNTdmZTAxOTcwYjJmNGE1OWM5NDJhMGE0ZmFiYzRjSOSC") + key + StringDecoder.decode("OGZhYjhkNzI1YjMwMjM3MDdiYjNhMThkNTdiM2U1NDg0MjhhOTg2MGU1OWZlSOSC") + value + StringDecoder.decode("NWRhMTEwODk5YTgxZDdmMDc3MzhkODY4NTAxMWUzZmVjSOSC") + Box.REGISTRY.getKeyFor(this.typeToken) + StringDecoder.decode("MjNmNzQ0YWU4ZGZjNDUyYjk2MTBmMjBlNWEwYzMyNTY0MzQ0ZTIyMWEzSOSC"));
      } else {
         // A value identical by reference to the current one returns this instance; any other
         // allowed value returns the neighbour that build stored under the key and value.
         return this.entries.get(key) == value?this:(KeyedStore)this.table.get(key, value);
      }
   }

   @Override
   public ImmutableMap getEntries() {
      return this.entries;
   }

   @Override
   public Box getBlock() {
      return this.typeToken;
   }

   @Override
   public boolean equals(Object other) {
      // Instances with equal entries compare unequal here, even though their hash codes match.
      return this == other;
   }

   @Override
   public int hashCode() {
      return this.entries.hashCode();
   }

   // Fills the table with the variant for every other allowed value of each key.
   public void build(Map variants) {
      // A second call to build throws, so the table is filled at most once.
      if(this.table != null) {
         throw new IllegalStateException();
      } else {
         HashBasedTable table = HashBasedTable.create();
         Iterator keyIterator = this.entries.keySet().iterator();

         while(keyIterator.hasNext()) {
            KeyedSource c = (KeyedSource)keyIterator.next();
            Iterator valueIterator = c.getValues().iterator();

            while(valueIterator.hasNext()) {
               Comparable p = (Comparable)valueIterator.next();
               // The current value is skipped because withProperty answers it with this; a key
               // with values a, b and c that is set to a stores only b and c.
               if(p != this.entries.get(c)) {
                  // If the variants map has no entry for the changed map, put receives null, which
                  // Guava tables reject with an exception.
                  table.put(c, p, variants.get(this.singleEntry(c, p)));
               }
            }
         }

         this.table = ImmutableTable.copyOf(table);
      }
   }

   private Map singleEntry(KeyedSource key, Comparable value) {
      // Works on a copy so the immutable entries stay unchanged; the result differs from them in
      // at most one key.
      HashMap map = Maps.newHashMap(this.entries);
      map.put(key, value);
      return map;
   }

   /**
    * The third argument is ignored.
    */
   ImmutableTypedTable(Box typeToken, ImmutableMap entries, Object unused) {
      this(typeToken, entries);
   }
}
