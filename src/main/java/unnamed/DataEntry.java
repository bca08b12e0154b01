/*
 * Reads and writes one fixed record of settings on a PacketBuffer: an int, a byte that packs a
 * flag with a game type id, three single bytes, a string of at most 16 characters, and a boolean.
 * read and write must keep the same field order and widths, or every later field is misread.
 * Visiting is forwarded through accept to a NodeVisitor2.
 */
package unnamed;

public class DataEntry
        implements Processor {
    private int dataVersion;
    private boolean flag;
    private GameType gameType;
    private int slot;
    private Difficulty material;
    private int level;
    private Listener2 listener;
    private boolean extra;
    private static final String classId = "CL_00001310";

    public DataEntry() {
    }

    public DataEntry(int dataVersion, GameType gameType, boolean flag, int slot, Difficulty material, int level, Listener2 listener, boolean extra) {
        this.dataVersion = dataVersion;
        this.slot = slot;
        this.material = material;
        this.gameType = gameType;
        this.level = level;
        this.flag = flag;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public void read(PacketBuffer buffer) {
        // Fills the fields from the buffer in the same order write emits them.
        this.dataVersion = buffer.readInt();
        short flags = buffer.readUnsignedByte();
        // bit 8 carries the flag, the remaining bits the game type id
        this.flag = (flags & 8) == 8;
        // Masking with -9 clears only the 8 bit, so a byte of 10 gives flag true and game type id
        // 2.
        this.gameType = GameType.byId(flags & -9);
        // slot comes back as a signed byte, so its range is -128 to 127.
        this.slot = buffer.readByte();
        this.material = Difficulty.byId(buffer.readUnsignedByte());
        this.level = buffer.readUnsignedByte();
        this.listener = Listener2.byName(buffer.readString(16));
        // A name that matches no Listener2 falls back to DEFAULT, so write can later call getName
        // without a null listener.
        if (this.listener == null) {
            this.listener = Listener2.DEFAULT;
        }
        this.extra = buffer.readBoolean();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeInt(this.dataVersion);
        // A game type id that already has the 8 bit set would read back with flag true.
        int flags = this.gameType.getId();
        if (this.flag) {
            flags |= 8;
        }
        buffer.writeByte(flags);
        buffer.writeByte(this.slot);
        buffer.writeByte(this.material.getId());
        // Only the low 8 bits are written, and read treats them as unsigned, so level round-trips
        // only for 0 to 255.
        buffer.writeByte(this.level);
        buffer.writeString(this.listener.getName());
        buffer.writeBoolean(this.extra);
    }

    public void accept(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public int getDataVersion() {
        return this.dataVersion;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    public int getSlot() {
        return this.slot;
    }

    public Difficulty getMaterial() {
        return this.material;
    }

    public int getLevel() {
        return this.level;
    }

    public Listener2 getListener() {
        return this.listener;
    }

    public boolean isExtra() {
        return this.extra;
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        // The cast throws ClassCastException if the visitor is not a NodeVisitor2.
        this.accept((NodeVisitor2)visitor);
    }
}
