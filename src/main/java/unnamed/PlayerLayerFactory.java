/*
 * Supplies values for an AbstractPropertyMap: createValue ignores its KeyedStore argument and
 * returns a new VariantLocation built from two decoded constant strings.
 */
package unnamed;

class PlayerLayerFactory extends AbstractPropertyMap {

    private static final String CLASS_ID = "CL_00002527";

    /**
     * Stored at construction; createValue does not read it.
     */
    final EntryTable table;

    PlayerLayerFactory(EntryTable table) {
        this.table = table;
    }

    @Override
    protected VariantLocation createValue(KeyedStore c) {
        return new VariantLocation(StringDecoder.decode("ZTE0NzkwYjhmNmFlY2NlZTIwNjIwMWI3MDdlYzFmYTA4SOSC"), StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC"));
    }
}
