package unnamed;

/** Marker argument of the constructors nested generators (RandomBlockPlacer) open to their owner; never holds a value. */
class SyntheticAccessor {
    SyntheticAccessor() {
    }
}
