/*
 * Drives a timed task against a target position that must stay non-solid, checking this before the
 * task starts and each time it continues. Each tick counts up, reports a progress level from 0 to
 * 10 whenever it changes, and at tick 240 in strict mode clears the block and spawns effects.
 */
package unnamed;

public class TimedAiTask extends GroundPathNavigator {
    private int ticks;
    /**
     * Starts at -1 so the first tick always reports, since computed levels are never negative.
     */
    private int lastLevel = -1;
    private static final String CLASS_ID = "CL_00001577";

    public TimedAiTask(AbstractGenome c) {
        super(c);
    }

    @Override
    public boolean canContinue() {
        if (!super.canContinue()) {
            return false;
        } else if (!this.entity.world.getRules().isEnabled(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC"))) {
            return false;
        } else {
            PaneBlock4 c = this.pane;
            return !PaneBlock4.isSolid(this.entity.world, this.targetPos);
        }
    }

    @Override
    public void resetTicks() {
        super.resetTicks();
        this.ticks = 0;
    }

    @Override
    public boolean shouldExecute() {
        double d = this.entity.squaredDistanceTo(this.targetPos);
        // Once past 240 ticks the task cannot start until resetTicks zeroes the counter.
        if(ticks <= 240) {
            PaneBlock4 c = this.pane;
            return !PaneBlock4.isSolid(this.entity.world, this.targetPos)
                    && d < 4.0;
        }
        return false;
    }

    @Override
    public void stop() {
        super.stop();
        // Reports level -1, outside the 0..10 range that tick uses.
        this.entity.world.getBox(this.entity.getId(), this.targetPos, -1);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.entity.getRandom().nextInt(20) == 0) {
            this.entity.world.spawn(1010, this.targetPos, 0);
        }

        ++this.ticks;
        // progress level 0..10 over 240 ticks
        int i = (int)((float)this.ticks / 240.0F * 10.0F);
        if (i != this.lastLevel) {
            this.entity.world.getBox(this.entity.getId(), this.targetPos, i);
            this.lastLevel = i;
        }

        // The equality check makes this run only on the tick the counter reaches exactly 240.
        if (this.ticks == 240 && this.entity.world.getMode() == WorldMode.STRICT) {
            this.entity.world.clearBlock(this.targetPos);
            this.entity.world.spawn(1012, this.targetPos, 0);
            this.entity.world.spawn(2001, this.targetPos, BlockRegistry.getId(this.pane));
        }
    }
}
