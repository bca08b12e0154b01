package unnamed;

/** Form in which a stored object's exposed fields are written. */
public enum DataFormat {
    JSON
}
