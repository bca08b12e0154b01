package unnamed;

/**
 * The game mode of a world or player: survival (FIRST), creative (SECOND), adventure (THIRD) and
 * spectator (FOURTH), each with the id stored in saves and packets; NOT_SET (-1) before one is chosen.
 */
public enum GameType {
    NOT_SET(-1),
    FIRST(0),
    SECOND(1),
    THIRD(2),
    FOURTH(3);

    /** The spectator mode under the name the player list and its order use. */
    public static final GameType SPECTATOR = FOURTH;

    private final int id;

    GameType(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /** The mode's name as commands take it: the constant's name in lower case (chosen for this build). */
    public String getName() {
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The mode with that id; FIRST for an unknown id. */
    public static GameType byId(int id) {
        for (GameType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return FIRST;
    }
}
