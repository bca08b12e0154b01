/*
 * Holds a string, a ResourceKey and a ColorTheme in public mutable fields, all set by the
 * constructor.
 */
package unnamed;

class Descriptor {
    public String logger;
    public ResourceKey resourceKey;
    public ColorTheme theme;
    private final static String registryKey = "CL_00001936";

    public Descriptor(String s, ResourceKey c, ColorTheme c1) {
        this.logger = s;
        this.resourceKey = c;
        this.theme = c1;
    }
}
