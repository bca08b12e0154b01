package unnamed;

public class SlotTicker extends SimplePathNavigator {
    AbstractUuidEntity world;
    ParticleEmitter target;
    private int slot;
    private static final String CLASS_TAG = "CL_00001625";

    public SlotTicker(AbstractUuidEntity c) {
        super(c, false);
        world = c;
        this.setIndex(1);
    }

    @Override
    public boolean canUse() {
        if (!this.world.isFlagged()) {
            return false;
        } else {
            ParticleEmitter c = this.world.getEmitter();

            if (c == null) {
                return false;
            } else {
                this.target = c.getLastAttacked();
                // Refuses to start while the emitter's slot equals the slot remembered at the last
                // start, so the same slot is not picked up twice in a row.
                return c.getLastAttackedTime() == this.slot ? false : this.isPositionValid(this.target, false) && this.world.canCoexist(this.target, c);
            }
        }
    }

    @Override
    public void start() {
        this.host.setTarget(this.target);
        ParticleEmitter c = this.world.getEmitter();
        if (c != null) {
            // Remember the slot for the check in canStart; it stays at its previous value,
            // initially zero, when no target is found.
            this.slot = c.getLastAttackedTime();
        }

        super.start();
    }
}
