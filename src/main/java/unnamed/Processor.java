package unnamed;

import java.io.IOException;

public interface Processor {

    /**
     * Only write declares IOException; read cannot throw it as a checked exception.
     */
    public void write(PacketBuffer buffer) throws IOException;

    public void read(PacketBuffer buffer);

    public void visit(ValueVisitor2 listener);
}
