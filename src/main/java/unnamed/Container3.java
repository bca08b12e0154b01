package unnamed;

/** A set of primitive doubles, such as a double-keyed map's key set. */
public interface Container3 {
}
