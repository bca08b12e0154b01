package unnamed;

/**
 * Modifier held together with a module's key: a binding outside NONE fires only while one of its
 * category's keys (LWJGL codes) is held.
 */
public enum KeyCategory {
    NONE(),
    SHIFT(42, 54),
    CTRL(29, 157),
    ALT(56, 184);

    private final int[] keyCodes;

    KeyCategory(int... keyCodes) {
        this.keyCodes = keyCodes;
    }

    public int[] getKeyCodes() {
        return keyCodes;
    }

    /** Case-insensitive; an unknown name gives NONE. */
    public static KeyCategory byName(String name) {
        for (KeyCategory category : values()) {
            if (category.name().equalsIgnoreCase(name)) {
                return category;
            }
        }
        return NONE;
    }
}
