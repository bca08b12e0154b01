/*
 * An Emitter that ignores the type and extra args and always builds a MovingEntity from the world,
 * position and motion.
 */
package unnamed;

public class ShapeFactoryImpl implements Emitter
{
    private static final String classId = "CL_00002580";

    @Override
    public JitteredBoxModel emit(int type, World2 world, double x, double y, double z, double dx, double dy, double dz,  int... args)
    {
        return new MovingEntity(world, x, y, z, dx, dy, dz);
    }
}
