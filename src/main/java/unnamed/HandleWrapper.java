/*
 * Holds one Handle2 value that travels through a PacketBuffer as an enum and is handed to
 * visitors; the no-arg constructor leaves it null until read fills it.
 */
package unnamed;

public class HandleWrapper implements Processor {

    private Handle2 handle;

    private static final String REGISTRY_NAME = "CL_00001348";

    public HandleWrapper() {
    }

    public HandleWrapper(final Handle2 node) {
        this.handle = node;
    }

    @Override
    public void read(final PacketBuffer packetBuffer) {

        this.handle = (Handle2) packetBuffer.readEnum(Handle2.class);
    }

    @Override
    public void write(final PacketBuffer packetBuffer) {

        packetBuffer.writeEnum(this.handle);
    }

    public void accept(final NodeVisitor visitor) {
        visitor.visit(this);
    }

    public Handle2 getHandle() {
        return this.handle;
    }

    @Override
    public void visit(final ValueVisitor2 visitor) {
        // The cast throws ClassCastException unless the visitor is also a NodeVisitor.
        this.accept((NodeVisitor) visitor);
    }
}
