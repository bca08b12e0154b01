/*
 * Wraps a RangeKey and forwards each getter to it, and orders wrappers by descending rank and then
 * by name, so that Comparable-based sorts put the highest-ranked handles first.
 */
package unnamed;

public class SortableHandle implements Comparable
{
    private RangeKey handler;
    private static final String ID = "CL_00001857";

    public SortableHandle(RangeKey handler)
    {
        this.handler = handler;
    }

    public int getOrder()
    {
        RangeSet range = this.handler.getRange();
        return range.getOrder();
    }

    public String getTitle()
    {
        return this.handler.getName();
    }

    public boolean isEnabled()
    {
        return this.handler.isLocked();
    }

    public boolean isReady()
    {
        return this.handler.isReady();
    }

    public boolean isEnabledFor()
    {
        return this.handler.isAvailable();
    }

    public String getLabelText()
    {
        return this.handler.getLabel();
    }

    public long getRank()
    {
        return this.handler.getRank();
    }

    public int compareKey(RangeKey other)
    {
        return this.handler.compareKey(other);
    }

    public long getValue()
    {
        return this.handler.getValue();
    }

    // Higher rank sorts first; equal ranks fall back to the name.
    public int compareWith(SortableHandle other)
    {
        // For example, ranks 5 and 3 return -1, so the rank-5 handle sorts first; with equal
        // ranks, names "a" and "b" give a negative result.
        return this.handler.getRank() < other.getRank() ? 1 : (this.handler.getRank() > other.getRank() ? -1 : this.handler.getName().compareTo(other.getTitle()));
    }

    /**
     * The cast is unchecked, so comparing against a non-SortableHandle throws ClassCastException,
     * and a null argument fails inside compareWith.
     */
    @Override
    public int compareTo(Object other)
    {
        return this.compareWith((SortableHandle)other);
    }
}
