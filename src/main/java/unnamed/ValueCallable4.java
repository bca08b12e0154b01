/*
 * A Callable that returns the snapshot's first long as a decimal string, read anew on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

class ValueCallable4 implements Callable {
    private static final String CLASS_ID = "CL_00000588";
    final StateSnapshot state;

    ValueCallable4(StateSnapshot state) {
        this.state = state;
    }

    public String describe() {
        return String.valueOf(this.state.getFirstLong());
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
