/*
 * Carries a type byte and a title; read and write use the same order, type then title, so both
 * must change together.
 */
package unnamed;

public class PacketData implements Processor {
    private int type;
    private String title;
    private static final String CLASS_ID = "CL_00001325";

    public PacketData() {
    }

    public PacketData(int type, LabelledOptions c) {
        this.type = type;
        if (c == null)
            title = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        else
            title = c.getName();
    }

    @Override
    public void read(PacketBuffer c) {
        type = c.readByte();
        // Reads the title with a limit of 16.
        title = c.readString(16);
    }

    @Override
    public void write(PacketBuffer c) {
        c.writeByte(type);
        c.writeString(title);
    }

    public void accept(NodeVisitor2 c) {
        c.visit(this);
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // The visitor must also be a NodeVisitor2, or the cast throws.
        accept((NodeVisitor2)c);
    }
}
