/*
 * Makes the creature leap toward its target: canUse stores the target in emitter for start to
 * read, so it must run first, then start pushes it toward that target and upward.
 */
package unnamed;

public class FollowEntityGoal extends AbstractSlot2 {

    AbstractGenome genome;
    ParticleEmitter emitter;

    float speed;
    private static final String CLASS_ID = "CL_00001591";

    public FollowEntityGoal(AbstractGenome c, float f) {
        super();
        genome = c;
        speed = f;
        setIndex(5);
    }

    @Override
    public boolean canUse() {
        emitter = genome.getTarget();
        if (emitter == null) {
            return false;
        }
        double distance = genome.distanceTo(emitter);
        // Starts only when the target is 4 to 16 blocks away, it stands on the ground, and a one-in-five
        // random roll succeeds.
        return distance >= 4D && distance <= 16D ? !genome.onGround ? false : genome.getRandom().nextInt(5) == 0 : false;
    }

    @Override
    public boolean canContinueToUse() {
        // Keeps the goal running only while airborne, so it ends on landing.
        return !genome.onGround;
    }

    @Override
    public void start() {
        double j = emitter.posX - genome.posX;
        double k = emitter.posZ - genome.posZ;
        // Horizontal distance, used to turn the offset into a unit direction.
        float sqrt = MathUtil.sqrt(j * j + k * k);

        // Adds 0.4 along that direction plus 20% of current motion; a target 3 east and 4 north
        // gives sqrt 5, so motionX gains 0.24.
        genome.motionX += (j / sqrt) * 0.5D * 0.800000011920929D + genome.motionX * 0.20000000298023224D;
        genome.motionZ += (k / sqrt) * 0.5D * 0.800000011920929D + genome.motionZ * 0.20000000298023224D;
        genome.motionY = speed;
    }
}
