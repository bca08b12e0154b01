/*
 * Builds a VariantLocation from a store's properties: the first part is the name of the
 * ResourceLocation3 value plus a decoded suffix, and the second is one of two decoded texts,
 * chosen by the flag.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

class MapConverter extends AbstractPropertyMap {

    final EntryTable table;
    private static final String registryName = "CL_00002523";

    MapConverter(EntryTable table) {
        this.table = table;
    }

    @Override
    protected VariantLocation createValue(KeyedStore store) {
        LinkedHashMap map = Maps.newLinkedHashMap(store.values());

        String s = Keys.ResourceLocation3.nameOf((Comparable) map.remove(Keys.ResourceLocation3));
        map.remove(Keys.flagKey);
        // The flag is read from the store rather than the copy, because the copy no longer holds
        // it.
        String s1 = ((Boolean) store.get(Keys.flagKey)).booleanValue() ? StringDecoder.decode("MzU3ODcxNmEwNmUzMTU5YzAwN2Q5MDZiMDg2YmQ4ZGZmZGM1ZjIzMDJkYjAySOSC") : StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC");
        return new VariantLocation(s + StringDecoder.decode("MjhmYTFlMmJiMzM3ZTI2N2Q4MGYzNjlmMzNiMDM1MzJjZDNkZWE3NGZjOTNmSOSC"), s1);
    }
}
