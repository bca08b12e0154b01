package unnamed;

public abstract class ToggleState {
    protected boolean enabled;

    /**
     * Disabling also registers this instance with ToggleRegistry, which setEnabled(false) does
     * not.
     */
    public void disable() {
        enabled = false;
        ToggleRegistry.register(this);
    }

    public void setEnabled(boolean newEnabledValue) {
        this.enabled = newEnabledValue;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
