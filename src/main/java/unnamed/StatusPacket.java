package unnamed;

public class StatusPacket implements Processor {

	private String name;
	private String value;
	private ObjectiveRenderType category;
	private int type;

	private final static String classId = "CL_00001333";

	public StatusPacket() {
	}

	public StatusPacket(LabelledOptions categories, int theType) {
		name = categories.getName();
		value = categories.getTitle();
		category = categories.getCategory();
		type = theType;
	}

	@Override
	public void read(PacketBuffer in) {
		// Read order mirrors write(): name, type, then value and category; change both together.
		name = in.readString(16);
		type = in.readByte();
		// only types 0 and 2 carry a value and a category
		if (type == 0 || type == 2) {
			value = in.readString(32);
			category = ObjectiveRenderType.fromValue(in.readString(16));
		}
	}

	@Override
	public void write(PacketBuffer out) {
		out.writeString(name);
		out.writeByte(type);
		// only types 0 and 2 carry a value and a category
		if (type == 0 || type == 2) {
			out.writeString(value);
			// ObjectiveRenderType must be set for types 0 and 2, or this throws NullPointerException.
			out.writeString(category.getValue());
		}
	}

	@Override
	public void visit(ValueVisitor2 visitor) {
		// A visitor that is not a NodeVisitor2 fails here with ClassCastException.
		this.accept((NodeVisitor2) visitor);
	}

	public void accept(NodeVisitor2 handler) {
		handler.visit(this);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the category
	 */
	public ObjectiveRenderType getCategory() {
		return category;
	}
}
