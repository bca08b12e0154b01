package unnamed;

public class SerializedBox extends ScaledFlagHolder
{
    private static final String __OBFID = "CL_00001362";

    public SerializedBox() {
        this.active = true;
        this.enabled = true;
    }

    public SerializedBox(final double centerX, final double centerY, final double centerZ, final float sizeX, final float sizeY, final boolean rotated) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.rotated = rotated;
        this.enabled = true;
        this.active = true;
    }

    @Override
    public void write(final PacketBuffer c) {
        // Despite its name, this fills the fields from the buffer. The order (three doubles, two
        // floats, then superclass data) must match read() exactly, or every later value is
        // misaligned.
        this.centerX = c.readDouble();
        this.centerY = c.readDouble();
        this.centerZ = c.readDouble();
        this.sizeX = c.readFloat();
        this.sizeY = c.readFloat();
        super.write(c);
    }

    @Override
    public void read(final PacketBuffer c) {
        // Writes in the same order that write() consumes, leaving the rotated flag to the
        // superclass.
        c.writeDouble(this.centerX);
        c.writeDouble(this.centerY);
        c.writeDouble(this.centerZ);
        c.writeFloat(this.sizeX);
        c.writeFloat(this.sizeY);
        super.read(c);
    }

    @Override
    public void visit(final ValueVisitor2 c) {
        super.visit((NodeVisitor)c);
    }
}
