package unnamed;

/**
 * The game's difficulty, sent in the join game and difficulty packets by its id.
 * Ids chosen for this build.
 */
public enum Difficulty {
    PEACEFUL(0),
    EASY(1),
    NORMAL(2),
    HARD(3);

    private final int id;

    Difficulty(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /** The translation key of its name (keys chosen for this build). */
    public String getName() {
        return "options.difficulty." + this.name().toLowerCase();
    }

    /** The difficulty of the given id, wrapping ids past the last. */
    public static Difficulty byId(int id) {
        return values()[id % values().length];
    }
}
