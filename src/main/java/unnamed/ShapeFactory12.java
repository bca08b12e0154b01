/*
 * Builds a plain axis-aligned box from the given world and two corner points, ignoring the id and
 * any extra integer arguments.
 */
package unnamed;

public class ShapeFactory12 implements Emitter {
    private static final String registryId = "CL_00002605";

    @Override
    public JitteredBoxModel emit(final int id, final World2 world, final double minX, final double minY, final double minZ, final double maxX, final double maxY, final double maxZ, int... extras) {
        return new AxisAlignedBox(world, minX, minY, minZ, maxX, maxY, maxZ);
    }
}
