/*
 * Holds one Vec3 target, reads and writes it through a PacketBuffer, and passes itself to a
 * NodeVisitor2.
 */
package unnamed;

public class TargetHolder implements Processor {
    private Vec3 target;
    private static final String CLASS_ID = "CL_00001316";
    /**
     * Target stays null until read fills it.
     */
    public TargetHolder() {}
    public TargetHolder(Vec3 target) {
        this.target = target;
    }
    public void visit(NodeVisitor2 c) {
        c.visit(this);
    }
    @Override
    public void read(PacketBuffer buf) {
        this.target = buf.readVec3();
    }
    @Override
    public void write(PacketBuffer buf) {
        buf.writeVec3(this.target);
    }
    public Vec3 getTarget() {
        return this.target;
    }
    /**
     * The cast sends this call to the same NodeVisitor2 visit used above.
     */
    @Override
    public void visit(ValueVisitor2 c) {
        ((NodeVisitor2) c).visit(this);
    }
}
