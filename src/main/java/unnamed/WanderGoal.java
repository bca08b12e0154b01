/*
 * Drives a breeding-style pairing for a mob. When the mob is spawn-delayed, canUse picks the
 * nearest equivalent entity of the same class as its target, and each onDetach call turns the mob
 * toward it, walks it there and counts a tick. canContinueToUse ends the run once the target dies,
 * loses its spawn delay, or 60 ticks pass, and stop then clears the target and the counter. On the
 * tick the counter reaches 60 with the pair within 3 blocks, tryAttack creates a child, resets
 * both parents' ages and emits smoke and possibly an experience orb.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WanderGoal extends AbstractSlot2 {

    private AbstractEntity mob;
    World2 world;
    private AbstractEntity target;
    /**
     * Counts onDetach calls since the target was picked; only stop resets it.
     */
    int ticks;
    double speed;
    private static final String NAME = "CL_00001578";

    public WanderGoal(AbstractEntity mob, double speed) {
        this.mob = mob;
        // The world is captured once, so later searches and spawns use the mob's world as it was
        // at construction.
        this.world = mob.world;
        this.speed = speed;
        setIndex(3);
    }

    /**
     *
     * <p>
     * Returns whether the AI task can be executed
     * </p>
     * .
     */
    @Override
    public boolean canUse() {

        if (!this.mob.isSpawnDelayed()) {
            return false;
        }
        // The target stays null when nothing matches, which makes canUse return false;
        // canContinueToUse and onDetach rely on a non-null target.
        this.target = findTarget();
        return (this.target != null);
    }

    /**
     *
     * <p>
     * If this AI task should continue executing
     * </p>
     * .
     */
    @Override
    public boolean canContinueToUse() {

        return this.target.isAlive() && this.target.isSpawnDelayed() && this.ticks < 60;
    }

    /**
     *
     * <p>
     * Clears the partner and the tick counter
     * </p>
     * .
     */
    @Override
    public void stop() {
        this.target = null;
        ticks = 0;
    }

    /**
     *
     * <p>
     * Looks at and walks to the partner; after 60 ticks and when close enough,
     * spawns the child
     * </p>
     * .
     */
    @Override
    public void onDetach() {
        this.mob.getRotationTracker().updateFromVec(target, 10.0F, this.mob.getLookPitchSpeed());

        mob.getNavigator().moveTo(target, this.speed);

        ticks++;
        // Because canContinueToUse requires ticks below 60, this branch runs on the call that
        // raises ticks to 60; a squared distance under 9.0 means closer than 3 blocks.
        if (ticks >= 60) {
            if (mob.getDistanceSqToEntity(target) < 9.0) {
                tryAttack();
            }
        }
    }

    /**
     * Finds the closest matching entity of the same class within eight blocks.
     */
    private AbstractEntity findTarget() {
        float radius = 8f;
        @SuppressWarnings("unchecked")
        List<AbstractEntity> entities = this.world.getEntitiesOfClass(mob.getClass(),
                this.mob.getBoundingBox().inflate(radius, radius, radius));
        double d0 = Double.MAX_VALUE;
        AbstractEntity entity = null;
        Iterator<AbstractEntity> iterator = entities.iterator();

        while (iterator.hasNext()) {
            AbstractEntity entity2 = iterator.next();

            // d0 starts at Double.MAX_VALUE, so the first finite distance wins; the strict
            // less-than keeps the earlier of two equally distant candidates.
            if (this.mob.isEquivalentTo(entity2) && this.mob.distanceTo(entity2) < d0) {
                entity = entity2;
                d0 = this.mob.distanceTo(entity2);
            }
        }

        return entity;
    }

    /**
     * Spawns the child with its particles and, if the rule allows it, an
     * experience orb.
     */
    private void tryAttack() {
        ScrollBarBase sheep = this.mob.createChild((ScrollBarBase) this.target);

        if (sheep != null) {

            // Stat credit goes to the mob's owner, or to the target's owner if the mob has none;
            // with neither, no stat is added.
            AbstractHighlightWidget eventlivingbase = this.mob.getOwner();
            if (eventlivingbase == null && this.target.getOwner() != null) {
                eventlivingbase = target.getOwner();
            }

            if (eventlivingbase != null) {
                eventlivingbase.addStat(Stats.ANIMALS_BRED);

                if (this.mob instanceof PassiveCreature2) {
                    // eventlivingbase.playStepSound(Particles.SOUND_STEP);
                }
            }

            int i = 6000;
            // Both parents get age 6000 and have their spawn delay cleared, while the child starts
            // at -24000.
            this.mob.setAge(i);
            this.target.setAge(i);
            this.mob.clearSpawnDelay();
            this.target.clearSpawnDelay();
            sheep.setAge(-24000);
            sheep.setPosition(this.mob.posX, this.mob.posY, this.mob.posZ, 0.0F, 0.0F);
            this.world.addEntity(sheep);
            Random random = this.mob.getRandom();

            for (int j = 0; j < 7; ++j) {
                double d0 = random.nextGaussian() * 0.02D;
                double d1 = random.nextGaussian() * 0.02D;
                double d2 = random.nextGaussian() * 0.02D;
                // Each of the 7 puffs lands within one width of the mob on x and z: for width 0.9,
                // posX + [0,1) * 1.8 - 0.9 gives an offset in [-0.9, 0.9); y lies between 0.5 and
                // 0.5 + height above posY.
                this.world.spawnParticles(ParticleType.SMOKE,
                        this.mob.posX + random.nextFloat() * this.mob.width * 2.0F - this.mob.width,
                        this.mob.posY + 0.5D + random.nextFloat() * this.mob.height,
                        this.mob.posZ + random.nextFloat() * this.mob.width * 2.0F - this.mob.width, d0, d1, d2,
                        new int[0]);
            }

            if (this.world.getGameRules().getBoolean(StringDecoder.decode("Nzg3MjVkZGE4OWU3M2QwNGYzMDUwOGQ5YzhmMWE4NzE3N2UzSOSC"))) {
                // The orb value is nextInt(7) + 1, so it ranges from 1 to 7.
                this.world
                        .addEntity(new ExperienceOrb2(this.world, this.mob.posX, this.mob.posY, this.mob.posZ, random.nextInt(7) + 1));
            }
        }
    }
}
