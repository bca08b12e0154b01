/*
 * Serializable packet holding a yaw and pitch float on top of the parent's state; both
 * constructors set rotating to true, and the parameters scaleX and scaleY fill yaw and pitch.
 */
package unnamed;

public class FloatPairPacket extends ScaledFlagHolder {
    private static final String ID = "CL_00001363";

    public FloatPairPacket() {
        this.rotating = true;
    }

    public FloatPairPacket(final float scaleX, final float scaleY, final boolean flagged) {
        this.yaw = scaleX;
        this.pitch = scaleY;
        this.onGround = flagged;
        this.rotating = true;
    }

    @Override
    public void read(final PacketBuffer buf) {
        // Read order mirrors write: the two floats first, then the parent's fields, so changing
        // one order without the other misaligns the stream.
        this.yaw = buf.readFloat();
        this.pitch = buf.readFloat();
        super.read(buf);
    }

    @Override
    public void write(final PacketBuffer buf) {
        buf.writeFloat(this.yaw);
        buf.writeFloat(this.pitch);
        super.write(buf);
    }

    @Override
    public void visit(final ValueVisitor2 visitor) {
        super.visit(visitor);
    }
}
