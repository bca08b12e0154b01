/*
 * Carries a version, difficulty, game type and listener as a packet. read fills the fields from a
 * buffer and write emits them in the same order: an int, two one-byte ids, then the listener's
 * name as a string.
 */
package unnamed;

public class SettingsEntry implements Processor {

	private int version;

	private Difficulty material;

	private GameType gameType;

	private Listener2 listener;

	private static final String CLASS_ID = "CL_00001322";

	public SettingsEntry() {
	}

	public SettingsEntry(int version, Difficulty material, Listener2 listener, GameType gameType) {
		this.version = version;
		this.material = material;
		this.gameType = gameType;
		this.listener = listener;
	}

	/**
	 * The visitor's overload for SettingsEntry handles this object.
	 */
	public void accept(NodeVisitor2 c) {
		c.visit(this);
	}

	@Override
	public void read(PacketBuffer c) {
		// The read order must match write exactly, or each later field is taken from the wrong
		// bytes.
		version = c.readInt();
		material = Difficulty.byId(c.readUnsignedByte());
		gameType = GameType.byId(c.readUnsignedByte());
		listener = Listener2.byName(c.readString(16));
		// Fall back to the default when the name is unknown
		if(listener==null){ 
			listener = Listener2.DEFAULT;
		}
	}

	@Override
	public void write(PacketBuffer c) {
		c.writeInt(version);
		c.writeByte(material.getId());
		c.writeByte(gameType.getId());
		c.writeString(listener.getName());
	}

	public int getVersion() {
		return version;
	}

	public Difficulty getMaterial() {
		return material;
	}

	public GameType getGameType() {
		return gameType;
	}

	public Listener2 getListener() {
		return listener;
	}

	@Override
	public void visit(ValueVisitor2 c) {
		// Throws ClassCastException when the visitor is not a NodeVisitor2.
		accept((NodeVisitor2) c);
	}

}
