package unnamed;

/**
 * A module's hooks: set-up, toggle, on enable and on disable, plus its active state.
 */
public interface Lifecycle {

    public abstract boolean isActive();

    public abstract void initialize();

    public abstract void begin();

    public abstract void process();

    public abstract void finish();
}
