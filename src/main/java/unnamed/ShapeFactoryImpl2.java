/*
 * Creates a ModelEntity at the given world position, ignoring the type, velocity and extra
 * parameters.
 */
package unnamed;

public class ShapeFactoryImpl2 implements Emitter
{
    private static final String CLASS_ID = "CL_00002593";

    @Override
    public JitteredBoxModel emit(int type, World2 worldIn, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int... parameters)
    {
        return new ModelEntity(worldIn, x, y, z);
    }
}
