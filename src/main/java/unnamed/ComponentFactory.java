/*
 * Builds a JitterParticle from the given world, position and motion, then scales it to 0.15; type
 * and flags are never read.
 */
package unnamed;

public class ComponentFactory implements Emitter {
    private static final String ID = "CL_00002585";

    @Override
    public JitteredBoxModel emit(int type, World2 world, double x, double y, double z, double dx, double dy, double dz, int ... flags) {
        JitterParticle particle = new JitterParticle(world, x, y, z, dx, dy, dz);
        particle.setScale(0.15f);
        particle.setPosition((float)dx, (float)dy, (float)dz);
        return particle;
    }
}
