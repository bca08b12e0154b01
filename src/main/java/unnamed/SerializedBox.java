package unnamed;

public class SerializedBox extends ScaledFlagHolder
{
    private static final String __OBFID = "CL_00001362";

    public SerializedBox() {
        this.rotating = true;
        this.moving = true;
    }

    public SerializedBox(final double centerX, final double centerY, final double centerZ, final float sizeX, final float sizeY, final boolean rotated) {
        this.x = centerX;
        this.y = centerY;
        this.z = centerZ;
        this.yaw = sizeX;
        this.pitch = sizeY;
        this.onGround = rotated;
        this.moving = true;
        this.rotating = true;
    }

    @Override
    public void read(final PacketBuffer c) {
        // The order (three doubles, two floats, then superclass data) must match write() exactly,
        // or every later value is misaligned.
        this.x = c.readDouble();
        this.y = c.readDouble();
        this.z = c.readDouble();
        this.yaw = c.readFloat();
        this.pitch = c.readFloat();
        super.read(c);
    }

    @Override
    public void write(final PacketBuffer c) {
        // Writes in the same order that read() consumes, leaving the on-ground flag to the
        // superclass.
        c.writeDouble(this.x);
        c.writeDouble(this.y);
        c.writeDouble(this.z);
        c.writeFloat(this.yaw);
        c.writeFloat(this.pitch);
        super.write(c);
    }

    @Override
    public void visit(final ValueVisitor2 c) {
        super.visit((NodeVisitor)c);
    }
}
