/*
 * A fixed-size, named inventory of item stacks whose changes are announced through clear(), which
 * tells every registered listener. getStack(index, count) and set notify after they change a slot;
 * boxAt and trimToSize empty slots without notifying. set caps any stack at length2, 64 items. The
 * player and field methods do nothing or return fixed values, and the customName flag picks how
 * getElements wraps the name.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * A plain inventory of a fixed number of slots with a name; tells its listeners when it changes.
 */
public class BaseOption implements DoubleSequence
{
    private String name;
    private final int size;
    private final ItemStack[] stacks;
    /**
     * Made on the first addListener; until then it is null, which clear() checks for.
     */
    private List<Visitor2> listeners;
    private boolean customName;

    public BaseOption(String name, boolean customName, int size)
    {
        this.name = name;
        this.customName = customName;
        this.size = size;
        this.stacks = new ItemStack[size];
    }

    public BaseOption(ElementCollection title, int size)
    {
        this(title.getLabel(), true, size);
    }

    public void addListener(Visitor2 listener)
    {
        if (this.listeners == null)
        {
            this.listeners = Lists.newArrayList();
        }

        this.listeners.add(listener);
    }

    @Override
    public int size()
    {
        return this.size;
    }

    @Override
    public ItemStack getStack(int index)
    {
        // Only this read treats an out-of-range index as empty; the other slot methods index the
        // array directly and throw.
        return index >= 0 && index < this.stacks.length ? this.stacks[index] : null;
    }

    /**
     * Takes up to count items out of a slot; taking the whole stack empties the slot.
     */
    @Override
    public ItemStack getStack(int index, int count)
    {
        ItemStack stack = this.stacks[index];

        if (stack == null)
        {
            return null;
        }

        // A stack of 10 asked for 10 or more leaves the slot empty and is returned whole; asked
        // for 4, the part split(4) gives is returned and the stack stays in the slot.
        if (stack.count <= count)
        {
            this.stacks[index] = null;
            this.clear();
            return stack;
        }

        ItemStack part = stack.split(count);
        this.clear();
        return part;
    }

    @Override
    public ItemStack boxAt(int index)
    {
        ItemStack stack = this.stacks[index];
        // Takes the stack out without telling the listeners.
        this.stacks[index] = null;
        return stack;
    }

    @Override
    public void set(int index, ItemStack stack)
    {
        this.stacks[index] = stack;

        // A stack of 70 placed here is cut to 64; the passed stack itself is changed.
        if (stack != null && stack.count > this.length2())
        {
            stack.count = this.length2();
        }

        this.clear();
    }

    @Override
    public int length2()
    {
        return 64;
    }

    /**
     * Marks the contents changed: every listener is told.
     */
    @Override
    public void clear()
    {
        if (this.listeners != null)
        {
            for (Visitor2 listener : this.listeners)
            {
                listener.visit(this);
            }
        }
    }

    @Override
    public boolean contains(AbstractHighlightWidget player)
    {
        return true;
    }

    @Override
    public void add(AbstractHighlightWidget player) {}

    @Override
    public void remove(AbstractHighlightWidget player) {}

    @Override
    public boolean insertAt(int index, ItemStack stack)
    {
        return true;
    }

    @Override
    public int indexOf(int id)
    {
        return 0;
    }

    @Override
    public void fill(int id, int value) {}

    @Override
    public int capacity()
    {
        return 0;
    }

    @Override
    public void trimToSize()
    {
        // Empties every slot without telling the listeners.
        for (int i = 0; i < this.stacks.length; ++i)
        {
            this.stacks[i] = null;
        }
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public boolean isEnabled()
    {
        return this.customName;
    }

    @Override
    public ElementCollection getElements()
    {
        return this.isEnabled() ? new TextComponent(this.getName()) : new FormattedText(this.getName());
    }
}
