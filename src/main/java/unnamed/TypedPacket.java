/*
 * Carries one of two payload shapes picked by a PageFactory tag, filled from a PathPlanner and
 * moved through a PacketBuffer. The tag is written first so read knows which fields follow, and
 * write and read must keep the same field order.
 */
package unnamed;

public class TypedPacket implements Processor {
    public PageFactory payloadType;
    public int size;
    public int index;
    public int offset;
    public String label;
    private static final String CLASS_ID = "CL_00002299";

    public TypedPacket() {
    }

    public TypedPacket(PathPlanner planner, PageFactory page) {
        this.payloadType = page;
        ParticleEmitter target = planner.pickBestEmitter();
        // The ordinal lookup table picks the fields to fill, and any other tag leaves every field
        // at its default.
        switch (EnumOrdinalMap23.ordinalMap[page.ordinal()]) {
            case 1:
                this.offset = planner.remainingTicks();
                // -1 marks that no best emitter was found.
                this.index = target == null ? -1 : target.getId();
                break;
            case 2:
                this.size = planner.getEmitter().getId();
                this.index = target == null ? -1 : target.getId();
                this.label = planner.describe().getLabel();
                break;
            default:
                break;
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeEnum(this.payloadType);
        if (this.payloadType == PageFactory.INT_PAGE) {
            buf.writeVarInt(this.offset);
            buf.writeInt(this.index);
        } else if (this.payloadType == PageFactory.OFFSET_PAGE) {
            buf.writeVarInt(this.size);
            buf.writeInt(this.index);
            buf.writeString(this.label);
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        this.payloadType = (PageFactory) buf.readEnum(PageFactory.class);
        if (this.payloadType == PageFactory.INT_PAGE) {
            this.offset = buf.readVarInt();
            this.index = buf.readInt();
        } else if (this.payloadType == PageFactory.OFFSET_PAGE) {
            this.size = buf.readVarInt();
            this.index = buf.readInt();
            // Reading a label longer than Short.MAX_VALUE characters is refused by the buffer.
            this.label = buf.readString(Short.MAX_VALUE);
        }
    }

    public void dispatch(NodeVisitor2 c) {
        c.visit(this);
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // A visitor that is not a NodeVisitor2 makes this cast throw ClassCastException.
        dispatch((NodeVisitor2) c);
    }
}
