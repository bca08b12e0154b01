/*
 * Maps an item's kind, read from a property store, to a VariantLocation built from two decoded
 * strings. createValue reads the kind, converts its ordinal through KindOrdinals.ORDINALS, and
 * picks one of four fixed string pairs or a default pair.
 */
package unnamed;

class ItemTypeMapper extends AbstractPropertyMap {

    private static final String CLASS_ID = "CL_00002528";
    final EntryTable table;

    ItemTypeMapper(EntryTable table) {
        this.table = table;
    }

    @Override
    protected VariantLocation createValue(KeyedStore propertyMap) {
        // The store must hold a kind, since a null here makes kind.ordinal() throw.
        ItemKind kind = (ItemKind) propertyMap.get(ItemProperties.kind);
        VariantLocation location = null;
        // Any mapped value other than 2 to 5 falls to the default pair; cases 3, 4 and 5 share
        // their first string, and the default shares its second with case 2.
        switch (KindOrdinals.ORDINALS[kind.ordinal()]) {
            case 2 -> location = new VariantLocation(StringDecoder.decode("MWQ3OTYzYzVkYWQzNDJjM2EyMTg3NzhmMjIzZGY4ZTJiSOSC"), StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC"));
            case 3 -> location = new VariantLocation(StringDecoder.decode("OTIxNWRiZmU3MTQ1ZjBjMjc1ZGZiMjViNzAzYjg4NDBlY2VjSOSC"), StringDecoder.decode("MGRkNmU5ZjAwY2IwMWY5MDFjZDI5N2FiNmQ0MGRlZTExZWQ0NDY5ZmEySOSC"));
            case 4 ->
                location = new VariantLocation(StringDecoder.decode("OTIxNWRiZmU3MTQ1ZjBjMjc1ZGZiMjViNzAzYjg4NDBlY2VjSOSC"), StringDecoder.decode("ZDdjNTU3ZjI4ZDE5NTljOTRhNTdlNTU5NzE4YzdiODA2MzcxNmFhSOSC"));
            case 5 -> location = new VariantLocation(StringDecoder.decode("OTIxNWRiZmU3MTQ1ZjBjMjc1ZGZiMjViNzAzYjg4NDBlY2VjSOSC"), StringDecoder.decode("MzU5MmIxOTcyYzBiODIzYWRiYjNkNTdmZGVjZGUyN2JmSOSC"));
            default ->
                location = new VariantLocation(StringDecoder.decode("M2JkYmE0NTMwYTE3ZWIxNGZjNDg1ZmNkNmI1YjBhOGIwSOSC"), StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC"));
        }
        return location;
    }
}
