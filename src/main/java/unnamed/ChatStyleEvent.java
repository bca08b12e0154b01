/*
 * An unchangeable pair compared by value: equal events share class, action constant and an equal
 * or both-null value.
 */
package unnamed;

/**
 * What clicking a piece of text does: an action and its value, such as a command to run.
 */
public class ChatStyleEvent {
    private final ClickAction action;
    private final String value;

    public ChatStyleEvent(ClickAction action, String value) {
        this.action = action;
        this.value = value;
    }

    public ClickAction getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatStyleEvent other = (ChatStyleEvent) o;
        return action == other.action && (value != null ? value.equals(other.value) : other.value == null);
    }

    @Override
    public int hashCode() {
        // A null value counts as 0, so events equals accepts hash alike.
        return 31 * action.hashCode() + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // COMMAND with "/help" gives "COMMAND=/help".
        return action + "=" + value;
    }
}
