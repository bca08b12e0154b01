/*
 * Captures an object's id, its position scaled and floored to integers, and a type flag, then
 * serializes them to and from a packet buffer in one fixed field order; visitors reach the
 * instance through accept.
 */
package unnamed;

public class ChunkData2 implements Processor 
{

    private int version;
    private int chunkX;
    private int chunkY;
    private int chunkZ;
    private int flag;

    private final static String CLASS_ID = "CL_00001278";

    /**
     * Leaves every field at zero until read fills them.
     */
    public ChunkData2() {}

    public ChunkData2( AbstractAnimatedWidget c )
    {
        this.version = c.getId();
        // world coordinates are stored as fixed-point values scaled by 32
        this.chunkX = MathUtil.floor(c.posX * 32.0);
        // For example, posY 1.5 gives 1.5 * 32 = 48.0, stored as 48.
        this.chunkY = MathUtil.floor(c.posY * 32.0);
        this.chunkZ = MathUtil.floor(c.posZ * 32.0);
        // Flag stays 0 for any other type.
        if ( c instanceof MovingEntity2)
        {
            this.flag = 1;
        }
    }

    @Override
    public void read( PacketBuffer c )
    {
        // Order must match write exactly: varint id, flag byte, then the three scaled coordinates;
        // reordering either side misreads every later field.
        this.version = c.readVarInt();
        this.flag = c.readByte();
        this.chunkX = c.readInt();
        this.chunkY = c.readInt();
        this.chunkZ = c.readInt();
    }

    @Override
    public void write( PacketBuffer c )
    {
        c.writeVarInt(this.version);
        c.writeByte(this.flag);
        c.writeInt(this.chunkX);
        c.writeInt(this.chunkY);
        c.writeInt(this.chunkZ);
    }

    public void accept( NodeVisitor2 c )
    {
        c.visit(this);
    }

    public int getVersion()
    {
        return this.version;
    }

    public int getChunkX()
    {
        return this.chunkX;
    }

    public int getChunkY()
    {
        return this.chunkY;
    }

    public int getChunkZ()
    {
        return this.chunkZ;
    }

    public int getFlag()
    {
        return this.flag;
    }

    @Override
    public void visit(ValueVisitor2 valueVisitor) {
        // Casts the visitor and delegates to accept, so both entry points end in the same visit
        // call.
        accept((NodeVisitor2) valueVisitor);
    }
}
