/*
 * Exposes a snapshot's generator options as a Callable result, so the lookup can run through an
 * executor or later call.
 */
package unnamed;

import java.util.concurrent.Callable;

class CallableComputation implements Callable {
    private static final String registryKey = "CL_00000590";
    final StateSnapshot state;

    CallableComputation(StateSnapshot state) {
        this.state = state;
    }

    public String computeValue() {
        return state.getGeneratorOptions();
    }

    @Override
    public Object call() {
        // The value comes straight from the snapshot each time, with nothing cached here.
        return computeValue();
    }
}
