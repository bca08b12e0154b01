/*
 * Packet payload that carries x, y and z as doubles before the fields read and written by
 * ScaledFlagHolder.
 */
package unnamed;

public class PositionData extends ScaledFlagHolder
{
    private static final String CLASS_ID = "CL_00001361";

    public PositionData() {
        // Both constructors set moving to true, and this one leaves the coordinates for read to
        // fill.
        this.moving = true;
    }

    public PositionData(final double posX, final double posY, final double posZ, final boolean flag) {
        this.x = posX;
        this.y = posY;
        this.z = posZ;
        this.onGround = flag;
        this.moving = true;
    }
    
    // Reads the position from the buffer.
    @Override
    public void read(final PacketBuffer buffer) {
        // The superclass fields follow the coordinates, and write keeps the same order.
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        super.read(buffer);
    }
    
    // Writes the position to the buffer.
    @Override
    public void write(final PacketBuffer buffer) {
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        super.write(buffer);
    }
    
    @Override
    public void visit(final ValueVisitor2 visitor) {
        // The visitor must also be a NodeVisitor, or this cast throws.
        super.visit((NodeVisitor) visitor);
    }
}
