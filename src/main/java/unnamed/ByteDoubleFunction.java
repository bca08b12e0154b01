package unnamed;

/** Turns a double value into another, as a map's transformValues applies it to every value. */
public interface ByteDoubleFunction {
    double execute(double value);
}
