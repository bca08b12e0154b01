package unnamed;

/**
 * Per-axis scale values and flags, kept as public mutable fields.
 */
public class RenderOptions {
    
    public float scaleX;
    public float scaleY;
    public boolean scaleXEnabled;
    public boolean scaleYEnabled;
    private static final String classKey = "CL_00000936";
    
    public void reset() {}

}
