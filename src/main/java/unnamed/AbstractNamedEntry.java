/*
 * Base for a Transformable that wraps another Transformable under a required name and a fixed
 * weight, with an enabled flag that can be changed later. Identity rests on the name alone:
 * entries with equal names are equal and hash alike, whatever their delegate, weight or flag.
 */
package unnamed;

public abstract class AbstractNamedEntry implements Transformable {
    private final Transformable delegate;
    private final String name;
    private final double weight;
    /**
     * Starts false, so a new entry reports disabled until setEnabled(true) is called.
     */
    private boolean enabled;

    protected AbstractNamedEntry(Transformable delegate, String name, double weight) {
        this.delegate = delegate;
        this.name = name;
        this.weight = weight;
        // A null name is rejected because hashCode and equals dereference it.
        if (name == null) {
            throw new IllegalArgumentException(StringDecoder.decode("YzI3MjdhZTcwMDJhYTg2MzljNzRiMWJhMjM0YTQwMmQwZjI0Yzk5NTJlSOSC"));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public AbstractNamedEntry setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public Transformable getDelegate() {
        return delegate;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Transformable && name.equals(((Transformable) other).getName());
    }

    private static final String CLASS_ID = "CL_00001565";
}
