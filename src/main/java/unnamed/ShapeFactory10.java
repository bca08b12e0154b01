package unnamed;

/**
 *
 * Emits a colored particle at the given position.
 *
 */
public class ShapeFactory10 implements Emitter {
    
    @Override
    public Particle emit(int u, World world, double x1, double y1, double z1, double x, double y, double z, int... args) {
        return new ColoredParticle(world, x1, y1, z1,  ColorUtil.create(Palette.color));
    }
    private static final String classId = "CL_00002614";
}
