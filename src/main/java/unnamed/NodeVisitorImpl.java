/*
 * Holds two element collections that go through a packet buffer together, primary before
 * secondary, and hands itself to a visitor through accept.
 */
package unnamed;

public class NodeVisitorImpl implements Processor {

    private ElementCollection primary;

    private ElementCollection secondary;

    public NodeVisitorImpl() {
    }

    /**
     * Leaves secondary null until read fills it.
     */
    public NodeVisitorImpl(final ElementCollection primary) {
        super();
        this.primary = primary;
    }

    @Override
    public void read(final PacketBuffer c) {
        // The read order must match the order write uses, or the two collections come back
        // swapped.
        this.primary = c.readElementCollection();
        this.secondary = c.readElementCollection();
    }

    @Override
    public void write(final PacketBuffer c) {
        c.writeElementCollection(this.primary);
        c.writeElementCollection(this.secondary);
    }

    public void accept(final NodeVisitor2 c) {
        c.visit(this);
    }

    public ElementCollection getPrimary() {
        return this.primary;
    }

    public ElementCollection getSecondary() {
        return this.secondary;
    }

    // Forwards to the typed overload.
    @Override
    public void visit(final ValueVisitor2 c) {
        // The cast throws ClassCastException if c is not a NodeVisitor2.
        this.accept((NodeVisitor2)c);
    }

    private static final String CLASS_ID = "CL_00002285";
}
