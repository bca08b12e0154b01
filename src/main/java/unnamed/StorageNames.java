package unnamed;

/** Names of the add-on's stored data. */
public final class StorageNames {
    /** The add-on's folder under the game folder, holding its module and setting rows. */
    public static final String FOLDER = "addon";

    private StorageNames() {
    }
}
