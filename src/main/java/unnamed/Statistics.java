package unnamed;

/** The item-used statistics by item id, under the name the written book counts its use by (= Stats.USED). */
public final class Statistics {
    public static final RegistryKey[] ITEM_USE_STATS = Stats.USED;

    private Statistics() {
    }
}
