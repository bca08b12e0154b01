package unnamed;

/** A set of primitive floats, such as a float-keyed map's key set. */
public interface FloatSet {
}
