/*
 * Builds a VariantLocation from a KeyedStore's owner's registry key and its formatted properties,
 * leaving out namespace for non-DEFAULT variants.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

class MapCopyFilter extends AbstractPropertyMap {
   private static final String CLASS_ID = "CL_00002526";
   final EntryTable identityMap;

   MapCopyFilter(EntryTable c) {
      super();
      this.identityMap = c;
   }

   @Override
   protected VariantLocation createValue(KeyedStore c1) {
      // The removal below works on this copy, not the store's own map.
      LinkedHashMap s1 = Maps.newLinkedHashMap(c1.values());
      if (c1.get(StateKeys.variant) != VariantType.DEFAULT) {
         s1.remove(StateKeys.namespace);
      }

      return new VariantLocation((ResourceKey)Registry3.registry.lookup(c1.getOwner()), this.formatProperties(s1));
   }
}
