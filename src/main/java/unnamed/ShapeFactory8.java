/*
 * Emitter that builds a Shape from the world, position and initial values, ignoring quantity and
 * attr.
 */
package unnamed;

public class ShapeFactory8 implements Emitter {
    private static final String classId = "CL_00002604";

    @Override
    public JitteredBoxModel emit(int quantity, World2 world, double x, double y, double z, double initialX, double initialY, double initialZ, int... attr) {
        return new Shape(world, x, y, z, initialX, initialY, initialZ);
    }
}
