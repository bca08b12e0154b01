package unnamed;

/** A set of primitive longs, such as a long-keyed map's key set. */
public interface KeySet {
	SeedSource iterator();
}
