/*
 * Collects a kind, a name and any number of source items through chained setters, then packs them
 * into a Spec.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class ItemBuilder {
   private KeyedSource kind;
   private String name;
   private final List items = Lists.newArrayList();
   private static final String ResourceLocation3 = "CL_00002474";

   public ItemBuilder setKind(KeyedSource kind) {
      this.kind = kind;
      return this;
   }

   public ItemBuilder setName(String name) {
      this.name = name;
      return this;
   }

   public ItemBuilder addItems(KeyedSource... sources) {
      // Sources are added in order and duplicates are kept, so a call with no arguments adds
      // nothing.
      Collections.addAll(this.items, sources);
      return this;
   }

   public Spec build() {
      // An unset kind or name is passed as null, and the fourth argument is always null.
      return new Spec(this.kind, this.name, this.items, null);
   }
}
