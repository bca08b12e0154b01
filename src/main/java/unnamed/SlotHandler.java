package unnamed;

public class SlotHandler extends SimplePathNavigator {
    AbstractUuidEntity entity;

    ParticleEmitter target;

    private int slot;

    public SlotHandler(AbstractUuidEntity c) {
        super(c, false);
        this.entity = c;
        setPriority(1);
    }

    @Override
    public boolean canUse() {
        if (!entity.isReady()) {
            return false;
        }
        ParticleEmitter c = entity.getEmitter();
        if (c == null) {
            return false;
        }
        target = c.getTarget();
        // Runs only when the emitter's slot differs from the one last recorded; slot starts at 0,
        // so slot 0 never qualifies first.
        return c.getSlot() != this.slot && isPositionValid(target, false) && entity.canReach(target, c);
    }

    @Override
    public void stop() {
        host.setTarget(target);
        ParticleEmitter c = entity.getEmitter();
        if (c != null) {
            // Recorded so canUse skips this slot until it changes.
            slot = c.getSlot();
        }
        super.stop();
    }

    private static final String ID = "CL_00001624";
}
