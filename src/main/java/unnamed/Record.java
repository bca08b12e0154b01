/*
 * Mutable bean grouping a style collection, a profile holder, a named count and a name. Setters
 * store each value as given with no checks, so null or empty values pass straight through to the
 * getters.
 */
package unnamed;

public class Record {

	private ElementCollection style;
	private GameProfileHolder holder;
	private NamedCount namedCount;
	private String text;
	private static final String classId = "CL_00001385";

	public ElementCollection getStyle() {
		return this.style;
	}

	public void setStyle(ElementCollection maybeEmptyStyle) {
		this.style = maybeEmptyStyle;
	}

	public GameProfileHolder getHolder() {
		return this.holder;
	}

	public void setHolder(GameProfileHolder maybeNullProfile) {
		this.holder = maybeNullProfile;
	}

	public NamedCount getNamedCount() {
		return this.namedCount;
	}

	public void setNamedCount(NamedCount namedCount) {
		this.namedCount = namedCount;
	}

	/**
	 * The name is kept in the text field, which getName reads back.
	 */
	public void setName(String string) {
		this.text = string;
	}

	public String getName() {
		return this.text;
	}
}
