package unnamed;

import java.util.concurrent.Callable;

/**
 * An implementation of {@link Callable} that returns the stack's value
 * as text.
 */
class TextCallable implements Callable {

    private static final String classId = "CL_00001006";

    /**
     * The stack whose value is returned.
     */
    final ItemStack stack;

    /**
     * The renderer passed to the constructor.
     */
    final OverlayRenderer renderer;

    /**
     * The renderer is stored alongside the stack, but toText reads only the stack.
     */
    TextCallable(OverlayRenderer renderer, ItemStack stack) {
        this.renderer = renderer;
        this.stack = stack;
    }

    public String toText() {
        // The value is read on each call, so the text reflects the stack at call time.
        return String.valueOf(this.stack.getValue());
    }

    @Override
    public Object call() {
        return this.toText();
    }
}
