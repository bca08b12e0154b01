/*
 * Holds two floats and a count, written to and read from a PacketBuffer, and hands itself to a
 * NodeVisitor2 for handling.
 */
package unnamed;

public class FloatRecord implements Processor
{
    private float weight;
    private int count;
    private float height;
    private static final String ID = "CL_00001332";

    public FloatRecord()
    {
    }

    public FloatRecord(float weight, int count, float height)
    {
        this.weight = weight;
        this.count = count;
        this.height = height;
    }

    /**
     * Field order here must match read exactly, since the buffer carries no field markers.
     */
    @Override
    public void write(PacketBuffer c)
    {
        c.writeFloat(this.weight);
        c.writeVarInt(this.count);
        c.writeFloat(this.height);
    }

    @Override
    public void read(PacketBuffer c)
    {
        this.weight = c.readFloat();
        this.count = c.readVarInt();
        this.height = c.readFloat();
    }

    /**
     * The cast throws ClassCastException if the given visitor is not also a NodeVisitor2.
     */
    @Override
    public void visit(ValueVisitor2 c)
    {
        this.accept((NodeVisitor2) c);
    }

    public void accept(NodeVisitor2 c)
    {
        c.visit(this);
    }

    public float getWeight()
    {
        return this.weight;
    }

    public int getCount()
    {
        return this.count;
    }

    public float getHeight()
    {
        return this.height;
    }
}
