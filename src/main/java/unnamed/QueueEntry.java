package unnamed;

/**
 * Two values held together: a price range's bounds, or a queued position with its depth.
 */
public class QueueEntry
{
    private final Object first;
    private final Object second;

    public QueueEntry(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    public Object getMin()
    {
        return this.first;
    }

    public Object getMax()
    {
        return this.second;
    }

    public Object getPos()
    {
        return this.first;
    }

    public Object getDepth()
    {
        return this.second;
    }
}
