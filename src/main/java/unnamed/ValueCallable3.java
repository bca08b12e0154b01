/*
 * Reports one of two fixed decoded strings, chosen by whether the bootstrap instance holds an
 * integrated server.
 */
package unnamed;

import java.util.concurrent.Callable;

class ValueCallable3
implements Callable {

    private static final String CLASS_MARKER = "CL_00000886";

    final ClientWorld handle;

    ValueCallable3(ClientWorld handle) {
        this.handle = handle;
    }

    public String loadValue() {
        Object value = AppBootstrap.getInstance().integratedServer;
        // A null server picks the first string, and any other value picks the second.
        if (value == null) {
            return StringDecoder.decode("MzBhZDNmMDY4YTUwOWQ1MTc0NGU1ZWYyNmNjMGFkYzY5ZmMzSOSC");
        }
        return StringDecoder.decode("ODU5NTk5OWZlMDg1ODJhMTc5MTg4OTUyZDYzMzJkMDNlSOSC");
    }

    @Override
    public Object call() {
        // Delegates to loadValue, so the result is always a String.
        return this.loadValue();
    }
}
