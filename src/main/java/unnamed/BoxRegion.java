/*
 * Subclass of SparkParticle2 whose constructor forwards the world and six doubles unchanged,
 * adding a fixed 2.5F as the last argument.
 */
package unnamed;

public class BoxRegion extends SparkParticle2 {

    private static final String CLASS_ID = "CL_00000900";

    protected BoxRegion(World2 worldIn, double posXIn, double posYIn, double posZIn, double ageIn, double parMotionYIn, double parMotionZIn) {
        super(worldIn, posXIn, posYIn, posZIn, ageIn, parMotionYIn, parMotionZIn, 2.5F);
    }
}
