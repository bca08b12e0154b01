/*
 * Steers a ridden entity from its rider each tick. canUse admits the task only for a living entity
 * whose passenger is an AbstractHighlightWidget. In onDetach the entity turns toward the rider's
 * yaw and angle ramps up toward speed. A timed surge adds speed while swimming is set, and a probe
 * of the block column ahead can trigger a jump. The rider's held steering item is occasionally
 * worn down before the entity moves forward. resetTask starts the surge, shouldSwim says when one
 * may start, and start and stop zero angle so each ride ramps up from rest.
 */
package unnamed;

/**
 * AI task that turns the entity toward its rider's facing and moves it forward,
 * with an optional temporary speed boost.
 */
public class LimbSwingAnimator extends AbstractSlot2 {
    private final AbstractGenome entity;
    private final float speed;
    /**
     * Current forward speed, eased toward speed in onDetach and reset to zero by start and stop.
     */
    private float angle;
    /**
     * Surge state set by resetTask: timer counts onDetach calls and swimming clears once timer
     * passes duration.
     */
    private boolean swimming;
    private int timer;
    private int duration;
    private static final String ID = "CL_00001580";


    public LimbSwingAnimator(AbstractGenome entityI, float speedIn) {
        this.entity = entityI;
        this.speed = speedIn;
        this.setIndex(7);
    }

    /**
     * Resets the current angle to 0.0
     */
    @Override
    public void start() {
        this.angle = 0.0F;
    }

    /**
     * Stops swimming and resets the current angle
     */
    @Override
    public void stop() {
        this.swimming = false;
        this.angle = 0.0F;
    }

    @Override
    public boolean canUse() {
        // An active surge keeps the task usable even when canTarget is false.
        return this.entity.isAlive()
                && this.entity.passenger != null
                && this.entity.passenger instanceof AbstractHighlightWidget
                && (this.swimming || this.entity.canTarget());
    }

