package unnamed;

public interface Handle<K> extends Refreshable2 {
    K getKey();

    long getAmount();

    /**
     * Takes and returns long, the same type getAmount reports.
     */
    long setAmount(long amount);

    /** Moves on (refresh under the name the boxed entry walk uses). */
    default void advance() {
        refresh();
    }

    default K getValue() {
        return getKey();
    }

    default long key() {
        return getAmount();
    }
}
