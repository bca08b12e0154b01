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

    /** The kind a stack of the food is, by its metadata; unknown metadata is the first kind. */
    public static SpawnGroups fromStack(ItemStack stack) {
        for (SpawnGroups group : values()) {
            if (group.key == stack.getDamage()) {
                return group;
            }
        }
        return UNSPECIFIED;
    }

    public int getKey() {
        return this.key;
    }

    /** The kind's part of the item's name. */
    public String getGroup() {
        return this.name().toLowerCase();
    }

    /** What the raw and the cooked food fill, and their saturation (chosen for this build). */
    public int isDefault() {
        return 2;
    }

    public int isCustom() {
        return 5;
    }

    public float getDefaultRate() {
        return 0.1F;
    }

    public float getSpawnRate() {
        return 0.6F;
    }
}
