package unnamed;

public class FloatPairPacket extends ScaledFlagHolder {
    private static final String ID = "CL_00001363";

    public FloatPairPacket() {
        this.enabled = true;
    }

    public FloatPairPacket(final float scaleX, final float scaleY, final boolean flagged) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.flagged = flagged;
        this.enabled = true;
    }

    @Override
    public void read(final PacketBuffer buf) {
        // Reads must mirror write(): scaleX, scaleY, then the superclass fields, or every later
        // value is misread.
        this.scaleX = buf.readFloat();
        this.scaleY = buf.readFloat();
        super.read(buf);
    }

    @Override
    public void write(final PacketBuffer buf) {
        // Both floats precede the superclass fields, matching read().
        buf.writeFloat(this.scaleX);
        buf.writeFloat(this.scaleY);
        super.write(buf);
    }

    @Override
    public void visit(final ValueVisitor2 visitor) {
        super.attachTo((ValueVisitor) visitor);
    }
}
