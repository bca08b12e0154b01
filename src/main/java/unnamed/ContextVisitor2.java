/*
 * Wraps one Vec3 that read and write move through a PacketBuffer, and passes itself to a
 * NodeVisitor2 through accept; the no-argument constructor leaves the vector null until read fills
 * it.
 */
package unnamed;

public class ContextVisitor2 implements Processor
{
    private Vec3 context;
    private static final String CLASS_ID = "CL_00001336";

    public ContextVisitor2()
    {
    }

    public ContextVisitor2(Vec3 context)
    {
        this.context = context;
    }

    @Override
    public void read(PacketBuffer buffer)
    {
        this.context = buffer.readVec3();
    }

    @Override
    public void write(PacketBuffer buffer)
    {
        buffer.writeVec3(this.context);
    }

    public void accept(NodeVisitor2 visitor)
    {
        visitor.visit(this);
    }

    public Vec3 getContext()
    {
        return this.context;
    }

    @Override
    public void visit(ValueVisitor2 visitor)
    {
        // The cast throws ClassCastException for a ValueVisitor2 that is not also a NodeVisitor2.
        this.accept((NodeVisitor2) visitor);
    }
}
