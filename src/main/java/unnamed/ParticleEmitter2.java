/*
 * Drives a goal for a FlappingCreature that pursues its emitter target: canUse checks that the
 * target is present and alive, start resets the volley phase, onDetach runs each update and stop
 * clears sitting. Each onDetach call counts particleCount down and picks a behaviour by measured
 * distance: a close-range attack, a timed volley cycle or random movement. particleCount and index
 * carry the cycle state between calls.
 */
package unnamed;

class ParticleEmitter2 extends AbstractSlot2 {

    final FlappingCreature owner;
    /**
     * Countdown decremented once per onDetach call; an action fires only when it reaches zero or
     * below.
     */
    private int particleCount;
    private static final String classId = "CL_00002225";
    private FlappingCreature creature;
    /**
     * Phase within the mid-range volley cycle; start resets it to zero.
     */
    private int index;

    public ParticleEmitter2(FlappingCreature creature) {

        this.owner = creature;
        this.creature = creature;
        this.setIndex(3);

    }

    @Override
    public boolean isActive() {

        final ParticleEmitter target = creature.getEmitter();
        // A null emitter means there is no target, so the goal cannot run.
        return (target != null) && target.isAlive();

    }

    @Override
    public void isEnabled() {

        index = 0;

    }

    @Override
    public void stopSitting() {

        creature.setSitting(false);

    }

    @Override
    public void onDetach() {

        --particleCount;
        final ParticleEmitter target = creature.getEmitter();
        final double d0 = creature.measureDistance(target);
        // At close range the creature attacks at most once every 20 calls, while still emitting at
        // the target on each call.
        if (d0 < 4) {

            if (particleCount <= 0) {

                particleCount = 20;
                creature.attackEntityAsMob(target);

            }

            creature.getSpawner().emitAt(target.posX, target.posY, target.posZ, 1.0);

        } else if (d0 < 256) {

            final double d2 = target.posX - creature.posX;
            final double d3
                    = target.getBoundingBox().minY + (target.height / 2.0f) - (creature.posY + (creature.height / 2.0f));
            final double d4 = target.posZ - creature.posZ;
            // Cycle from index 0: phase 1 waits 60 calls while sitting, phases 2 to 4 wait 6 calls
            // each, and phase 5 waits 100, stands up and resets index to 0.
            if (particleCount <= 0) {

                ++index;

                if (index == 1) {

                    particleCount = 60;
                    creature.setSitting(true);

                } else {

                    if (index <= 4) {

                        particleCount = 6;

                    } else {

                        particleCount = 100;
                        index = 0;
                        creature.setSitting(false);

                    }

                }

                // Spawning happens only in phases 2 to 4, giving three spawns per cycle, because
                // phase 5 has already reset index to 0.
                if (index > 1) {

                    // The spread grows with the root of d0 and jitters the x and z aim with
                    // Gaussian noise.
                    final float f2 = MathUtil.scale(MathUtil.root(d0)) * 0.5f;
                    creature.world.spawn((AbstractAnimatedWidget) null, 1009, new Vec3((int) creature.posX, (int) creature.posY, (int) creature.posZ), 0);

                    for (int k = 0; k < 1; ++k) {

                        final FenceBlock entitylightningbolt = new FenceBlock(creature.world, creature, d2 + (creature.getRandom().nextGaussian() * f2), d3,
                                                                        d4 + (creature.getRandom().nextGaussian() * f2));
                        // After construction, the launch height is moved to the creature's centre
                        // plus 0.5.
                        entitylightningbolt.posY = creature.posY + (creature.height / 2.0f) + 0.5;
                        creature.world.spawnAt(entitylightningbolt);

                    }

                }

            }

            creature.getLookControl().lookAt(target, 10.0f, 10.0f);

        } else {

            creature.getPhysics().stepRandom();
            creature.getSpawner().emitAt(target.posX, target.posY, target.posZ, 1.0);

        }

        // The superclass update runs after every branch.
        super.onDetach();

    }

    @Override
    public boolean canUse() {
        return this.isActive();
    }

    @Override
    public void start() {
        this.isEnabled();
    }

    @Override
    public void stop() {
        this.stopSitting();
    }

}
