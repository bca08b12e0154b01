package unnamed;

public abstract class AbstractSlot2 {
    private static final String classId = "CL_00001587";

    public abstract boolean checkReady();

    public boolean isReady() {
        return this.checkReady();
    }
    
    /**
     * Enabled by default; subclasses may override.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * Lifecycle hooks do nothing by default; subclasses override only what they need.
     */
    public void onAttach() {
    }

    public void onUpdate() {
    }

    public void onDetach() {
    }

    public void setIndex(int index) {
        this.index = index;
    }
    
    public int getIndex() {
        return this.index;
    }
    private int index;
}
