/*
 * Carries an entity id and a Vec3 as a Processor message. write sends the int and then the vector,
 * read restores them in the same order, and visiting hands the object to a NodeVisitor2. getWidget
 * turns the id back into an AbstractHighlightWidget through World2.
 */
package unnamed;

public class PathWrapper implements Processor {

    private int depth;
    private Vec3 owner;
    private static final String ID = "CL_00001319";

    /**
     * Leaves depth at 0 and owner null until read fills them.
     */
    public PathWrapper() {

    }

    public PathWrapper(AbstractHighlightWidget widget, Vec3 position) {
        this.depth = widget.getId();
        this.owner = position;
    }

    @Override
    public void read(PacketBuffer buffer) {
        // Reads must follow write's order, int first and then Vec3, or the fields get misaligned.
        this.depth = buffer.readInt();
        this.owner = buffer.readVec3();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeInt(this.depth);
        buffer.writeVec3(this.owner);
    }

    public void visit(NodeVisitor2 handler) {
        handler.visit(this);
    }

    public AbstractHighlightWidget getWidget(World2 world) {
        // The cast throws ClassCastException if the entity under this id is another type.
        return (AbstractHighlightWidget) world.getEntity(this.depth);
    }

    public Vec3 getOwner() {
        return this.owner;
    }

    // Generic entry point; the visitor is expected to be a NodeVisitor2.
    @Override
    public void visit(ValueVisitor2 visitor) {
        // The cast throws ClassCastException for any other ValueVisitor2 implementation.
        this.visit((NodeVisitor2) visitor);
    }
}
