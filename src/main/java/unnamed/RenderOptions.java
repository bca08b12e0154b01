package unnamed;

/**
 * Movement input values: strafe, forward, jump and sneak, kept as public mutable fields.
 */
public class RenderOptions {
    
    public float moveStrafe;
    public float moveForward;
    public boolean jumping;
    public boolean sneaking;
    private static final String classKey = "CL_00000936";
    
    public void reset() {}

}
