package unnamed;

/**
 * A player's movement packet: whether it stands on the ground; its subclasses add the position
 * (moving), the look (rotating) or both.
 */
public class ScaledFlagHolder implements Processor {
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public boolean onGround;
    /** Whether the packet carries a position. */
    public boolean moving;
    /** Whether the packet carries a look. */
    public boolean rotating;

    public ScaledFlagHolder() {
    }

    public ScaledFlagHolder(boolean onGround) {
        this.onGround = onGround;
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.onGround = buffer.readUnsignedByte() != 0;
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeByte(this.onGround ? 1 : 0);
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        ((NodeVisitor) visitor).visit(this);
    }
}
