/*
 * Carries a level, a position, a depth and an enabled flag through a PacketBuffer, and hands
 * itself to a NodeVisitor2 when visited.
 */
package unnamed;

public class DataEntry2 implements Processor {
    private int level;
    private Vec3 pos;
    private int depth;
    private boolean enabled;
    private static final String ID = "CL_00001307";

    /**
     * Leaves every field at its default, with pos null, until read fills them.
     */
    public DataEntry2() {
    }

    public DataEntry2(int lvl, Vec3 vector, int d, boolean e) {
        this.level = lvl;
        this.pos = vector;
        this.depth = d;
        this.enabled = e;
    }

    /**
     * Reads in the same order that write emits (int, Vec3, int, boolean), so changing one order
     * breaks the other.
     */
    @Override
    public void read(PacketBuffer buf) {
        this.level = buf.readInt();
        this.pos = buf.readVec3();
        this.depth = buf.readInt();
        this.enabled = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.level);
        buf.writeVec3(this.pos);
        buf.writeInt(this.depth);
        buf.writeBoolean(this.enabled);
    }

    public void acceptVisitor(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getLevel() {
        return this.level;
    }

    public int getDepth() {
        return this.depth;

    }

    public Vec3 getPos() {
        return this.pos;
    }
    
    /**
     * Casts the visitor, so a visitor that is not a NodeVisitor2 raises ClassCastException.
     */
    @Override
    public void visit(ValueVisitor2 visitor) {
        this.acceptVisitor((NodeVisitor2) visitor);
    }
}
