/*
 * Wraps a snapshot so that calling this Callable returns the snapshot's value as a string, read at
 * call time.
 */
package unnamed;

import java.util.concurrent.Callable;

class DescribingCallable implements Callable {
	private static final String CLASS_ID = "CL_00000593";
	final StateSnapshot snapshot;

	DescribingCallable(StateSnapshot snapshotIn) {
		this.snapshot = snapshotIn;
	}

	public String describe() {
		return String.valueOf(this.snapshot.value);
	}

	@Override
	public Object call() {
		return this.describe();
	}
}
