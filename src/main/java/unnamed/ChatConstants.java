package unnamed;

/**
 * Which chat a client shows, sent in its settings packet by id (ids chosen for this build).
 */
public enum ChatConstants {
    FULL(0),
    SYSTEM(1),
    HIDDEN(2);

    private final int id;

    ChatConstants(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /** The visibility of the id; an unknown id shows the full chat. */
    public static ChatConstants fromId(int id) {
        for (ChatConstants value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        return FULL;
    }
}
