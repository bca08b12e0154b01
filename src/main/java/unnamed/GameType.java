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

    /**
     * Sets a player's abilities to this mode's: creative (SECOND) may fly, takes no damage and uses
     * up nothing; spectator (FOURTH) flies and takes no damage; adventure and spectator may not
     * edit blocks; survival and adventure fly no more.
     */
    public void configure(ThresholdSettings abilities) {
        if (this == SECOND) {
            abilities.dirty = true;
            abilities.hidden = true;
            abilities.active = true;
        } else if (this == FOURTH) {
            abilities.dirty = true;
            abilities.hidden = false;
            abilities.active = true;
            abilities.locked = true;
        } else {
            abilities.dirty = false;
            abilities.hidden = false;
            abilities.active = false;
            abilities.locked = false;
        }
        abilities.ready = this != THIRD && this != FOURTH;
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
