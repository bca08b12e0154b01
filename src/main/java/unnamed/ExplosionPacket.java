/*
 * Holds an explosion's position, strength, radius and a set, and moves them to and from a
 * PacketBuffer. read and write use the same order: three doubles, two floats, then one byte packed
 * from the set. Visitors reach the packet through accept, and visit routes a ValueVisitor2 there
 * too.
 */
package unnamed;

import java.util.Set;

public class ExplosionPacket implements Processor {
    private static final String CLASS_ID = "CL_00001273";

    private double posX;
    private double posY;
    private double posZ;
    public float strength;
    public float radius;
    private Set affectedBlocks;

    public ExplosionPacket() { }

    /**
     * Keeps the given set reference itself, so later changes to that set show up when write runs.
     */
    public ExplosionPacket(double x, double y, double z, float f, float radius, Set set)
    {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.strength = f;
        this.radius = radius;
        this.affectedBlocks = set;
    }

    @Override
    public void read(PacketBuffer c)
    {
        // This order must match write exactly, or every later field would be decoded from the
        // wrong bytes.
        this.posX = c.readDouble();
        this.posY = c.readDouble();
        this.posZ = c.readDouble();
        this.strength = c.readFloat();
        this.radius = c.readFloat();
        // the set is packed into a single unsigned byte
        this.affectedBlocks = RelativeFlag.fromByte(c.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer c)
    {
        c.writeDouble(this.posX);
        c.writeDouble(this.posY);
        c.writeDouble(this.posZ);
        c.writeFloat(this.strength);
        c.writeFloat(this.radius);
        // The set is packed into one byte here, so it must survive RelativeFlag.fromByte when taken off
        // the buffer.
        c.writeByte(RelativeFlag.toByte(this.affectedBlocks));
    }

    public void accept(NodeVisitor2 c)
    {
        c.visit(this);
    }

    public double getPosX() {
        return posX;
    }

    public double getPosY() {
        return posY;
    }

    public double getPosZ() {
        return posZ;
    }

    public float getStrength() {
        return strength;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Returns the stored set itself, so callers share it with the packet.
     */
    public Set getAffectedBlocks() {
        return affectedBlocks;
    }

    @Override
    public void visit(ValueVisitor2 c)
    {
        // The cast needs the argument to also be a NodeVisitor2, or it throws ClassCastException;
        // otherwise the visitor gets visit(this) through accept.
        this.accept((NodeVisitor2) c);
    }
}
