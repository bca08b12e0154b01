/*
 * Builds a text label from a state snapshot. call returns describe(), which fills a decoded format
 * string with the snapshot's second and third long values.
 */
package unnamed;

import java.util.concurrent.Callable;

class LabelTask implements Callable {
    private static final String classId = "CL_00000592";
    final StateSnapshot snapshot;

    LabelTask(StateSnapshot c) {
        this.snapshot = c;
    }

    @Override
    public Object call() {
        return this.describe();
    }

    public String describe() {
        // The two longs are boxed because String.format takes varargs objects.
        return String.format(StringDecoder.decode("NjJhNDI4M2M4MjIxM2Y0YTBhZWViYjk5OGFlYzQ5ZWMzYzYxSOSC"), Long.valueOf(this.snapshot.getSecondLong()), Long.valueOf(this.snapshot.getThirdLong()));
    }
}
