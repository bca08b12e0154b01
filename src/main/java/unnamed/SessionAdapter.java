package unnamed;

public class SessionAdapter extends TileEntity
{

    private final AbstractPacket packet;
    private static final String __OBFID = "CL_00000347";


    public SessionAdapter()
    {
        // Created once and never replaced, so getPacket always returns the same object.
        this.packet = new SpawnPositionPacket(this);
    }


    @Override
    public void writeNbt(NbtCompound c)
    {
        super.writeNbt(c);
        this.packet.writeNbt(c);
    }


    @Override
    public void readNbt(NbtCompound c)
    {
        super.readNbt(c);
        this.spawn = this.pos;
        this.packet.readNbt(c);
    }


    @Override
    public Processor getUpdatePacket()
    {
        NbtCompound c = new NbtCompound();
        // Uses the full writeNbt, so packet state travels with the base fields.
        this.writeNbt(c);

        return new SerialRecord(this.pos, 2, c);
    }


    public AbstractPacket getPacket()
    {
        return this.packet;
    }


    public SideConnections getSideConnections()
    {
        return packet.getSideConnections();
    }

    /** Where the block stands (= pos; the command logic reads it as the sender's position). */
    Vec3 spawn = Vec3.ZERO;

    @Override
    public void setPos(Vec3 pos)
    {
        super.setPos(pos);
        this.spawn = pos;
    }

    /** = getPacket: the command logic of this block. */
    public AbstractPacket getSession()
    {
        return this.packet;
    }

    /** = markDirty: a new command is saved with the chunk. */
    void sendSpawnPosition()
    {
        this.markDirty();
    }

}
