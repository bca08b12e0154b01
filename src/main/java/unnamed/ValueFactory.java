/*
 * Builds a new SpeckleParticle from the given world, position and velocity on each emit call and
 * returns it as a JitteredBoxModel.
 */
package unnamed;

/**
 * An {@link Emitter} that creates {@link SpeckleParticle}s.
 */
public class ValueFactory implements Emitter {

    private static final String classId = "CL_00002610";

    @Override
    public JitteredBoxModel emit
            (
                    int type,
                    World2 world,
                    double xpos, double ypos, double zpos,
                    double xvel, double yvel, double zvel,
                    int... par)
    {
        // The type and par arguments are not used, so every call yields a fresh particle.
        return new SpeckleParticle(world, xpos, ypos, zpos, xvel, yvel, zvel);
    }
}
