/*
 * Groups render settings (a bounds vector, an Axis value, a scale factor and an enabled flag) into
 * public final fields that the constructor sets once.
 */
package unnamed;

import javax.vecmath.Vector3f;

public class RenderConfig {

    private static final String CLASS_ID = "CL_00002506";

    public final Vector3f bounds;
    public final Axis blocks;
    public final float scale;
    public final boolean enabled;

    public RenderConfig(Vector3f bounds, Axis blocks, float scale, boolean enabled) {
        this.bounds = bounds;
        this.blocks = blocks;
        this.scale = scale;
        this.enabled = enabled;
    }
}
