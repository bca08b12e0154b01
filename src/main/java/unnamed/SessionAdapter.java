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
        this.packet.readNbt(c);
    }


    @Override
    public Processor createProcessor()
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

}
