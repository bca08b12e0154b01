package unnamed;

public abstract class AbstractSlot2 {
    private static final String classId = "CL_00001587";

    public abstract boolean canUse();

    public boolean canContinueToUse() {
        return this.canUse();
    }
    
    /**
     * Interruptible by default; subclasses may override.
     */
    public boolean isInterruptible() {
        return true;
    }

    /**
     * Lifecycle hooks do nothing by default; subclasses override only what they need.
     */
    public void start() {
    }

    public void stop() {
    }

    public void onDetach() {
    }

    /** canUse, start and stop under the names the blaze's fireball attack overrides (it answers canUse and start/stop through them). */
    public boolean isActive() {
        return false;
    }

    public void isEnabled() {
    }

    public void stopSitting() {
    }

    public void setIndex(int index) {
        this.index = index;
    }
    
    /** setIndex under the name the horse's taming goal uses. */
    public void setFlags(int index) {
        this.setIndex(index);
    }

    public int getIndex() {
        return this.index;
    }
    private int index;
}
