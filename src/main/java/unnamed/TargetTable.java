package unnamed;

/** The item-used statistics by item id, under the name the writable book counts its use by (= Stats.USED). */
public final class TargetTable {
    public static final RegistryKey[] targets = Stats.USED;

    private TargetTable() {
    }
}
