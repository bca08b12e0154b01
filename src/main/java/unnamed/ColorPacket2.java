/*
 * Packs a particle emitter's id, a saturation code, position, three angles, clamped motion and a
 * data watcher into fixed-width fields, then serializes them. The emitter constructor converts
 * each value to its wire form, and read and write must keep the same field order and widths. After
 * read, entries holds the decoded list; an emitter-built instance keeps tagCache, and getEntries
 * pulls entries from it on first use.
 */
package unnamed;

import java.util.List;

public class ColorPacket2 implements Processor {
    private int hue, saturation, lightness, alpha, tint;
    private int red, green, blue;
    private byte hueByte, saturationByte, lightnessByte;
    private DataWatcher tagCache;
    private List entries;
    private static final String REGISTRY_NAME = "CL_00001279";

    public ColorPacket2() {
    }

    public ColorPacket2(ParticleEmitter c) {
        this.hue = c.getId();
        this.saturation = (byte) ColorUtil.encodeSaturation(c);
        // Positions are stored as fixed point with 1/32 resolution, so posX 1.5 becomes 48; floor
        // rounds negative values down.
        this.lightness = MathUtil.floor(c.posX * 32.0D);
        this.alpha = MathUtil.floor(c.posY * 32.0D);
        this.tint = MathUtil.floor(c.posZ * 32.0D);
        // Angles map 360 degrees onto 256 steps: yaw 90 gives 64, and yaw 270 gives 192, which
        // wraps to -64 in the byte.
        this.hueByte = (byte) ((int) (c.yaw * 256.0F / 360.0F));
        this.saturationByte = (byte) ((int) (c.pitch * 256.0F / 360.0F));
        this.lightnessByte = (byte) ((int) (c.headYaw * 256.0F / 360.0F));

        // Offsets are clamped to [-bound, bound] so they fit in a short after scaling.
        double bound = 3.9D;
        double offsetX = c.motionX;
        double offsetY = c.motionY;
        double offsetZ = c.motionZ;

        if (offsetX < -bound) offsetX = -bound;
        if (offsetY < -bound) offsetY = -bound;
        if (offsetZ < -bound) offsetZ = -bound;

        if (offsetX > bound) offsetX = bound;
        if (offsetY > bound) offsetY = bound;
        if (offsetZ > bound) offsetZ = bound;

        // The 3.9 bound times 8000 is at most 31200, which fits a signed short; a motion of 0.5
        // becomes 4000.
        this.red = (int) (offsetX * 8000.0D);
        this.green = (int) (offsetY * 8000.0D);
        this.blue = (int) (offsetZ * 8000.0D);

        this.tagCache = c.getDataWatcher();
    }

    @Override
    public void read(PacketBuffer c) {
        this.hue = c.readVarInt();
        // The mask makes the byte read as 0 to 255 instead of a negative value.
        this.saturation = c.readByte() & 0x000000FF;

        this.lightness = c.readInt();
        this.alpha = c.readInt();
        this.tint = c.readInt();

        this.hueByte = c.readByte();
        this.saturationByte = c.readByte();
        this.lightnessByte = c.readByte();
        this.red = c.readShort();
        this.green = c.readShort();
        this.blue = c.readShort();

        this.entries = DataWatcher.readEntries(c);
    }

    @Override
    public void write(PacketBuffer c) {
        c.writeVarInt(this.hue);
        c.writeByte(this.saturation & 0x000000FF);

        c.writeInt(this.lightness);
        c.writeInt(this.alpha);
        c.writeInt(this.tint);

        c.writeByte(this.hueByte);
        c.writeByte(this.saturationByte);
        c.writeByte(this.lightnessByte);
        c.writeShort(this.red);
        c.writeShort(this.green);
        c.writeShort(this.blue);

        // This relies on tagCache, which only the emitter constructor sets.
        this.tagCache.writeAll(c);
    }

    public void applyTo(NodeVisitor2 c) {
        c.visit(this);
    }

    /**
     * Entries decoded by read are returned as they are; otherwise the first call copies them from
     * tagCache and keeps them.
     */
    public List getEntries() {
        if (this.entries == null) {
            this.entries = this.tagCache.getEntries();
        }

        return this.entries;
    }

    public int getHue() {
        return this.hue;
    }

    public int getSaturation() {
        return this.saturation;
    }

    public int getLightness() {
        return this.lightness;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public int getTint() {
        return this.tint;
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

    public byte getHueByte() {
        return this.hueByte;
    }

    public byte getSaturationByte() {
        return this.saturationByte;
    }

    public byte getLightnessByte() {
        return this.lightnessByte;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // The cast means the visitor passed in must also be a NodeVisitor2, or a
        // ClassCastException is thrown.
        this.applyTo((NodeVisitor2) c);
    }
}
