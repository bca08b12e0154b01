/*
 * Holds a numeric type ID and a three-component velocity as scaled integers, built from an
 * animated widget's motion fields or from raw doubles. It is serialized to and from a
 * PacketBuffer. The double constructor clamps and scales each component, and read and write handle
 * the same four fields in the same order, so the two must be changed together.
 */
package unnamed;

public class PackedVelocity implements Processor {
    private int type;
    private int velocityX;
    private int velocityY;
    private int velocityZ;
    private static final String CLASS_ID = "CL_00001328";
    
    public PackedVelocity() {
    }
    
    public PackedVelocity(final AbstractAnimatedWidget animatedWidget) {
        // Passes the widget's ID as the type, so its motion goes through the same clamping and
        // scaling.
        this(animatedWidget.getId(), animatedWidget.motionX, animatedWidget.motionY, animatedWidget.motionZ);
    }
    
    public PackedVelocity(final int typeID, double n, double n2, double n3) {
        this.type = typeID;
        // Clamp each component to [-3.9, 3.9], then store it as fixed point scaled by 8000
        double n4 = 3.9;
        if (n < -n4) {
            n = -n4;
        }
        if (n2 < -n4) {
            n2 = -n4;
        }
        if (n3 < -n4) {
            n3 = -n4;
        }
        if (n > n4) {
            n = n4;
        }
        if (n2 > n4) {
            n2 = n4;
        }
        if (n3 > n4) {
            n3 = n4;
        }
        // Casting truncates toward zero, so 1.5 becomes 12000 and -2.0 becomes -16000, while the
        // 3.9 bound gives about 31200, below the signed 16-bit maximum of 32767.
        this.velocityX = (int)(n * 8000.0);
        this.velocityY = (int)(n2 * 8000.0);
        this.velocityZ = (int)(n3 * 8000.0);
    }
    
    @Override
    public void read(final PacketBuffer packetBuffer) {
        // Must mirror write: the type as a variable-length int, then X, Y and Z as shorts.
        this.type = packetBuffer.readVarInt();
        this.velocityX = packetBuffer.readShort();
        this.velocityY = packetBuffer.readShort();
        this.velocityZ = packetBuffer.readShort();
    }
    
    @Override
    public void write(final PacketBuffer packetBuffer) {
        packetBuffer.writeVarInt(this.type);
        packetBuffer.writeShort(this.velocityX);
        packetBuffer.writeShort(this.velocityY);
        packetBuffer.writeShort(this.velocityZ);
    }
    
    public void processPacket(final NodeVisitor2 visitor) {
        visitor.visit(this);
    }
    
    public int getType() {
        return this.type;
    }
    
    public int getX() {
        return this.velocityX;
    }
    
    public int getY() {
        return this.velocityY;
    }
    
    public int getZ() {
        return this.velocityZ;
    }
    
    /**
     * Setters store values as given, with no clamping or scaling, so callers pass already-scaled
     * units.
     */
    public void setX(final int x) {
        this.velocityX = x;
    }
    
    public void setY(final int y) {
        this.velocityY = y;
    }
    
    public void setZ(final int z) {
        this.velocityZ = z;
    }
    
    @Override
    public void visit(final ValueVisitor2 visitor) {
        this.processPacket((NodeVisitor2)visitor);
    }
}
