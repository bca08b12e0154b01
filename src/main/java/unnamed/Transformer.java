package unnamed;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface Transformer<T, R>
{
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t);
}
