/*
 * Builds a variant location from a keyed store: the registry entry for the store's key, plus its
 * entries formatted after an optional removal.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

class KeyFilteredConverter extends AbstractPropertyMap {

    private static final String classId = "CL_00002525";
    final EntryTable table;

    KeyFilteredConverter(EntryTable table) {
        this.table = table;
    }

    @Override
    protected VariantLocation createValue(KeyedStore c) {
        LinkedHashMap map = Maps.newLinkedHashMap(c.getEntries());

        // The secondary entry survives only while the primary value is the default; any other
        // primary value drops it from the formatted output.
        if (c.get(Keys.primary) != Constants.DEFAULT) {
            map.remove(Keys.secondary);
        }

        return new VariantLocation((ResourceName) Registries.registry.lookup(c.getKey()), formatEntries(map));
    }
}
