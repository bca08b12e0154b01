package unnamed;

public class WrappedTarget extends ActivationState {

    private FelineEntity owner3;
    private boolean enabled = false;
    private static final String __OBFID = "CL_00002236";
    final FelineEntity entity;

    public WrappedTarget(FelineEntity entity, FelineEntity owner) {
        super(owner);
        this.entity = entity;
        this.owner3 = owner;
    }

    public boolean isEnabled() {
        // Reports the inherited pending flag, not the enabled field.
        return this.pending;
    }

    /** A jump asked for (by the move helper, or swimming): the rabbit hops at the next refresh. */
    private boolean pending;

    @Override
    public void activate() {
        this.pending = true;
    }

    /** Whether the rabbit may hop now: set again after each landing delay. */
    public boolean isActive() {
        return this.enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void refresh() {
        // pending is inherited from ActivationState
        if (this.pending) {
            // Clearing pending afterwards means repeated refresh calls reset the owner only once
            // per pending signal.
            this.owner3.reset(Behavior.IDLE);
            this.pending = false;
        }

    }

}
