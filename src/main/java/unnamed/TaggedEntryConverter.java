/*
 * Turns a keyed store into a variant location: the first part is the tag entry's value followed by
 * a decoded suffix, and the second part is one of two decoded strings chosen by the boolean flag
 * entry.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.LinkedHashMap;

class TaggedEntryConverter extends AbstractPropertyMap {

    private static final String classId = "CL_00002522";
    final EntryTable table;

    TaggedEntryConverter(EntryTable table) {
        this.table = table;
    }

    @Override
    protected VariantLocation createValue(KeyedStore c) {
        LinkedHashMap map = Maps.newLinkedHashMap(c.getEntries());

        // Removing the tag from the copy yields its old value, which is converted to a string in
        // the same step.
        String tag = Tags.TAG.getValue((Comparable) map.remove(Tags.TAG));

        map.remove(Aliases.FALLBACK);

        // The flag entry is unboxed from Boolean, so a missing value fails here with a null
        // pointer exception.
        String alias = ((Boolean) c.get(Tags.FLAG))
                ? StringDecoder.decode("MzU3ODcxNmEwNmUzMTU5YzAwN2Q5MDZiMDg2YmQ4ZGZmZGM1ZjIzMDJkYjAySOSC")
                : StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC");

        return new VariantLocation(tag + StringDecoder.decode("MjhmYTFlMmJiMzM3ZTI2N2Q4MGYzNjlmMzNiMDM1MzJjZDNkZWE3NGZjOTNmSOSC"), alias);
    }

}
