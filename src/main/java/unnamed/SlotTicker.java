package unnamed;

public class SlotTicker extends SimplePathNavigator {
    AbstractUuidEntity world;
    ParticleEmitter target;
    private int slot;
    private static final String CLASS_TAG = "CL_00001625";

    public SlotTicker(AbstractUuidEntity c) {
        super(c, false);
        world = c;
        this.setPriority(1);
    }

    @Override
    public boolean canStart() {
        if (!this.world.isEnabled()) {
            return false;
        } else {
            ParticleEmitter c = this.world.findTarget();

            if (c == null) {
                return false;
            } else {
                this.target = c.getTarget();
                // Refuses to start while the emitter's slot equals the slot remembered at the last
                // stop, so the same slot is not picked up twice in a row.
                return c.getSlot() == this.slot ? false : this.isPositionValid(this.target, false) && this.world.isReachable(this.target, c);
            }
        }
    }

    @Override
    public void stop() {
        logger.debug(target);
        ParticleEmitter c = this.world.findTarget();
        if (c != null) {
            // Remember the slot for the check in canStart; it stays at its previous value,
            // initially zero, when no target is found.
            this.slot = c.getSlot();
        }

        super.stop();
    }
}
