package unnamed;

import java.util.List;
import java.util.UUID;

/**
 * Carries one entity's snapshot between a sender, which builds it from an AbstractHighlightWidget,
 * and a receiver, which fills it through read.
 */
public class ColorSample
implements Processor {
    private int hue;
    private UUID profileId;
    private int saturation;
    private int brightness;
    private int alpha;
    private byte pitch;
    private byte yaw;
    private int count;
    private DataWatcher tags;
    private List entries;
    private static final String REGISTRY_KEY = "CL_00001281";

    public ColorSample() {
    }

    /**
     * The widget must actually be a ClientPlayer, or the cast to ClientPlayer throws
     * ClassCastException.
     */
    public ColorSample(AbstractHighlightWidget abstractHighlightWidget) {
        this.hue = abstractHighlightWidget.getId();
        this.profileId = ((ClientPlayer) abstractHighlightWidget).getProfile().getId();
        // Coordinates become fixed point in steps of 1/32, rounded down, so posX 10.5 gives 336
        // and -0.01 gives -1.
        this.saturation = MathUtil.floor(abstractHighlightWidget.posX * 32.0);
        this.brightness = MathUtil.floor(abstractHighlightWidget.posY * 32.0);
        this.alpha = MathUtil.floor(abstractHighlightWidget.posZ * 32.0);
        // angles are packed into a byte, 256 steps per full turn
        this.pitch = (byte)(int)(abstractHighlightWidget.yaw * 256.0f / 360.0f);
        // As above, 90 degrees gives 64, and 270 gives 192, which the byte cast stores as -64.
        this.yaw = (byte)(int)(abstractHighlightWidget.pitch * 256.0f / 360.0f);
        ItemStack packetListener = abstractHighlightWidget.inventory.getCurrentItem();
        // With no held item this sends 0; otherwise it sends the item's registry id, which write
        // then narrows to a short.
        this.count = packetListener == null ? 0 : EntryRegistry5.getId(packetListener.getItem());
        this.tags = abstractHighlightWidget.getDataWatcher();
    }

    /**
     * The field order must match read exactly, and tags must be set, so this works only on
     * instances built from a widget.
     */
    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeVarInt(this.hue);
        packetBuffer.writeUuid(this.profileId);
        packetBuffer.writeInt(this.saturation);
        packetBuffer.writeInt(this.brightness);
        packetBuffer.writeInt(this.alpha);
        packetBuffer.writeByte(this.pitch);
        packetBuffer.writeByte(this.yaw);
        packetBuffer.writeShort(this.count);
        this.tags.writeAll(packetBuffer);
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        // Fields are read in write's order, and the watcher data is decoded straight into entries,
        // which leaves tags unset.
        this.hue = packetBuffer.readVarInt();
        this.profileId = packetBuffer.readUuid();
        this.saturation = packetBuffer.readInt();
        this.brightness = packetBuffer.readInt();
        this.alpha = packetBuffer.readInt();
        this.pitch = packetBuffer.readByte();
        this.yaw = packetBuffer.readByte();
        this.count = packetBuffer.readShort();
        this.entries = DataWatcher.readEntries(packetBuffer);
    }

    @Override
    public void visit(ValueVisitor2 valueVisitor2) {
        // The visitor passed in must also be a NodeVisitor2, or the cast throws.
        this.accept((NodeVisitor2)valueVisitor2);
    }

    public void accept(NodeVisitor2 nodeVisitor2) {
        nodeVisitor2.visit(this);
    }

    /**
     * On the receiver, read has already filled entries; on the sender, they are taken from tags on
     * the first call and then cached.
     */
    public List getEntries() {
        if (this.entries == null) {
            this.entries = this.tags.getEntries();
        }
        return this.entries;
    }

    public int getHue() {
        return this.hue;
    }

    public UUID getProfileId() {
        return this.profileId;
    }

    public int getSaturation() {
        return this.saturation;
    }

    public int getBrightness() {
        return this.brightness;
    }

    public int getAlpha() {
        return this.alpha;
    }

    public byte getPitch() {
        return this.pitch;
    }

    public byte getYaw() {
        return this.yaw;
    }

    /**
     * count is read back as a signed short, so ids above 32767 return negative.
     */
    public int getCount() {
        return this.count;
    }
}
