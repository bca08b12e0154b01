/*
 * Builds a spark particle with gravity 0.04 and sets up its appearance before any motion is
 * applied.
 */
package unnamed;

public class MovingEntity extends SparkParticle {
    private static final String ID = "CL_00000927";

    protected MovingEntity(World2 world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z);
        this.gravity = 0.04f;
        this.initAppearance();
        // Horizontal motion without vertical speed gets a slight upward push
        if (motionY == 0.0 && (motionX != 0.0 || motionZ != 0.0)) {
            this.motionX = motionX;
            // For example, input motion (0.2, 0, 0) becomes (0.2, 0.1, 0); any other input leaves
            // the superclass's motion unchanged.
            this.motionY = motionY + 0.1;
            this.motionZ = motionZ;
        }
    }
}
