package unnamed;

import java.util.concurrent.Callable;

/**
 * An implementation of {@link Callable} that returns the packet's
 * description.
 */
class Handler implements Callable {

    private static final String classId = "CL_00002154";

    /**
     * The packet.
     */
    final AbstractPacket packet;

    Handler(AbstractPacket packet) {
        this.packet = packet;
    }

    public String toLabel() {
        return this.packet.getDescription();
    }

    @Override
    public Object call() {
        // The description is read on each call, not captured at construction.
        return this.toLabel();
    }
}
