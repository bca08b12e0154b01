package unnamed;

public class PositionData extends ScaledFlagHolder
{
    private static final String CLASS_ID = "CL_00001361";

    /**
     * Leaves the position at its field defaults but still marks the object initialized.
     */
    public PositionData() {
        this.initialized = true;
    }

    public PositionData(final double posX, final double posY, final double posZ, final boolean flag) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.flag = flag;
        this.initialized = true;
    }
    
    // Reads the position from the buffer.
    @Override
    public void write(final PacketBuffer buffer) {
        // The field order must match read(): three doubles first, then the superclass fields.
        this.posX = buffer.readDouble();
        this.posY = buffer.readDouble();
        this.posZ = buffer.readDouble();
        super.write(buffer);
    }
    
    // Writes the position to the buffer.
    @Override
    public void read(final PacketBuffer buffer) {
        // The order mirrors write(), so data written here is read back into the same fields.
        buffer.writeDouble(this.posX);
        buffer.writeDouble(this.posY);
        buffer.writeDouble(this.posZ);
        super.read(buffer);
    }
    
    @Override
    public void visit(final ValueVisitor2 visitor) {
        super.visit((NodeVisitor) visitor);
    }
}
