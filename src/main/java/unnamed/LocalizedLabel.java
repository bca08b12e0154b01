package unnamed;

public class LocalizedLabel extends DimensionProvider2 {
    
    private static final String CLASS_ID = "CL_00000388";

    @Override
    public String getLabel()       { return StringCipher.decode("NjI1MzFkYmRhODA5NjdlNzUyZDgxOTFmMzcyOTA3ZDZkSOSC"); }

    @Override
    public String getDescription() { return StringCipher.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"); }
}
