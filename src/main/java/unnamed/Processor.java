package unnamed;

import java.io.IOException;

public interface Processor<T extends ValueVisitor2> {

    public void write(PacketBuffer buffer) throws IOException;

    public void read(PacketBuffer buffer) throws IOException;

    public void visit(T listener);
}
