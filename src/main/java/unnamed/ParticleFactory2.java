/*
 * Creates a new Spark with the given world, position and speed on each emit call. The particle ID
 * and any extra parameters are ignored.
 */
package unnamed;

public class ParticleFactory2 implements Emitter {
    private static final String SERIAL_ID = "CL_00002597";

    @Override
    public JitteredBoxModel emit(final int particleID, final World2 world, final double xPos, final double yPos, final double zPos, final double xSpeed, final double ySpeed, final double zSpeed, final int... parameters) {
        return new Spark(world, xPos, yPos, zPos, xSpeed, ySpeed, zSpeed);
    }
}
