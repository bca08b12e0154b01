/*
 * A codec that passes one box c as both parent arguments, plus three encoded strings, and maps
 * each index to four times its value.
 */
package unnamed;

public class IndexScaler extends TransformingCodec {
    private static final String CLASS_MARKER = "CL_00001764";
    
    public IndexScaler(Box c) {
        super(c, c,
            new String[]{StringDecoder.decode("ODVlZGI2OThkZmM1YTkyNTU0Y2FjZTAwNGRlYzhhOTI3YjQ0YWQ1Y2M3SOSC"),
            StringDecoder.decode("ODE4OTQ4MGJlZDZkYWNkMDMwZWY3OTM4ZTk0Mjc2MWFmODAxNzM3YTcyMjNlSOSC"),
            StringDecoder.decode("ZjhiMGU5ODY3MjI2NGFjOTg5OGIxZWQ4MmU4NmYxZmVmNDcwSOSC")});
    }
    
    @Override
    public int getByIndex(int i) {
        
        
        int size = 2;
        
        // Shifting left by 2 multiplies by four: index 3 gives 12, index 0 gives 0.
        return i << size;
    }
}
