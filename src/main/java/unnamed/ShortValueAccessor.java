package unnamed;

/**
 * Accessor which provides byte- and short-specific methods.
 */
public interface ShortValueAccessor
    extends Refreshable2
{
    byte getByte();

    short getShort();

    /**
     * Returns a short rather than void, like set in ValueAccessor.
     */
    short setShort(short value);
}
