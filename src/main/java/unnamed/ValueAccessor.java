package unnamed;

/**
 * A class which wraps the reading/setting of a value.
 */
public interface ValueAccessor<V>
    extends Refreshable2
{
    /**
     * This char read does not depend on the type parameter V.
     */
    char getChar();

    V get();

    V set(V value);
}
