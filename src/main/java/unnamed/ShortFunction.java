package unnamed;

/** Turns a short value into another, as a map's transformValues applies it to every value. */
public interface ShortFunction {
    short execute(short value);
}
