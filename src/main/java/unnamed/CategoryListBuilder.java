/*
 * Collects IndexedValue items into one general list and one list per Direction, then passes them
 * to a new SectionLayout, together with the sorted and filtered flags, the options and a
 * CacheEntry context. A builder starts either empty from a ModelTemplate or as a copy of an
 * existing ByteDoubleMapQuery. When copying, each value is rewrapped in a BakedQuadCopy bound to
 * the given CacheEntry. The adders return the builder for chaining, and build fails unless a
 * context has been set.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class CategoryListBuilder {
   private final List entries = Lists.newArrayList();
   /**
    * Holds one list per Direction, indexed by ordinal. The private constructor fills it, so
    * addItemTo can index it directly.
    */
   private final List entriesByCategory = Lists.newArrayListWithCapacity(6);
   private final boolean sorted;
   private CacheEntry context;
   private boolean filtered;
   private Quadruple options;
   private static final String __OBFID = "CL_00002385";

   /**
    * Starts with empty lists and no context, so setContext must be called before build. The
    * template's categories value becomes the filtered flag.
    */
   public CategoryListBuilder(ModelTemplate template) {
      this(template.isSorted(), template.getCategories(), new Quadruple(template.getOptions(), template.getSecondOption(), template.getThirdOption(), template.getFourthOption()));
   }

   /**
    * Copies the per-direction values first and the general values second. The context is taken
    * from the query, while cacheEntry is used only to wrap the copied values.
    */
   public CategoryListBuilder(ByteDoubleMapQuery query, CacheEntry cacheEntry) {
      this(query.isSorted(), query.isFiltered(), query.getOptions());
      this.context = query.getContext();
      Direction[] directions = Direction.values();
      int count = directions.length;

      for(int i = 0; i < count; ++i) {
         Direction direction = directions[i];
         this.populateCategory(query, cacheEntry, direction);
      }

      this.populate(query, cacheEntry);
   }

   private void populateCategory(ByteDoubleMapQuery query, CacheEntry cacheEntry, Direction direction) {
      Iterator iterator = query.filter(direction).iterator();

      while(iterator.hasNext()) {
         IndexedValue value = (IndexedValue)iterator.next();
         this.addItemTo(direction, new BakedQuadCopy(value, cacheEntry));
      }

   }

   private void populate(ByteDoubleMapQuery query, CacheEntry cacheEntry) {
      Iterator iterator = query.getValues().iterator();

      while(iterator.hasNext()) {
         IndexedValue value = (IndexedValue)iterator.next();
         this.addItem(new BakedQuadCopy(value, cacheEntry));
      }

   }

   private CategoryListBuilder(boolean sorted, boolean filtered, Quadruple options) {
      Direction[] directions = Direction.values();
      int count = directions.length;

      // Adds one empty list for each Direction value in ordinal order, so list i belongs to the
      // Direction whose ordinal is i.
      for(int i = 0; i < count; ++i) {
         Direction direction = directions[i];
         this.entriesByCategory.add(Lists.newArrayList());
      }

      this.sorted = sorted;
      this.filtered = filtered;
      this.options = options;
   }

   /**
    * Every constructor chains to the private one, so the list at direction.ordinal() always
    * exists.
    */
   public CategoryListBuilder addItemTo(Direction direction, IndexedValue value) {
      ((List)this.entriesByCategory.get(direction.ordinal())).add(value);
      return this;
   }

   public CategoryListBuilder addItem(IndexedValue value) {
      this.entries.add(value);
      return this;
   }

   public CategoryListBuilder setContext(CacheEntry context) {
      this.context = context;
      return this;
   }

   public ByteDoubleMapQuery build() {
      // A builder made from a template reaches this check with a null context unless setContext
      // was called.
      if (this.context == null) {
         throw new RuntimeException(StringDecoder.decode("Mzc1MmZmNDM4NzlhMDZmODY0ZWJhODIyYzAxYjg1Y2JlODM2ZTgyYzUySOSC"));
      } else {
         return new SectionLayout(this.entries, this.entriesByCategory, this.sorted, this.filtered, this.context, this.options);
      }
   }
}
