package unnamed;

public interface Cursor3 extends Refreshable2
{
    /**
     * The position is a long, so it can exceed the int range.
     */
    public default long getPosition() { return getLong(); }

    public default byte getMode() { return getByte(); }

    public default byte remap(byte value) { return setByte(value); }

    /*
     * The same steps under the names read-only cursors use (getLong = getPosition, getByte =
     * getMode, setByte = remap, advance = refresh): a cursor implements one name of each pair.
     */
    default long getLong() {
        return getPosition();
    }

    default byte getByte() {
        return getMode();
    }

    default byte setByte(byte value) {
        return remap(value);
    }

    default void advance() {
        refresh();
    }

    @Override
    default void refresh() {
        advance();
    }
}
