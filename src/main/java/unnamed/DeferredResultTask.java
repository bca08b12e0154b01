/*
 * Defers reading a stack's display name: call returns the same string as getLabel, computed when
 * called rather than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

class DeferredResultTask implements Callable {
    private static final String CLASS_ID = "CL_00001710";
    final ItemStack stack;
    final SlotTable table;

    DeferredResultTask(SlotTable table, ItemStack stack) {
        this.table = table;
        this.stack = stack;
    }

    public String getLabel() {
        return stack.getDisplayName();
    }

    /**
     * Raw Callable, so the name comes back typed as Object.
     */
    @Override
    public Object call() {
        return getLabel();
    }
}
