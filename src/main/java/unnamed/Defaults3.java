package unnamed;

/**
 * The actions of a hover event, read from and written to a message's JSON by name.
 */
public enum Defaults3 {
    TITLE(true);

    private final boolean valid;

    Defaults3(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public String getName() {
        return name().toLowerCase();
    }

    /**
     * Gives null for a name no action has.
     */
    public static Defaults3 byName(String name) {
        for (Defaults3 action : values()) {
            if (action.getName().equals(name)) {
                return action;
            }
        }
        return null;
    }
}
