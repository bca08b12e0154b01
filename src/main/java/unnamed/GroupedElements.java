/*
 * Builds the groups for a box from a set of keyed sources and exposes them as immutable lists. The
 * constructor sorts the sources and collects each source's values. It turns each key list yielded
 * by IterableUtils.withoutNulls into a source-to-key map and makes one ImmutableTypedTable per
 * map. A second pass then hands the full map of tables to each table's build. The first group is
 * the default store, reached through several alias methods.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupedElements {
   static final private Joiner SEPARATOR = Joiner.on(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
   static final private Function NAME_FUNCTION = new ItemNameFunction();

   private final Box box;
   /**
    * Held in SourceComparator order, so position i here matches position i in every key list and
    * in getLabels.
    */
   private final ImmutableList sources;
   /**
    * Groups keep the order in which their key lists were yielded, and index 0 is the default
    * store.
    */
   private final ImmutableList groups;

   private static final String CLASS_ID = "CL_00002030";


   public GroupedElements(Box box, KeyedSource... sources) {
      this.box = box;

      // Sorts the caller's varargs array in place before copying it, which fixes the source order
      // that zip pairs keys against.
      Arrays.sort(sources, new SourceComparator(this));
      this.sources = ImmutableList.copyOf(sources);
      LinkedHashMap map = Maps.newLinkedHashMap();
      ArrayList list = Lists.newArrayList();
      Iterator iterator = IterableUtils.withoutNulls(this.getLabels()).iterator();

      List keys;
      while(iterator.hasNext()) {
         keys = (List)iterator.next();
         // Pairs each source with the key at the same index, so sources.get(0) maps to
         // keys.get(0).
         Map keyMap = MapZipper.zip(this.sources, keys);
         ImmutableTypedTable group = new ImmutableTypedTable(box, ImmutableMap.copyOf(keyMap), null);
         map.put(keyMap, group);
         list.add(group);
      }

      // Runs only after every table is in map, so each build sees all groups rather than just
      // those created before it.
      iterator = list.iterator();

      while(iterator.hasNext()) {
         ImmutableTypedTable group = (ImmutableTypedTable)iterator.next();
         group.build(map);
      }

      this.groups = ImmutableList.copyOf(list);
   }

   /** The same as getGroups: every state of the block (RandomHeightTree's name). */
   public ImmutableList getStates() {
      return this.getGroups();
   }

   public ImmutableList getGroups() {
      return this.groups;
   }

   /**
    * One value collection per source, in the sorted source order.
    */
   private List getLabels() {
      ArrayList list = Lists.newArrayList();

      for(int index = 0; index < this.sources.size(); ++index) {
         list.add(((KeyedSource)this.sources.get(index)).getValues());
      }

      return list;
   }

   public KeyedStore getStore() {
      // Fails with IndexOutOfBoundsException when no key list produced a group.
      return (KeyedStore)this.groups.get(0);
   }

   /** The same as getStore (the command block's first state). */
   public KeyedStore getDefaultState() {
      return this.getStore();
   }

   /** The same as getStore (the comparator's name). */
   public KeyedStore getBaseState() {
      return this.getStore();
   }

   /** The same as getStore (the skull block's name). */
   public KeyedStore getDefault() {
      return this.getStore();
   }

   /** The same as getStore (the moving piston block's name). */
   public KeyedStore create() {
      return this.getStore();
   }

   /** The same as getStore (PlantBlock). */
   public KeyedStore any() {
      return this.getStore();
   }

   public Box getBox() {
      return this.box;
   }

   public Collection getSources() {
      return this.sources;
   }

   /** Same as getSources (name PropertyPredicate calls). */
   public Collection getKeys() {
      return this.sources;
   }

   @Override
   public String toString() {
      // Shows the box's registry key and the sources mapped through NAME_FUNCTION.
      return Objects.toStringHelper(this).add(StringDecoder.decode("NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC"), Box.REGISTRY.getKeyFor(this.box)).add(StringDecoder.decode("MzZlMzI1YWQ0Njc0MjVmMDExZjJhMDMwZWVkM2IyOTIzNmQxZWYySOSC"), Iterables.transform(this.sources, NAME_FUNCTION)).toString();
   }
}
