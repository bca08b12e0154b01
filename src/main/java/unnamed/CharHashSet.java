package unnamed;

/** A set of primitive chars, such as a char-keyed map's key set. */
public interface CharHashSet {
}
