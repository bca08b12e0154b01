package unnamed;

public class CharValidator extends GuiDrawUtils {

    public void setSelected(boolean selected) {
        // Clears usageCount only on a change from unselected to selected, not when already
        // selected.
        if (selected && !this.stackLimit) {
            this.usageCount = 0;
        }

        this.stackLimit = selected;
    }

    public boolean reset() {
        return this.stackLimit;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLimit() {
        return this.limit;
    }

    public int computeOffset() {
        // Eight fewer columns whenever recordUse() returns true.
        return this.recordUse() ? this.columnCount - 8 : this.columnCount;
    }
}
