package unnamed;

/**
 * The joined world's difficulty as the options hub shows it: the difficulty, whether it is locked
 * and whether the world is restricted (hardcore, where it never changes), and the world's name.
 * The hub reads the world's info and its source through getInfo() and getSource(), both this holder.
 */
public class DifficultySetting {
    private Difficulty status;
    private boolean locked;
    private final boolean restricted;
    private final String name;

    public DifficultySetting(String name, Difficulty status, boolean restricted) {
        this.name = name;
        this.status = status;
        this.restricted = restricted;
    }

    public Difficulty getStatus() {
        return this.status;
    }

    public void setStatus(Difficulty status) {
        this.status = status;
    }

    public DifficultySetting getInfo() {
        return this;
    }

    public DifficultySetting getSource() {
        return this;
    }

    public String getName() {
        return this.name;
    }

    public boolean isRestricted() {
        return this.restricted;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
