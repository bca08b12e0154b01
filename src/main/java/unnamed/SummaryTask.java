/*
 * Produces a text summary of a world's entries for any caller that expects a Callable yielding a
 * description.
 */
package unnamed;

import java.util.concurrent.Callable;

class SummaryTask implements Callable {

    private static final String registryId = "CL_00000883";
    final ClientWorld tracker;

    SummaryTask(ClientWorld tracker) {
        this.tracker = tracker;
    }

    public String describe() {
        // The count comes first, then a decoded separator string, then the collection's own
        // toString listing.
        return this.tracker.entries.size() + StringDecoder.decode("MjA5ODNkNjE0YmJiMjZjOWMwOThmYjBkYzU5ZGJhMjVkNWNmYmEySOSC") + this.tracker.entries.toString();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
