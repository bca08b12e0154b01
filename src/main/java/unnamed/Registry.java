package unnamed;

/**
 * The delay timer of the add-on modules: a module acts once the given milliseconds have passed
 * since it last committed (an auto click, a repeated report).
 */
public class Registry extends Timer2 {
    /** True once at least delay milliseconds passed since the last commit. */
    public boolean tryApply(float delay) {
        return this.hasElapsed(delay);
    }

    public boolean getThreshold(float delay) {
        return this.hasElapsed(delay);
    }

    /** Starts the next wait from now. */
    public void commit() {
        this.reset();
    }

    public boolean hasReached(float delay) {
        return this.hasElapsed(delay);
    }
}
