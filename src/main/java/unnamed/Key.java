package unnamed;

/** A block state as one number (Box state ids) and back, as the enderman keeps its carried block. */
public final class Key {
    private Key() {
    }

    public static int getByKey(KeyedStore state) {
        return Box.getStateId(state);
    }

    public static KeyedStore fromKey(int key) {
        return Box.getStateById(key);
    }
}
