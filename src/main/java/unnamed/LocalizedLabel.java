/*
 * A DimensionProvider2 whose name and description are encoded strings, decoded by StringDecoder on
 * each call.
 */
package unnamed;

public class LocalizedLabel extends DimensionProvider2 {
    
    private static final String CLASS_ID = "CL_00000388";

    @Override
    public String getName()       { return StringDecoder.decode("NjI1MzFkYmRhODA5NjdlNzUyZDgxOTFmMzcyOTA3ZDZkSOSC"); }

    @Override
    public String getDescription() { return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"); }
}
