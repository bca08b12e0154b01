/*
 * Defines a registry key for one progress node placed on a grid by column and row, with an
 * optional parent node and an item stack as its icon. Each constructed node widens the shared
 * bounds in ProgressNodeList, and registerNode adds it to ProgressNodeList.nodes. Its display name
 * is coloured by the special flag, and its description comes from a translation key built from the
 * name. Setters return the node so calls can be chained.
 */
package unnamed;

public class ProgressNode extends RegistryKey {

	public final int column;

	public final int row;

	public final ProgressNode parent;

	private final String translationKey;

	private Translator translator;

	public final ItemStack itemStack;

	private boolean special;

	private static final String classId = "CL_00001466";

	public ProgressNode(String id, String name, int column, int row, EntryRegistry5 entry, ProgressNode parent) {
		this(id, name, column, row, new ItemStack(entry), parent);
	}

	public ProgressNode(String id, String name, int column, int row, Box box, ProgressNode parent) {
		this(id, name, column, row, new ItemStack(box), parent);
	}

	/**
	 * The entry and box constructors wrap their argument in a new ItemStack and delegate here.
	 */
	public ProgressNode(String id, String name, int column, int row, ItemStack itemStack, ProgressNode parent) {
		super(id, new FormattedText(StringDecoder.decode("Yzk1MTRlOGU1NGFiMWI1Y2IzYTAyZDdkZWMzZWE5ODE1ZDI1OWQyNzU0SOSC") + name));
		this.itemStack = itemStack;
		// The key has the same prefix as the display text, with the name and a suffix appended.
		this.translationKey = StringDecoder.decode("Yzk1MTRlOGU1NGFiMWI1Y2IzYTAyZDdkZWMzZWE5ODE1ZDI1OWQyNzU0SOSC")
				+ name
				+ StringDecoder.decode("NTM1MDc4MWQyNWQ2N2U1MDIzZjlkM2I1MDAzNTBkN2YyMDA4ZTY4MDg1NTljSOSC");
		this.column = column;
		this.row = row;

		// Widen the shared layout bounds so they include this node.
		if (column < ProgressNodeList.minColumn) {
			ProgressNodeList.minColumn = column;
		}

		if (row < ProgressNodeList.minRow) {
			ProgressNodeList.minRow = row;
		}

		// Bounds only grow, so a node at column 7 raises maxColumn to 7 if it was 5, and later
		// nodes never shrink it.
		if (column > ProgressNodeList.maxColumn) {
			ProgressNodeList.maxColumn = column;
		}

		if (row > ProgressNodeList.maxRow) {
			ProgressNodeList.maxRow = row;
		}

		this.parent = parent;
	}

	public ProgressNode setStandalone() {
				flagged = true;
		return this;
	}

	public ProgressNode setSpecial() {
		this.special = true;
		return this;
	}

	public ProgressNode registerNode() {
		// Calls super.register rather than register, since register is overridden to call this
		// method and would recurse.
		super.register();
		ProgressNodeList.nodes.add(this);
		return this;
	}

	@Override
	public boolean isFlagged() {
		// Reports true whether or not setStandalone was called.
		return true;
	}

	@Override
	public ElementCollection buildElement() {
		ElementCollection displayName = super.buildElement();
		displayName.first().setColor(isSpecial() ? Messages2.DARK_PURPLE : Messages2.GREEN); // colours chosen for this build
		return displayName;
	}

	public ProgressNode setNodeType(Class type) {
		// Goes to the superclass directly because setValueClass is overridden to call this method.
		return (ProgressNode) super.setValueClass(type);
	}

	public String getDescription() {
		// Without a translator, the plain translated text is returned.
		return this.translator != null
				? this.translator.format(Messages.translate(this.translationKey))
				: Messages.translate(this.translationKey);
	}

	public ProgressNode setTranslator(Translator translator) {
		this.translator = translator;
		return this;
	}

	public boolean isSpecial() {
		return this.special;
	}

	@Override
	public RegistryKey setValueClass(Class type) {
		return this.setNodeType(type);
	}

	@Override
	public RegistryKey register() {
		return this.registerNode();
	}

	@Override
	public RegistryKey setFlagged() {
		return this.setStandalone();
	}
}
