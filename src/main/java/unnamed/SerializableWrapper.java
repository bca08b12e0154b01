/*
 * Serializable Collection4 wrapper whose equality and hash come from the wrapped instance.
 */
package unnamed;

import java.io.Serializable;

public class SerializableWrapper extends Sequence2 implements Collection4, Serializable {
	private static final long serialVersionUID = -9215047833775013803L;
	public SerializableWrapper(Collection4 wrapped) {
		super(wrapped);
	}
	@Override
	public boolean equals(Object other) {
		// Apart from identity, equality follows the wrapped object's own equals.
		return other == this || wrapped.equals(other);
	}
	@Override
	public int hashCode() {
		return wrapped.hashCode();
	}
}
