package unnamed;

/**
 * Start, stop, pause and resume operations plus a running-state query.
 */
public interface Lifecycle {

    public abstract boolean isRunning();

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();
}
