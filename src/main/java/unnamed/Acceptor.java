package unnamed;

/** Visitor of the entries of a byte-keyed object map (BackingMap10); false stops the walk. */
public interface Acceptor {
	boolean accept(byte key, Object value);
}
