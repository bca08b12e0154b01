package unnamed;

public class SlotHandler extends SimplePathNavigator {
    AbstractUuidEntity entity;

    ParticleEmitter target;

    /**
     * Revenge timer value recorded at the last start, so canUse rejects the same timer value until
     * it changes; it starts at 0.
     */
    private int slot;

    public SlotHandler(AbstractUuidEntity c) {
        super(c, false);
        this.entity = c;
        setIndex(1);
    }

    @Override
    public boolean canUse() {
        if (!entity.isFlagged()) {
            return false;
        }
        ParticleEmitter c = entity.getEmitter();
        if (c == null) {
            return false;
        }
        // Cached in a field because start hands this same target to the host.
        target = c.getRevengeTarget();
        return c.getRevengeTimer() != this.slot && isPositionValid(target, false) && entity.canCoexist(target, c);
    }

    @Override
    public void start() {
        host.setTarget(target);
        ParticleEmitter c = entity.getEmitter();
        if (c != null) {
            // Recording the current timer makes canUse return false until the emitter's timer
            // changes again.
            slot = c.getRevengeTimer();
        }
        super.start();
    }

    private static final String ID = "CL_00001624";
}
