package unnamed;

public interface Cursor3 extends Refreshable2
{
    /**
     * The position is a long, so it can exceed the int range.
     */
    public long getPosition();

    public byte getMode();

    public byte remap(byte value);
}
