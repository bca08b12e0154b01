/*
 * Holds one marker record (an id, two one-byte coordinates, a count and a visibility flag) that is
 * built from a StackCount and serialized to and from a PacketBuffer. write and read use the same
 * field order (varint, byte, byte, varint, byte), so any change to one must be made in the other.
 */
package unnamed;

public class MapMarkerData
implements Processor {
    private int markerId;
    private byte posX;
    private byte posY;
    private int count;
    private byte visible;
    private static final String CLASS_ID = "CL_00001343";

    public MapMarkerData() {
    }

    public MapMarkerData(int n, StackCount stackCount) {
        this.markerId = n;
        // Only the low 8 bits are kept. For example, 300 (0x12C) is stored as 44, and values from
        // 128 to 255 read back negative as signed bytes.
        this.posX = (byte)(stackCount.getCount() & 0xFF);
        this.posY = (byte)(stackCount.getClassId() & 0xFF);
        // Counts above the short range are clamped; isMaxed() reports this
        if (stackCount.getRemaining() > Short.MAX_VALUE) {
            this.count = Short.MAX_VALUE;
        } else {
            this.count = stackCount.getRemaining();
        }
        // Stored as 1 or 0. isVisible treats any nonzero byte as true.
        this.visible = (byte)(stackCount.isBlueFactor() ? 1 : 0);
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeVarInt(this.markerId);
        packetBuffer.writeByte(this.posX);
        packetBuffer.writeByte(this.posY);
        packetBuffer.writeVarInt(this.count);
        packetBuffer.writeByte(this.visible);
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        this.markerId = packetBuffer.readVarInt();
        this.posX = packetBuffer.readByte();
        this.posY = packetBuffer.readByte();
        // A count read from the buffer is not clamped, so isMaxed is true only when it is exactly
        // 32767.
        this.count = packetBuffer.readVarInt();
        this.visible = packetBuffer.readByte();
    }

    public boolean isMaxed() {
        return this.count == Short.MAX_VALUE;
    }

    public void accept(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public int getMarkerId() {
        return this.markerId;
    }

    public byte getPosX() {
        return this.posX;
    }

    public byte getPosY() {
        return this.posY;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isVisible() {
        return this.visible != 0;
    }

    @Override
    public void visit(ValueVisitor2 valueVisitor) {
        // The cast throws ClassCastException unless the visitor also implements NodeVisitor2.
        this.accept((NodeVisitor2)valueVisitor);
    }
}
