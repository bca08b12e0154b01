/*
 * Carries a widget id, a Labels value and an index over a PacketBuffer as int, enum, int in one
 * fixed order. The no-argument constructor leaves the descriptor unset until read fills the
 * fields, and visiting routes through accept to a NodeVisitor.
 */
package unnamed;

/**
 * An indexed descriptor.
 */
public class IndexedDescriptor implements Processor {
    
    /**
     * The descriptor.
     */
    private Labels descriptor;
    
    /**
     * The index.
     */
    private int index;
    
    /**id*/
    private static final String ID = "CL_00001366";
    
    
    /**
     * Constructs a new {@link IndexedDescriptor} with index 0.
     */
    public IndexedDescriptor(AbstractAnimatedWidget widget, Labels descriptor) {
        this(widget, descriptor, 0);
    }
    
    
    /**
     * Constructs a new {@link IndexedDescriptor}.
     */
    public IndexedDescriptor(AbstractAnimatedWidget widget, Labels descriptor, int index) {
        
        // Only the widget's id is kept, so the widget is not needed after construction.
        this.key = widget.getId();
        this.descriptor = descriptor;
        this.index = index;
    }
    
    
    /**
     * The key.
     */
    private int key;
    
    
    /**
     * Constructs a new {@link IndexedDescriptor}.
     */
    public IndexedDescriptor() {}
    
    
    @Override
    public void read(PacketBuffer buffer) {
        
        // Fields are read in the order write emits them; changing one order without the other
        // misaligns every later value.
        this.key = buffer.readInt();
        this.descriptor = (Labels)buffer.readEnum(Labels.class);
        this.index = buffer.readInt();
    }
    
    
    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeInt(this.key);
        buffer.writeEnum(descriptor);
        buffer.writeInt(this.index);
    }
    
    
    public void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
    
    
    public Labels getDescriptor() {
        return this.descriptor;
    }
    
    
    public int getIndex() {
        return this.index;
    }
    
    @Override
    public void visit(ValueVisitor2 visitor) {
        // The visitor must also be a NodeVisitor, or the cast throws ClassCastException.
        this.accept((NodeVisitor) visitor);
    }
}
