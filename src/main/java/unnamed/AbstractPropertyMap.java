/*
 * Builds and prints maps from property keys to values. lookup fills the shared entries map with
 * one value per group in a box's state definition, each made by the subclass's createValue.
 * formatMap turns any such map into text made of label and value pairs joined by decoded separator
 * strings.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public abstract class AbstractPropertyMap implements Registry3 {
    /**
     * Shared by every lookup call. It keeps insertion order, and entries from earlier boxes stay
     * unless a later put uses an equal key.
     */
    protected Map entries = Maps.newLinkedHashMap();
    private static final String ID = "CL_00002479";

    public String formatMap(Map map) {
        StringBuilder builder = new StringBuilder();

        for (Object object : map.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            // The separator goes only between pairs, so three entries give two separators.
            if (builder.length() != 0) {
                builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
            }

            KeyedSource key = (KeyedSource) entry.getKey();
            Comparable value = (Comparable) entry.getValue();
            builder.append(key.getLabel());
            builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
            builder.append(key.formatKey(value));
        }

        // An empty map yields this decoded placeholder instead of an empty string.
        if (builder.length() == 0) {
            builder.append(StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC"));
        }

        return builder.toString();
    }

    @Override
    public Map lookup(Box box) {
        Iterator iterator = box.getStateDefinition().getGroups().iterator();

        while (iterator.hasNext()) {
            KeyedStore property = (KeyedStore) iterator.next();
            this.entries.put(property, this.createValue(property));
        }

        // Returns the field itself, so callers see later changes.
        return this.entries;
    }

    protected abstract VariantLocation createValue(KeyedStore property);
}
