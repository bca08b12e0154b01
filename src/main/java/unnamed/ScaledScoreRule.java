package unnamed;

class ScaledScoreRule extends WanderGoal4
{
    final FelineEntity entityType;
    private static final String NAME = "CL_00002240";

    public ScaledScoreRule(FelineEntity entityType)
    {
        super(entityType, ParticleEmitter.class, 1.4, true);
        this.entityType = entityType;
    }

    @Override
    protected double computeScore(ParticleEmitter c)
    {
        // Score is a base of 4 plus the emitter's own bonus, so a bonus of 2 gives 6.
        return (float) 4 + c.scoreBonus;
    }
}
