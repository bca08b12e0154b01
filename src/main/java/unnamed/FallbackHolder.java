/*
 * Map whose find returns a fixed default value whenever the inherited lookup yields null.
 */
package unnamed;

public class FallbackHolder extends ValueMap {
    private final Object defaultValue;
    private static final String CLASS_ID = "CL_00001198";

    public FallbackHolder(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object find(Object key) {
        Object res = super.find(key);

        return res == null ? defaultValue : res;
    }
}
