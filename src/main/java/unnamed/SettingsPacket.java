/*
 * Carries five settings values, converts them to and from a PacketBuffer, and hands itself to a
 * visitor. read and write handle the fields in the same order, so a change to one must be matched
 * in the other or the fields will be misaligned.
 */
package unnamed;

public class SettingsPacket implements Processor {
    private String label;
    private int viewDistance;
    private ChatConstants chatVisibility;
    private boolean chatColors;
    private int level;
    private static final String ID = "CL_00001350";

    public SettingsPacket() {
    }

    public SettingsPacket(String label, int viewDistance, ChatConstants chatVisibility, boolean chatColors, int level) {
        this.label = label;
        this.viewDistance = viewDistance;
        this.chatVisibility = chatVisibility;
        this.chatColors = chatColors;
        this.level = level;
    }

    @Override
    public void read(PacketBuffer buf) {
        label = buf.readString(7);
        viewDistance = buf.readByte();
        chatVisibility = ChatConstants.fromId(buf.readByte());
        chatColors = buf.readBoolean();
        // The level is read with readUnsignedByte, while viewDistance uses readByte, so these two
        // single-byte fields are decoded differently.
        level = buf.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(label);
        buf.writeByte(viewDistance);
        buf.writeByte(chatVisibility.getId());
        buf.writeBoolean(chatColors);
        buf.writeByte(level);
    }

    public void accept(NodeVisitor handler) {
        handler.visit(this);
    }

    public String getLabel() {
        return label;
    }

    public ChatConstants getChatVisibility() {
        return chatVisibility;
    }

    public boolean isChatColors() {
        return chatColors;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public void visit(ValueVisitor2 context) {
        // The context must also be a NodeVisitor; otherwise the cast throws ClassCastException
        // before accept runs.
        this.accept((NodeVisitor) context);
    }
}
