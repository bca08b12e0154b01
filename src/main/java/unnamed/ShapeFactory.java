/*
 * Emitter that creates a snow particle drawn with the snowball item.
 */
package unnamed;

public class ShapeFactory implements Emitter {
    private static final String logger = "CL_00002611";

    @Override
    public JitteredBoxModel emit(int i, World2 world, double x, double y, double z, double posX, double posY, double posZ, int... params) {
        // Only world and the first coordinate triple are used.
        return new ParticleSnow(world, x, y, z, Items.SNOWBALL);
    }
}
