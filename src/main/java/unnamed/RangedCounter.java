package unnamed;

import java.util.Comparator;

/**
 * A score: one name's value under one objective. Each change is reported to the scoreboard.
 */
public class RangedCounter
{
    public static final Comparator ORDER = new NameComparator();

    private final NameIndex index;
    private final LabelledOptions options;
    private final String name;
    private int count;
    /** Set once the trigger command changed the score: its owner cannot change it again. */
    private boolean locked;

    public RangedCounter(NameIndex index, LabelledOptions options, String name)
    {
        this.index = index;
        this.options = options;
        this.name = name;
    }

    public void add(int amount)
    {
        this.setCount(this.count + amount);
    }

    public void remove(int amount)
    {
        this.setCount(this.count - amount);
    }

    public int getCount()
    {
        return this.count;
    }

    /** Sets the score to a command's result (SideConnections.readSideTag). */
    public void setSlot(int count)
    {
        this.setCount(count);
    }

    public void setCount(int count)
    {
        int old = this.count;
        this.count = count;

        if (old != count)
        {
            this.index.onEntryRemoved(this);
        }
    }

    public boolean isFull()
    {
        return this.locked;
    }

    public void setEnabled(boolean locked)
    {
        this.locked = locked;
    }

    public LabelledOptions getOptions()
    {
        return this.options;
    }

    /** The objective this score is kept under (= getOptions). */
    public LabelledOptions getNode()
    {
        return this.options;
    }

    public String getName()
    {
        return this.name;
    }
}
