package unnamed;

/**
 * The actions of a click event. Only valid actions are read from a message's JSON: opening a
 * local file is kept to links the client makes itself.
 */
public enum ClickAction {
    COMMAND(true),
    OPEN_URL(true),
    OPEN_FILE(false);

    private final boolean valid;

    ClickAction(boolean valid) {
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
    public static ClickAction byName(String name) {
        for (ClickAction action : values()) {
            if (action.getName().equals(name)) {
                return action;
            }
        }
        return null;
    }
}
