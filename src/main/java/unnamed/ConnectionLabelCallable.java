package unnamed;

import java.util.concurrent.Callable;

class ConnectionLabelCallable implements Callable {
    final CommandRegistry2 registry;
    private static final String CLASS_ID = "CL_00001418";

    ConnectionLabelCallable(CommandRegistry2 c) {
        this.registry = c;
    }

    /**
     * Uses the connection's name only while it is enabled, otherwise a fixed decoded string.
     */
    public String getLabel() {
        return this.registry.connection.enabled ? this.registry.connection.getName() : StringDecoder.decode("MjNmZWEwODYwNTU1M2Q5NDM0Nzg4ODhlODRkM2YyYzIxSOSC");
    }

    @Override
    public Object call() {
        return getLabel();
    }
}
