/*
 * Holds a widget's id, position in 1/32-unit fixed point, yaw and pitch squeezed into bytes, and
 * its ground flag, and moves them to and from a PacketBuffer. It is filled either from a widget,
 * from raw values, or empty and then by read, and is dispatched through accept to a visitor.
 */
package unnamed;

public class ColorPacket implements Processor {
    private int red;
    private int green;
    private int blue;
    private int alpha;
    private byte hue;
    private byte saturation;
    private boolean enabled;
    private static final String classId = "CL_00001340";

    /**
     * Leaves every field zero or false so that read can fill them afterwards.
     */
    public ColorPacket() {
    }

    public ColorPacket(AbstractAnimatedWidget c) {
        this.red = c.getId();
        // stored as fixed-point values with 1/32 steps
        this.green = MathUtil.floor(c.posX * 32.0D);
        this.blue = MathUtil.floor(c.posY * 32.0D);
        this.alpha = MathUtil.floor(c.posZ * 32.0D);
        // degrees scaled to 256 steps to fit in a byte
        this.hue = (byte) (int) (c.yaw * 256.0F / 360.0F);
        // For example, pitch 90 gives 64, while 270 gives 192, which the byte cast stores as -64.
        this.saturation = (byte) (int) (c.pitch * 256.0F / 360.0F);
        this.enabled = c.onGround;
    }

    public ColorPacket(int red, int green, int blue, int alpha, byte hue, byte saturation, boolean enabled) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        this.hue = hue;
        this.saturation = saturation;
        this.enabled = enabled;
    }

    @Override
    public void read(PacketBuffer c) {
        // Must read fields in exactly the order write emits them: a var-int, three ints, two
        // bytes, then a boolean.
        this.red = c.readVarInt();
        this.green = c.readInt();
        this.blue = c.readInt();
        this.alpha = c.readInt();
        this.hue = c.readByte();
        this.saturation = c.readByte();
        this.enabled = c.readBoolean();
    }

    @Override
    public void write(PacketBuffer c) {
        c.writeVarInt(this.red);
        c.writeInt(this.green);
        c.writeInt(this.blue);
        c.writeInt(this.alpha);
        c.writeByte(this.hue);
        c.writeByte(this.saturation);
        c.writeBoolean(this.enabled);
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // The cast throws ClassCastException if the visitor is not also a NodeVisitor2.
        this.accept((NodeVisitor2) c);
    }

    public void accept(NodeVisitor2 c) {
        c.visit(this);
    }

    public int getRed() {
        return this.red;
    }

    public int getGreen() {
        return this.green;
    }

    public int getBlue() {
        return this.blue;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public byte getHue() {
        return this.hue;
    }

    public byte getSaturation() {
        return this.saturation;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
