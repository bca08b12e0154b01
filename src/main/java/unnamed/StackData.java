package unnamed;

/**
 * The server opens a block's window for the player: its window id, the kind of container (the
 * opener's describe()), its title and its slot count. The client opens the matching screen.
 */
public class StackData implements Processor {
    private int windowId;
    private String kind;
    private String title;
    private int slotCount;

    public StackData() {
    }

    public StackData(int windowId, String kind, String title, int slotCount) {
        this.windowId = windowId;
        this.kind = kind;
        this.title = title == null ? "" : title;
        this.slotCount = slotCount;
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.windowId = buffer.readUnsignedByte();
        this.kind = buffer.readString(256);
        this.title = buffer.readString(256);
        this.slotCount = buffer.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeByte(this.windowId);
        buffer.writeString(this.kind);
        buffer.writeString(this.title);
        buffer.writeByte(this.slotCount);
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        ((NodeVisitor2) visitor).visit(this);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public String getKind() {
        return this.kind;
    }

    public String getTitle() {
        return this.title;
    }

    public int getSlotCount() {
        return this.slotCount;
    }
}
