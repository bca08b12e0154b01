package unnamed;

/** Thrown when the parent chain of a block model loops back on itself. */
public class CycleDetectedException extends RuntimeException {
}
