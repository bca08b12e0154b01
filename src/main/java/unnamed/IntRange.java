/*
 * Holds a lower and an upper int bound and tests whether a value lies between them, both ends
 * inclusive.
 */
package unnamed;

public class IntRange
{
    public IntRange(int i, int capacity)
    {
        size = i;
        this.capacity = capacity;
    }

    // A negative bound means that side is unbounded.
    public boolean isOutOfRange(int i)
    {
        // Returns false below a set lower bound, else true unless a set upper bound is exceeded;
        // with 2 and 5, input 1 gives false, 3 true, 7 false.
        return size >= 0 && i < size ? false : capacity < 0 || i <= capacity;

    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append(StringDecoder.decode("ZmY5NzI3YWI0MDcxZTg0NzBiY2RjOWJhN2I1NTI0MWQ3SOSC")).append(size).append(StringDecoder.decode("YTdjNjgwYmEwNzQ0NzQxM2QyY2E3N2Q4ZjFjYTEwNWMwN2Y0MjhhSOSC")).append(capacity).toString();
    }

    private int  size = -1;
    private int  capacity = -1;
}
