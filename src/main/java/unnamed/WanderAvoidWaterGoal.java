package unnamed;

import java.util.Random;

/**
 * Works as the parent goal unless water is found beside the creature, in which case start()
 * replaces that water with a filled block and removes the creature.
 */
class WanderAvoidWaterGoal extends PanicGoal {
    private Direction direction;
    /**
     * Set by canUse and read by canContinueToUse and start; true only when the last check found
     * water at the chosen neighbouring block.
     */
    private boolean targetFound;
    private static final String ID = "CL_00002205";
    final SwimmingCreature creature;


    public WanderAvoidWaterGoal(SwimmingCreature creature) {
        super(creature, 1.0D, 10);
        this.creature = creature;
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        // The goal is blocked while the creature rides something or its current path is
        // unfinished.
        if (this.creature.getVehicle() != null) {
            return false;
        } else if (!this.creature.getNavigation().isDone()) {
            return false;
        } else {
            Random random = this.creature.getRandom();

            // One time in ten, look at the neighbouring block in a random direction
            if (random.nextInt(10) == 0) {
                this.direction = Direction.getRandom(random);
                Vec3 blockpos = (new Vec3(this.creature.posX, this.creature.posY + 0.5D, this.creature.posZ)).add(this.direction);
                KeyedStore IBlockState = this.creature.world.getState(blockpos);

                if (WaterBlock.isWater(IBlockState)) {
                    this.targetFound = true;
                    return true;
                }
            }

            // Cleared before the fallback so that a true value from an earlier check cannot reach
            // start.
            this.targetFound = false;
            return super.canUse();
        }
    }

    @Override
    public boolean canContinueToUse() {
        // The water replacement completes inside start, so that branch never continues.
        return this.targetFound ? false : super.canContinueToUse();
    }

    @Override
    public void start() {
        if (!this.targetFound) {
            super.start();
        } else {
            World2 world = this.creature.world;
            // Rechecks the block chosen in canUse, because the world may have changed since then;
            // if it is no longer water, nothing happens.
            Vec3 blockpos = (new Vec3(this.creature.posX, this.creature.posY + 0.5D, this.creature.posZ)).add(this.direction);
            KeyedStore IBlockState = world.getState(blockpos);

            if (WaterBlock.isWater(IBlockState)) {
                world.setBlock(blockpos, BlockTypes.FILLED.getDefault().withProperty(WaterBlock.WATER_LEVEL, BlockVariant.getStill(IBlockState)), 3);
                this.creature.spawnEffects();
                this.creature.removeFromWorld();
            }
        }
    }
}
