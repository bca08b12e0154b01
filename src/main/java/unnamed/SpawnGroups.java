package unnamed;

/**
 * The kinds of one food item, kept as its metadata (key). Only enabled kinds can be cooked: the
 * smelting table pairs each with the cooked item of the same metadata (getWeight). Kinds, keys
 * and flags chosen for this build.
 */
public enum SpawnGroups {
    UNSPECIFIED(0, true),
    SECOND(1, true),
    THIRD(2, false);

    private final int key;
    private final boolean enabled;

    SpawnGroups(int key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    /** The metadata the kind's raw and cooked stacks carry. */
    public int getWeight() {
        return this.key;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
