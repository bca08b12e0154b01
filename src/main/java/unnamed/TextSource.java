package unnamed;

import java.io.Serializable;

/** Read-only view of a char-keyed object map: reads go to the wrapped map, its cursor refuses writes and removal. */
public class TextSource implements Serializable {
	private static final long serialVersionUID = 1L;
	final CharListener content;

	public TextSource(CharListener content) {
		this.content = content;
	}

	public int size() {
		return content.size();
	}

	public Object get(char key) {
		return content.get(key);
	}

	public ValueAccessor iterator() {
		return new CharIteratorWrapper2(this);
	}
}
