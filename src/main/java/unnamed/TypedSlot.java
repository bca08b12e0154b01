/*
 * Extends an integer holder with a class, an index and a depth, and renders all four as one line
 * of text.
 */
package unnamed;

public class TypedSlot extends IntHolder
{

    public Class type;
    public int index;
    public int depth;
    private static final String ID = "CL_00000161";

    public TypedSlot(Class type, int value, int index, int depth)
    {
        // Passes the value to the parent, whose value field toString later reads.
        super(value);
        this.type = type;
        this.index = index;
        this.depth = depth;
    }

    /**
     * Output order is the type's simple name, index, depth, then the inherited value, joined by
     * separators decoded on each call.
     */
    @Override
    public String toString()
    {
        // separators are stored encoded and decoded at runtime
        return (new StringBuilder()).append(type.getSimpleName()).append(StringDecoder.decode("MzVkZTA1NDdlM2U1ZjkzZWJmMzI1YzkwODA4Njg3ZjVjSOSC")).append(index).append(StringDecoder.decode("YTM0ZmFkODRkNmQ3Y2Y5Y2M0ZTQ4MmQ5ZjJmZmYzNTkzYzdjMTU5YzM3MGJkSOSC")).append(depth).append(StringDecoder.decode("NTZiMWM5NjY3MWVjY2MwYWQwMmQ0ZjM2N2JkMWMxZWVhMTAyNTlmSOSC")).append(value).toString();
    }
}
