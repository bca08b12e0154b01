package unnamed;

/** Particle kinds under the name the furnace cart (FlyingMob2) uses: PARTICLE is the large smoke of its burning furnace. */
public final class ParticleTypes {
    public static final ParticleType PARTICLE = ParticleType.LARGE_SMOKE;
    /** The flying eye's trail (SteeringCreature): bubbles in water, the teleport sparkle elsewhere. */
    public static final ParticleType PARTICLE_A = ParticleType.BUBBLE;
    public static final ParticleType PARTICLE_B = ParticleType.TELEPORT;

    private ParticleTypes() {
    }
}
