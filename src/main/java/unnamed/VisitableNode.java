/*
 * Carries an entity id that travels over a PacketBuffer as one int and is later turned back into a
 * live object by looking it up in a World2. Visitor dispatch runs from visit through acceptTree,
 * which hands this node to the visitor.
 */
package unnamed;

public class VisitableNode implements Processor
{
    protected int entityId;
    protected byte sizeA;
    protected byte flagA;
    protected byte sizeB;
    protected byte weightA;
    protected byte weightB;
    protected boolean flagC;
    protected boolean flagB;
    private static final String classId = "CL_00001312";

    public VisitableNode()
    {
    }

    public VisitableNode(int entityId)
    {
        this.entityId = entityId;
    }

    /**
     * Only the id is read back, so the byte and boolean fields keep whatever values they already
     * had.
     */
    @Override
    public void read(PacketBuffer buf)
    {
        this.entityId = buf.readInt();
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeInt(this.entityId);
    }

    public void acceptTree(NodeVisitor2 visitor)
    {
        visitor.visit(this);
    }

    @Override
    public String toString()
    {
        // Prefix is stored encoded and decoded at runtime
        return StringDecoder.decode("MjU1OWE1ZGFlMjg4ZmIxOTQ4ZTM2YmFjZWE4OWZjNDUwNGYzMzliMzRiSOSC") + super.toString();
    }

    /**
     * The lookup goes through the world each call, so the result depends on what that world holds
     * for this id at the time.
     */
    public AbstractAnimatedWidget resolve(World2 par1World)
    {
        return par1World.getEntity(this.entityId);
    }

    public byte getSizeA()
    {
        return this.sizeA;
    }

    public byte getFlagA()
    {
        return this.flagA;
    }

    public byte getSizeB()
    {
        return this.sizeB;
    }

    public byte getWeightA()
    {
        return this.weightA;
    }

    public byte getWeightB()
    {
        return this.weightB;
    }

    public boolean isFlagB()
    {
        return this.flagB;
    }

    public boolean isFlagC()
    {
        return this.flagC;
    }

    /**
     * The visitor must also be a NodeVisitor2, or the cast throws ClassCastException.
     */
    @Override
    public void visit(ValueVisitor2 visitor)
    {
        this.acceptTree((NodeVisitor2) visitor);
    }
}
