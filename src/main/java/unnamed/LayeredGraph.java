/*
 * Keeps weighted entries for one catalog, sorted into three layers by each entry's operation,
 * indexed by UUID and grouped by name, and derives one combined value from them. Adding, removing
 * or changing the base marks the cache dirty and notifies the region. getValue recomputes only
 * while dirty and otherwise returns the cached total. The computation also merges in the same
 * layer from registries the region returns along the catalog's delegate chain, then clamps through
 * the catalog.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LayeredGraph implements EntryRegistry2 {
   private final AbstractRegistry region;
   private final Transformable catalog;
   /**
    * Maps layer index 0 to 2 to its entry set; addModifier assumes getOperation is in that range,
    * otherwise get returns null and the add throws a NullPointerException.
    */
   private final Map layers = Maps.newHashMap();
   /**
    * Maps an entry name to all entries sharing it; removeModifier drops the name once its set
    * becomes empty.
    */
   private final Map neighbors = Maps.newHashMap();
   private final Map nodesById = Maps.newHashMap();
   private double scale;
   /**
    * Starts true so the first getValue call computes the total.
    */
   private boolean dirty = true;
   private double total;
   private static final String ID = "CL_00001567";

   public LayeredGraph(AbstractRegistry region, Transformable catalog) {
      this.region = region;
      this.catalog = catalog;
      this.scale = catalog.getWeight();

      for(int layer = 0; layer < 3; ++layer) {
         this.layers.put(layer, Sets.newHashSet());
      }

   }

   @Override
   public Transformable getCatalog() {
      return this.catalog;
   }

   @Override
   public double getScale() {
      return this.scale;
   }

   @Override
   public void setBaseValue(double scale) {
      // Equal values are skipped, which avoids a needless invalidation and region notification.
      if (scale != this.getScale()) {
         this.scale = scale;
         this.markDirty();
      }

   }

   @Override
   public Collection collectByCount(int layer) {
      return (Collection)this.layers.get(layer);
   }

   @Override
   public Collection collectAll() {
      HashSet all = Sets.newHashSet();

      for(int layer = 0; layer < 3; ++layer) {
         all.addAll(this.collectByCount(layer));
      }

      return all;
   }

   @Override
   public NamedItem findEntryById(UUID id) {
      return (NamedItem)this.nodesById.get(id);
   }

   @Override
   public boolean containsEntry(NamedItem entry) {
      return this.nodesById.get(entry.getUuid()) != null;
   }

   @Override
   public void addModifier(NamedItem entry) {
      // Duplicate UUIDs are rejected before any map is touched, so the three indexes stay in step.
      if (this.findEntryById(entry.getUuid()) != null) {
         throw new IllegalArgumentException(StringDecoder.decode("MDEzYzk3ZWE1NjZmZDgyYjg1ODg3ZmU4YjU2OTM3YWVmYmNjMWM1SOSC"));
      } else {
         Set group = (Set)this.neighbors.get(entry.getName());
         if (group == null) {
            group = Sets.newHashSet();
            this.neighbors.put(entry.getName(), group);
         }

         ((Set)this.layers.get(entry.getOperation())).add(entry);
         ((Set)group).add(entry);
         this.nodesById.put(entry.getUuid(), entry);
         this.markDirty();
      }
   }

   @Override
   public void removeModifier(NamedItem entry) {
      // Removes the entry from every layer rather than only its operation's layer.
      for(int layer = 0; layer < 3; ++layer) {
         ((Set)this.layers.get(layer)).remove(entry);
      }

      Set group = (Set)this.neighbors.get(entry.getName());
      if (group != null) {
         group.remove(entry);
         if (group.isEmpty()) {
            this.neighbors.remove(entry.getName());
         }
      }

      this.nodesById.remove(entry.getUuid());
      this.markDirty();
   }

   @Override
   public void clear() {
      Collection entries = this.collectAll();
      if (entries != null) {
         // Walks a copy so that removeModifier never changes the collection being iterated.
         entries = Lists.newArrayList(entries);
         Iterator it = ((ArrayList)entries).iterator();

         while(it.hasNext()) {
            NamedItem entry = (NamedItem)it.next();
            this.removeModifier(entry);
         }
      }

   }

   @Override
   public double getValue() {
      if (this.dirty) {
         this.total = this.coordinate();
         this.dirty = false;
      }

      return this.total;
   }

   // Layer 0 adds to the base, layer 1 adds multiples of that base, layer 2 multiplies the result.
   private double coordinate() {
      // Example: base 10 with layer-0 weights 2 and 3 gives 15; a layer-1 weight of 0.5 adds 7.5,
      // giving 22.5; a layer-2 weight of 0.2 multiplies that to 27.0 before clamping.
      double base = this.getScale();

      double weight;
      for(Iterator it = this.collectLayer(0).iterator(); it.hasNext(); base += weight) {
         NamedItem entry = (NamedItem)it.next();
         weight = entry.getWeight();
      }

      double result = base;

      double scaled;
      for(Iterator it = this.collectLayer(1).iterator(); it.hasNext(); result += scaled) {
         NamedItem entry = (NamedItem)it.next();
         // Each layer-1 term scales the layer-0 base, not the running result, so these terms add
         // without compounding.
         scaled = base * entry.getWeight();
      }

      Iterator it = this.collectLayer(2).iterator();

      while(it.hasNext()) {
         NamedItem entry = (NamedItem)it.next();
         result *= 1.0D + entry.getWeight();
      }

      return this.catalog.clamp(result);
   }

   // Gathers this layer's entries plus those of every registry found along the catalog's chain.
   private Collection collectLayer(int layer) {
      // Copies the layer so the addAll calls below leave this registry's own set unchanged.
      HashSet result = Sets.newHashSet(this.collectByCount(layer));

      for(Transformable parent = this.catalog.getDelegate(); parent != null; parent = parent.getDelegate()) {
         EntryRegistry2 registry = this.region.lookup(parent);
         if (registry != null) {
            result.addAll(registry.collectByCount(layer));
         }
      }

      return result;
   }

   protected void markDirty() {
      this.dirty = true;
      // Informs the region that this registry changed, passing the registry itself.
      this.region.onRemove(this);
   }
}
