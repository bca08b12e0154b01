/*
 * Carries a Difficulty mode and an enabled flag, but only the mode is serialized, as a single
 * unsigned byte id, so a packet filled by read keeps enabled at false.
 */
package unnamed;

public class ModePacket implements Processor
{
    private static final String CLASS_ID = "CL_00002303";
    private Difficulty mode;
    private boolean enabled;

    public ModePacket()
    {
    }

    public ModePacket(final Difficulty mode, final boolean enabled)
    {
        this.mode = mode;
        this.enabled = enabled;
    }

    public void accept(final NodeVisitor2 visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void read(final PacketBuffer buf)
    {
        this.mode = Difficulty.byId(buf.readUnsignedByte());
    }

    @Override
    public void write(final PacketBuffer buf)
    {
        // Needs mode set first, through the two-argument constructor or read, since its id is
        // taken directly.
        buf.writeByte(this.mode.getId());
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public Difficulty getMode()
    {
        return this.mode;
    }

    @Override
    public void visit(final ValueVisitor2 visitor)
    {
        // The cast means any visitor passed here must also be a NodeVisitor2.
        this.accept((NodeVisitor2)visitor);
    }
}
