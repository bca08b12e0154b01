package unnamed;

public interface Handle<K> extends Refreshable2 {
    K getKey();

    long getAmount();

    /**
     * Takes and returns long, the same type getAmount reports.
     */
    long setAmount(long amount);
}
