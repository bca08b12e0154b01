package unnamed;

/** A set of primitive bytes, such as a byte-keyed map's key set. */
public interface ByteSet {
	ByteReader iterator();
}
