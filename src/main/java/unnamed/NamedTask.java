package unnamed;

import java.util.concurrent.Callable;

/**
 * The crash report detail of a command block: the name its commands run under (the sender name),
 * read when the report is written.
 */
class NamedTask implements Callable {

    final AbstractPacket packet;

    NamedTask(AbstractPacket packet) {
        this.packet = packet;
    }

    @Override
    public Object call() {
        return this.packet.getName();
    }
}
