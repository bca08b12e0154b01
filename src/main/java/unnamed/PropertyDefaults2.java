/*
 * Holds mutable default settings: limit 2048, unit scale and weight, zero offset.
 */
package unnamed;

class PropertyDefaults2 {

    public GLCapability shape = new GLCapability(2912);
    public int limit = 2048;
    public float scale = 1.0F;
    public float offset = 0.0F;
    public float weight = 1.0F;
    private static final String CLASS_ID = "CL_00002546";
    
    private PropertyDefaults2() {
    }
    
    PropertyDefaults2(EnumOrdinalMap11 map) {
        // The map argument is ignored.
        this();
    }
    
}
