/*
 * Builds a JitterParticle at the given position and speed, then tints it using the three speed
 * values as its red, green and blue components.
 */
package unnamed;

public class BoxShapeFactory2 implements Emitter
{
    private static final String CLASS_ID = "CL_00002583";

    @Override
    public JitteredBoxModel emit(final int particleId, final World2 world, final double x, final double y, final double z, final double xSpeed, final double ySpeed, final double zSpeed, final int... params) {
        JitterParticle p = new JitterParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
        p.setColor((float)xSpeed, (float)ySpeed, (float)zSpeed);
        return p;
    }
}
