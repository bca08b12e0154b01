/*
 * Holds two GLCapability values built from fixed numbers and an X/Y offset starting at zero.
 */
package unnamed;

class Defaults5 {

    public GLCapability defaultSize;
    public GLCapability defaultOffset;

    public float offsetX;
    public float offsetY;

    private static final String registryName = "CL_00002545";

    private Defaults5() {
        this.defaultSize = new GLCapability(32823);
        this.defaultOffset = new GLCapability(10754);
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
    }

    Defaults5(EnumOrdinalMap11 gl) {
        // Delegates to the private constructor, so every instance starts with the same defaults.
        this();
    }
}
