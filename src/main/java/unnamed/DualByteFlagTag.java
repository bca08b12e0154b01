/*
 * A node that carries two byte weights and a flag, serializing them after its parent's fields, and
 * visits by handing the visitor to the parent's tree traversal.
 */
package unnamed;

public class DualByteFlagTag extends VisitableNode {
    private static final String TYPE_ID = "CL_00001315";

    public DualByteFlagTag() {
        flagB = true;
    }

    public DualByteFlagTag(int level, byte firstByte, byte secondByte, boolean flagB) {
        super(level);
        this.weightA = firstByte;
        this.weightB = secondByte;
        // The flagB argument goes into flagC; flagB itself is always true.
        this.flagB = true;
        this.flagC = flagB;
    }

    @Override
    public void read(PacketBuffer c) {
        // Reads must follow write's field order exactly.
        super.read(c);
        weightA = c.readByte();
        weightB = c.readByte();
        flagC = c.readBoolean();
    }

    @Override
    public void write(PacketBuffer c) {
        super.write(c);
        c.writeByte(weightA);
        c.writeByte(weightB);
        c.writeBoolean(flagC);
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // Throws ClassCastException unless c is a NodeVisitor2.
        super.acceptTree((NodeVisitor2) c);
    }
}
