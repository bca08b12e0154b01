package unnamed;

public abstract class ToggleState {
    protected boolean enabled;

    /**
     * Disabling also posts this instance on the event bus, which setEnabled(false) does not.
     */
    public void disable() {
        enabled = false;
        SubscriberRegistry.post(this);
    }

    public void setEnabled(boolean newEnabledValue) {
        this.enabled = newEnabledValue;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