    /**
     * Turns the entity toward the rider's yaw, moves it forward, jumps when the way ahead is blocked
     * and wears down the item held by the rider.
     */
    @Override
    public void onDetach() {
        AbstractHighlightWidget player = (AbstractHighlightWidget) this.entity.passenger;
        AbstractGenome target = this.entity;
        // Half the wrapped yaw gap, clamped to ±5 degrees below; for example, a 30 degree gap
        // gives 15, clamped to 5.
        float yawDelta = MathUtil.wrapDegrees(player.yaw - this.entity.yaw) * 0.5F;

        if (yawDelta > 5.0F) {
            yawDelta = 5.0F;
        }

        if (yawDelta < -5.0F) {
            yawDelta = -5.0F;
        }

        this.entity.yaw = MathUtil.wrapDegrees(this.entity.yaw + yawDelta);

        // Adds 1% of the remaining gap each call, so with speed 0.3 and angle 0 the first step is
        // 0.003; the cap below keeps angle from ever exceeding speed.
        if (this.angle < this.speed) {
            this.angle += (this.speed - this.angle) * 0.01F;
        }

        if (this.angle > this.speed) {
            this.angle = this.speed;
        }

        int blockX = MathUtil.floor(this.entity.posX);
        int blockY = MathUtil.floor(this.entity.posY);
        int blockZ = MathUtil.floor(this.entity.posZ);
        float moveSpeed = this.angle;

        if (this.swimming) {
            // The post-increment compares the old timer, so the call that clears the flag still
            // applies the boost.
            if (this.timer++ > this.duration) {
                this.swimming = false;
            }

            // The multiplier is 1 + 1.15·sin(π·timer/duration): about 1 at the start and end, and
            // 2.15 at the midpoint, for example timer 300 of duration 600.
            moveSpeed += moveSpeed * 1.15F * MathUtil.sin((float) this.timer / this.duration * 3.1415927F);
        }

        float friction = 0.91F;

        // On the ground, friction comes from the slipperiness of the block under the entity; in
        // the air it stays 0.91.
        if (this.entity.onGround) {
            friction = this.entity.world.getBlockState(new Vec3(MathUtil.floor(blockX),
                    MathUtil.floor(blockY) - 1,
                    MathUtil.floor(blockZ))).getBlock().slipperiness * 0.91F;
        }

        // Smaller friction gives larger acceleration; at 0.91 the factor is about 0.216.
        float acceleration = 0.16277136F / (friction * friction * friction);
        float sin = MathUtil.sin(target.yaw * 3.1415927F / 180.0F);
        float cos = MathUtil.cos(target.yaw * 3.1415927F / 180.0F);
        // Dividing by max(moveSpeed, 1) lets step grow with moveSpeed only up to 1; above that,
        // moveSpeed cancels out.
        float step = moveSpeed * target.getMoveSpeed() * acceleration / Math.max(moveSpeed, 1.0F);
        float stepX = -(step * sin);
        float stepZ = step * cos;

        // Keeps only the dominant axis and extends it by half the width, so the probe reaches past
        // the entity's edge. At yaw 0, sin is 0, so stepX becomes 0 and stepZ becomes step plus
        // width/2.
        if (MathUtil.abs(stepX) > MathUtil.abs(stepZ)) {
            if (stepX < 0.0F) {
                stepX -= this.entity.width / 2.0F;
            }

            if (stepX > 0.0F) {
                stepX += this.entity.width / 2.0F;
            }

            stepZ = 0.0F;
        } else {
            stepX = 0.0F;

            if (stepZ < 0.0F) {
                stepZ -= this.entity.width / 2.0F;
            }

            if (stepZ > 0.0F) {
                stepZ += this.entity.width / 2.0F;
            }
        }

        int nextX = MathUtil.floor(this.entity.posX + stepX);
        int nextZ = MathUtil.floor(this.entity.posZ + stepZ);
        int sizeX = MathUtil.floor(this.entity.width + 1.0F);
        int sizeY = MathUtil.floor(this.entity.height + player.height + 1.0F);
        int sizeZ = MathUtil.floor(this.entity.width + 1.0F);

        // The jump check runs only when the probe lands in a different block column.
        if (blockX != nextX || blockZ != nextZ) {
            Box block = this.entity.world.getBlockState(new Vec3(blockX, blockY, blockZ)).getBlock();

            // Jump when the space ahead is blocked but the space one block higher is free
            if (!this.isTargetValid(block)
                    && (block.getMaterial() != Material.AIR
                    || !this.isTargetValid(this.entity.world.getBlockState(new Vec3(blockX, blockY - 1, blockZ)).getBlock()))
                    && RoomGenerator.scanRegion(this.entity.world, this.entity, nextX, blockY, nextZ,
                    sizeX, sizeY, sizeZ, false, false, true) == 0
                    && RoomGenerator.scanRegion(this.entity.world, this.entity, blockX, blockY + 1, blockZ,
                    sizeX, sizeY, sizeZ, false, false, true) == 1
                    && RoomGenerator.scanRegion(this.entity.world, this.entity, nextX, blockY + 1, nextZ,
                    sizeX, sizeY, sizeZ, false, false, true) == 1) {
                target.getJumpHelper().activate();
            }
        }

        // Wear needs the rider's hidden ability to be off, angle at least half of speed, no
        // running surge, and a 0.6% random roll.
        if (!player.abilities.hidden && this.angle >= this.speed * 0.5F
                && this.entity.getRandom().nextFloat() < 0.006F && !this.swimming) {
            ItemStack heldItem = player.inventory.getCurrentItem();

            if (heldItem != null && heldItem.getItem() == Items.STEERING_ITEM) {
                heldItem.damage(1, player);

                // When the damage empties the stack, the slot receives a REPLACEMENT_ITEM that
                // keeps the old tag.
                if (heldItem.count == 0) {
                    ItemStack replacement = new ItemStack(Items.REPLACEMENT_ITEM);

                    replacement.setTag(heldItem.getTag());
                    player.inventory.set(player.inventory.currentSlot, replacement);
                }
            }
        }

        // Forward input only; strafe is 0 because the heading came from the yaw set above.
        this.entity.moveWithHeading(0.0F, moveSpeed);
    }

    /**
     * True for the two block types on which no jump is attempted.
     */
    private boolean isTargetValid(Box state) {
        return state instanceof BlockBehaviorBase || state instanceof BlockFence;
    }

    /**
     * Returns whether swimming is active.
     */
    public boolean isActive() {
        return this.swimming;
    }

    /**
     * Starts swimming for a random duration.
     */
    public void resetTask() {
        this.swimming = true;
        this.timer = 0;
        // nextInt(841) yields 0 to 840, so the surge lasts 140 to 980 onDetach calls.
        this.duration = this.entity.getRandom().nextInt(841) + 140;
    }

    /**
     * Returns true when not swimming and the current angle exceeds 30% of the speed.
     */
    public boolean shouldSwim() {
        return !this.isActive() && this.angle > this.speed * 0.3F;
    }
}
