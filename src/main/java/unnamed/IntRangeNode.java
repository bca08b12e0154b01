/*
 * Holds a start and end int pair that is written to and read back from a PacketBuffer, and
 * dispatched to a node visitor.
 */
package unnamed;

public class IntRangeNode implements Processor
{
    private int  start;
    private int  end;
    private static final String ID;
    
    public IntRangeNode() {
    }
    
    public IntRangeNode(final int start, final int end) {
        this.start = start;
        this.end = end;
    }
    
    @Override
    public void write(final PacketBuffer c) {
        c.writeInt(this.start);
        c.writeInt(this.end);
    }
    
    @Override
    public void read(final PacketBuffer c) {
        // Reads the values in the same order write emits them, start then end, so both sides stay
        // aligned.
        this.start = c.readInt();
        this.end = c.readInt();
    }
    
    @Override
    public void visit(final ValueVisitor2 c) {
        // Casts the visitor to NodeVisitor2, so any other ValueVisitor2 throws ClassCastException.
        this.visit((NodeVisitor2)c);
    }
    
    public void visit(final NodeVisitor2 c) {
        c.visit(this);
    }
    
    public int getStart() {
        return this.start;
    }
    
    public int getEnd() {
        return this.end;
    }
    
    static {
        ID = "CL_00001339";
    }
}
