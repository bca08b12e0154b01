/*
 * Drives a feline entity to a support box whose upper neighbour is at stage 7, then swaps and
 * destroys that upper box and notifies the entity. canUse checks a world rule and refreshes
 * inRange. isValidTarget claims a target by setting paused2, which canContinue requires. onDetach
 * clears paused2 and sets a cooldown once the target is reached.
 */
package unnamed;

class AvoidTargetGoal extends AbstractWanderGoal {

    private boolean inRange;
    private boolean paused2 = false;
    private static final String ID = "CL_00002233";

    final FelineEntity entity;

    public AvoidTargetGoal(FelineEntity entity) {
        super(entity, 0.7F, 16);
        this.entity = entity;
    }

    @Override
    public boolean canUse() {
        if (this.cooldown <= 0) {
            // The rule is read only when cooldown has run out; if it is off, the goal refuses
            // without calling the base check.
            if (!this.entity.world.getRules().getBoolean(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC"))) {
                return false;
            }
            this.paused2 = false;
            // inRange is sampled once per attempt, so isValidTarget uses this value.
            this.inRange = this.entity.wantsTarget();
        }
        return super.canUse();
    }

    @Override
    public boolean canContinue() {
        // Continuing needs a claimed target; once onDetach clears paused2, the goal stops.
        return this.paused2 && super.canContinue();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.entity.getLookControl().setLookAt(this.targetPos.getX() + 0.5, this.targetPos.getY() + 1, this.targetPos.getZ() + 0.5, 10.0F, this.entity.getMaxHeadPitch());
        if (this.hasReachedTarget()) {
            World2 world = this.entity.world;
            Vec3 pos = this.targetPos.above();
            KeyedStore state = world.getState(pos);
            Box box = state.getBox();
            // The stage is checked again because the box may have changed since the target was
            // chosen.
            if (this.paused2 && box instanceof DefaultTagType && ((Integer) state.getValue(DefaultTagType.STAGE)).intValue() == 7) {
                world.setState(pos, Boxes.REPLACEMENT.getDefaultState(), 2);
                world.destroyBox(pos, true);
                this.entity.onTargetUsed();
            }

            this.paused2 = false;
            // wait before looking for a new target
            this.cooldown = 10;
        }
    }

    @Override
    protected boolean isValidTarget(World2 world, Vec3 pos) {
        // the target sits on a support box and the box above it must be at stage 7
        if (world.getState(pos).getBox() == Boxes.SUPPORT) {
            KeyedStore state = world.getState(pos.above());
            if (state.getBox() instanceof DefaultTagType
                    && ((Integer) state.getValue(DefaultTagType.STAGE)).intValue() == 7
                    && this.inRange
                    && !this.paused2) {
                // Marks the target as claimed, so later candidates are rejected until paused2 is
                // cleared.
                this.paused2 = true;
                return true;
            }
        }
        return false;
    }
}
