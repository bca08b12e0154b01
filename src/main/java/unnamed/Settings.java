/*
 * Holds a capability object, an enabled flag and a bitmask, initialized to a capability built from
 * 2929, true and 513.
 */
package unnamed;

class Settings
{
    public GLCapability limits;
    public boolean enabled;
    public int bitmask;
    private static final String __OBFID = "CL_00002547";

    private Settings()
    {
        this.limits = new GLCapability(2929);
        this.enabled = true;
        this.bitmask = 513;
    }

    Settings(final EnumOrdinalMap11 debug) {
        this();
    }
}
