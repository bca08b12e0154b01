/*
 * Carries a window id, a name, a length and a connection state, which read and write move through
 * a PacketBuffer in the same field order, while visit hands the packet to a Renderer by way of
 * handle.
 */
package unnamed;

public class ItemStackPacket implements Processor
{
    private int windowId;
    private String name;
    private int length;
    private ConnectionState state;
    private static final String CLASS_ID = "CL_00001372";
    
    public ItemStackPacket() {
    }
    
    public ItemStackPacket(final int windowId, final String name, final int length, final ConnectionState state) {
        this.windowId = windowId;
        this.name = name;
        this.length = length;
        this.state = state;
    }
    
    @Override
    public void read(final PacketBuffer c) {
        // Fields are read in the exact order write emits them, so reordering either method breaks
        // the round trip.
        this.windowId = c.readInt();
        this.name = c.readString(255);
        // Written with writeShort but read unsigned, so length survives the round trip only within
        // 0 to 65535.
        this.length = c.readUnsignedShort();
        this.state = ConnectionState.getById(c.readInt());
    }
    
    @Override
    public void write(final PacketBuffer c) {
        c.writeInt(this.windowId);
        c.writeString(this.name);
        c.writeShort(this.length);
        // A null state fails here with a NullPointerException.
        c.writeInt(this.state.getId());
    }
    
    public void handle(final Renderer c) {
        c.render(this);
    }
    
    public ConnectionState getState() {
        return this.state;
    }
    
    public int getVersion() {
        return this.windowId;
    }
    
    @Override
    public void visit(final ValueVisitor2 c) {
        // Throws ClassCastException if the visitor is not a Renderer.
        this.handle((Renderer)c);
    }
}
