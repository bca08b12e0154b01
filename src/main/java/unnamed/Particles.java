package unnamed;

/**
 * Particle kinds under the names block files pass to World2.addParticle.
 */
public class Particles {
    public static final ParticleType SMOKE = ParticleType.SMOKE;
    /** The smoke the blaze gives off. */
    public static final ParticleType PARTICLE_TYPE = ParticleType.LARGE_SMOKE;
}
