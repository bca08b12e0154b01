/*
 * Turns a store's values into a VariantLocation: the NAME entry becomes the location name, and the
 * remaining entries are formatted as its variant string.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

class MapSnapshotSource extends AbstractPropertyMap {
   private static final String CLASS_ID = "CL_00002524";
   final EntryTable table;

   MapSnapshotSource( EntryTable table ) {
      this.table = table;
   }

   @Override
   protected VariantLocation createValue( KeyedStore store ) {
      LinkedHashMap map = Maps.newLinkedHashMap(store.values());
      String name = Property.NAME.getName((Comparable) map.remove(Property.NAME));
      // VARIANT is dropped whenever NAME's value is not the Constants.EMPTY instance.
      if (Constants.EMPTY != store.get(Property.NAME))
         map.remove(Property.VARIANT);
      return new VariantLocation(name, formatMap(map));
   }
}
