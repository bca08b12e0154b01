package unnamed;

public class IntTarget implements Processor {
    private int value;
    private static final String ID = "CL_00002279";
    
    public IntTarget () {
    }
    
    public IntTarget (int value) {
        this.value = value;
    }
    
    @Override
    public void read (PacketBuffer c) {
        // Fills value from the buffer; it must consume exactly the single int that write puts into
        // it.
        this.value = c.readInt();
    }
    
    @Override
    public void write (PacketBuffer c) {
        c.writeInt(this.value);
    }
    
    public void visitNode (Visitor c) {
        c.visitSprite(this);
    }
    
    public int getValue () {
        return this.value;
    }
    
    @Override
    public void visit (ValueVisitor2 c) {
        this.visitNode((Visitor) c);
    }
}
