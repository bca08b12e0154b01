/*
 * Holds a widget's id, fixed-point position, byte-sized angles, a type and a fade value, and
 * encodes them to and from a PacketBuffer. The three-argument constructor does the scaling; when
 * fade is positive it also stores clamped motion scaled by 8000. read and write use the same field
 * order, and both handle the three motion shorts only when data is positive, so data decides the
 * encoded length. Visiting by either visitor type ends at the NodeVisitor2 overload.
 */
package unnamed;

public class SkyColorSettings implements Processor {
    private int version;
    private int x;
    private int y;
    private int z;
    private int motionX;
    private int motionY;
    private int motionZ;
    private int pitch;
    private int yaw;
    private int type;
    private int data;
    private static final String CLASS_ID = "CL_00001276";

    public SkyColorSettings() {
    }

    public SkyColorSettings(AbstractAnimatedWidget widget, int type) {
        this(widget, type, 0);
    }

    public SkyColorSettings(AbstractAnimatedWidget widget, int type, int fade) {
        this.version = widget.getId();
        // Positions become fixed-point values with 32 steps per unit, so a posX of 1.5 gives 48.
        this.x = MathUtil.floor(widget.posX * 32.0);
        this.y = MathUtil.floor(widget.posY * 32.0);
        this.z = MathUtil.floor(widget.posZ * 32.0);
        // Degrees map to 256 steps per turn so the angle fits the single byte that write emits; 90
        // degrees gives 64.
        this.pitch = MathUtil.floor(widget.pitch * 256.0F / 360.0F);
        this.yaw = MathUtil.floor(widget.yaw * 256.0F / 360.0F);
        this.type = type;
        this.data = fade;
        // Motion fields stay zero unless fade is positive, which matches write emitting them only
        // in that case.
        if (fade > 0) {
            double anchorX = widget.motionX;
            double lookX = widget.motionY;
            double lookY = widget.motionZ;
            // clamp each component to [-3.9, 3.9] before encoding as a short
            double maxFade = 3.9;
            if (anchorX < -maxFade) anchorX = -maxFade;
            if (lookX < -maxFade) lookX = -maxFade;
            if (lookY < -maxFade) lookY = -maxFade;
            if (anchorX > maxFade) anchorX = maxFade;
            if (lookX > maxFade) lookX = maxFade;
            if (lookY > maxFade) lookY = maxFade;
            // After clamping, the largest value is 3.9 * 8000 = 31200, which still fits the signed
            // short range used by writeShort.
            this.motionX = (int) (anchorX * 8000.0);
            this.motionY = (int) (lookX * 8000.0);
            this.motionZ = (int) (lookY * 8000.0);
        }
    }

    @Override
    public void read(PacketBuffer in) {
        // This order must mirror write exactly, because changing one alone shifts every later
        // field.
        this.version = in.readVarInt();
        this.type = in.readByte();
        this.x = in.readInt();
        this.y = in.readInt();
        this.z = in.readInt();
        this.pitch = in.readByte();
        this.yaw = in.readByte();
        this.data = in.readInt();
        // Zero or negative data means no shorts are consumed, and the motion fields keep their
        // earlier values.
        if (this.data > 0) {
            this.motionX = in.readShort();
            this.motionY = in.readShort();
            this.motionZ = in.readShort();
        }
    }

    @Override
    public void write(PacketBuffer out) {
        out.writeVarInt(this.version);
        out.writeByte(this.type);
        out.writeInt(this.x);
        out.writeInt(this.y);
        out.writeInt(this.z);
        out.writeByte(this.pitch);
        out.writeByte(this.yaw);
        out.writeInt(this.data);
        if (this.data > 0) {
            out.writeShort(this.motionX);
            out.writeShort(this.motionY);
            out.writeShort(this.motionZ);
        }
    }

    public void visit(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public int getVersion() {
        return version;
    }

    /**
     * Getters return the stored encodings, such as scaled positions, not the widget's original
     * values.
     */
    public int getStartTime() {
        return x;
    }

    public int getEndTime() {
        return y;
    }

    public int getDuration() {
        return z;
    }

    public int getFadeIn() {
        return motionX;
    }

    public int getFadeOut() {
        return motionY;
    }

    public int getBlend() {
        return motionZ;
    }

    public int getRed() {
        return pitch;
    }

    public int getGreen() {
        return yaw;
    }

    public int getMode() {
        return type;
    }

    public int getIntensity() {
        return data;
    }

    /**
     * Each setter assigns the field that its parameter is named after.
     */
    public void setVersion(int x) {
        this.x = x;
    }

    public void setStartTime(int y) {
        this.y = y;
    }

    public void setEndTime(int z) {
        this.z = z;
    }

    public void setDuration(int motionX) {
        this.motionX = motionX;
    }

    public void setFadeIn(int motionY) {
        this.motionY = motionY;
    }

    public void setFadeOut(int motionZ) {
        this.motionZ = motionZ;
    }

    /**
     * A value of zero or below makes write drop the three motion shorts.
     */
    public void setBlend(int data) {
        this.data = data;
    }

    /**
     * The cast selects the NodeVisitor2 overload, and a visitor that is not a NodeVisitor2 fails
     * with ClassCastException.
     */
    @Override
    public void visit(ValueVisitor2 visitor) {
        visit((NodeVisitor2) visitor);
    }
}
