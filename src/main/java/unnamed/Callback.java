package unnamed;

import java.util.concurrent.Callable;

/**
 * Crash report detail of the item renderer: the damage value of the stack being drawn.
 */
class Callback implements Callable {
    private static final String CLASS_ID = "CL_00001005";
    final ItemStack stack;
    final OverlayRenderer renderer;

    Callback(OverlayRenderer renderer, ItemStack stack) {
        this.renderer = renderer;
        this.stack = stack;
    }

    @Override
    public Object call() {
        return String.valueOf(this.stack.getDamage());
    }
}
