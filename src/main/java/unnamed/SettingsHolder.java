/*
 * Groups a capability object with a depth function code and a clear-depth value, filled with fixed
 * starting values by the private constructor.
 */
package unnamed;

class SettingsHolder
{
    public GLCapability buffer;
    public int depthFunc;
    public float clearDepth;
    private static final String sourceTag = "CL_00002556";
    
    private SettingsHolder()
    {
        this.buffer = new GLCapability(3008);
        this.depthFunc = 519;
        this.clearDepth = -1.0F;
    }
    
    SettingsHolder(EnumOrdinalMap11 ordinalMap)
    {
        this();
    }
}
