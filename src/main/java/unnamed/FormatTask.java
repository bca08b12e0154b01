/*
 * Wraps an index and a Box as a Callable whose result describes both as a string.
 */
package unnamed;

import java.util.concurrent.Callable;

final class FormatTask implements Callable {
    final int index;
    final Box box;
    private static final String CLASS_TAG = "CL_00001426";

    FormatTask(int i, Box c) {
        this.index = i;
        this.box = c;
    }

    public String describe() {
        try {
            // Any Throwable from decoding, getName or formatting drops to the index-only fallback
            // below.
            return String.format(StringDecoder.decode("NWNlNWQzYTA4N2ZlMzY0ZjQxYjRkZTlmYjk2NmEzNjE5ZTMwZWFlMGZkMTIySOSC"), Integer.valueOf(this.index), this.box.getName(), this.box.getClass().getCanonicalName());
        } catch (Throwable th) {
            // Fall back to a plain description carrying only the index
            return StringDecoder.decode("NjczYzIwMjM4MGU0ZTIxZTI4MzA1NTFkOTFjZDJiMWFlNzI3MDhhOTYxSOSC") + this.index;
        }
    }

    @Override
    public Object call() {
        // The result is always a String, despite the raw Callable's Object type.
        return describe();
    }
}
