/*
 * Configures the inherited goal for a feline entity against ParticleEmitter targets, and overrides
 * only the follow distance.
 */
package unnamed;

class ScaledScoreRule extends WanderGoal4
{
    final FelineEntity entityType;
    private static final String NAME = "CL_00002240";

    public ScaledScoreRule(FelineEntity entityType)
    {
        // The superclass also receives the ParticleEmitter class and the fixed arguments 1.4 and
        // true.
        super(entityType, ParticleEmitter.class, 1.4, true);
        this.entityType = entityType;
    }

    @Override
    protected double getFollowDistance(ParticleEmitter c)
    {
        // Attack reach is 4 plus the target's width.
        return (float) 4 + c.width;
    }
}
