/*
 * Holds a labelled point whose coordinates are stored as integers in eighths, with a float range
 * and a brightness scaled by 63, and moves it through a packet buffer. read and write must handle
 * fields in the same order: label, x, y, z, range, brightness. The getters divide the stored
 * values back out.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

/**
 * A named point with a position, a range and a brightness that is read from and
 * written to a packet buffer. Coordinates are kept as fixed-point values in eighths.
 */
public class LightPoint implements Processor {
    private String label;
    private int x, y = Integer.MAX_VALUE, z;
    private float range;
    private int brightness;
    private static final String CLASS_ID = "CL_00001309";

    public LightPoint() {
    }

    public LightPoint(final String s, final double n, final double n2, final double n3, final float n4, final float n5) {
        label = Validate.notNull(s, StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), new Object[0]);
        // Truncates toward zero: 1.3 becomes (int) 10.4 = 10, read back as 1.25.
        x = (int) (n * 8.0);
        y = (int) (n2 * 8.0);
        z = (int) (n3 * 8.0);
        range = n4;
        // Brightness 0.5 gives (int) 31.5 = 31, and getBrightness returns 31 / 63, about 0.492.
        brightness = (int)(n5 * 63.0f);
        MathUtil.clamp(n5, 0.0f, 255.0f);
    }

    @Override
    public void read(final PacketBuffer packetBuffer) {
        label = packetBuffer.readString(256);
        x = packetBuffer.readInt();
        y = packetBuffer.readInt();
        z = packetBuffer.readInt();
        range = packetBuffer.readFloat();
        // Reads 0 to 255, matching the single byte that write emits.
        brightness = packetBuffer.readUnsignedByte();
    }

    @Override
    public void write(final PacketBuffer packetBuffer) {
        packetBuffer.writeString(label);
        packetBuffer.writeInt(x);
        packetBuffer.writeInt(y);
        packetBuffer.writeInt(z);
        packetBuffer.writeFloat(range);
        packetBuffer.writeByte(brightness);
    }

    public String getLabel() {
        return label;
    }

    public double getX() {
        return x / 8.0f;
    }

    public double getY() {
        return y / 8.0f;
    }

    public double getZ() {
        return z / 8.0f;
    }

    public float getRange() {
        return range;
    }

    public float getBrightness() {
        return brightness / 63.0f;
    }

    public void accept(final NodeVisitor2 nodeVisitor2) {
        nodeVisitor2.visit(this);
    }

    @Override
    public void visit(final ValueVisitor2 valueVisitor2) {
        // The cast means the visitor must also be a NodeVisitor2, or a ClassCastException is
        // thrown.
        accept((NodeVisitor2) valueVisitor2);
    }
}
