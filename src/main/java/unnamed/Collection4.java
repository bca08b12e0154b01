package unnamed;

/** A set of primitive shorts, such as a short-keyed map's key set. */
public interface Collection4 {
	ShortProvider iterator();
}
