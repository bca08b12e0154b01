/*
 * Keeps a static registry of entries, each with a name, a key group and a changeable count that
 * serves as its lookup code. Each constructed entry is added to a list, a count-to-entry map and a
 * shared key set. Events are fed in by count through incrementFor and setFlagFor, and readers
 * drain queued events with tryConsume. resetAll clears the flag and queue of every entry, and
 * rebuildOrder must follow any setCount so that lookups use the new counts.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegistryEntry implements Comparable
{
    private static final List instances = Lists.newArrayList();
    /**
     * Indexed by each entry's count as it was when last put; goes stale after setCount until
     * rebuildOrder runs.
     */
    private static final IntHashMap idMap = new IntHashMap();
    private static final Set keys = Sets.newHashSet();
    private final String name;
    private final int id;
    private final String key;
    private int count;
    public boolean flag;
    /**
     * Number of queued events not yet taken by tryConsume.
     */
    private int remaining;
    private static final String __OBFID = "CL_00000628";

    public static void incrementFor(int count)
    {
        // A count of zero is skipped, so no entry registered under zero is ever reached through
        // here.
        if (count != 0)
        {
            RegistryEntry entry = (RegistryEntry)idMap.get(count);

            if (entry != null)
            {
                // Two calls before any read leave remaining at 2, so tryConsume then succeeds
                // twice and fails on the third call.
                ++entry.remaining;
            }
        }
    }

    public static void setFlagFor(int count, boolean flag)
    {
        if (count != 0)
        {
            RegistryEntry entry = (RegistryEntry)idMap.get(count);

            if (entry != null)
            {
                entry.flag = flag;
            }
        }
    }

    public static void resetAll()
    {
        Iterator iterator = instances.iterator();

        while (iterator.hasNext())
        {
            RegistryEntry entry = (RegistryEntry)iterator.next();
            entry.reset();
        }
    }

    public static void rebuildOrder()
    {
        // Cleared first so that entries registered under their old counts are dropped before being
        // re-added under their current ones.
        idMap.clear();
        Iterator iterator = instances.iterator();

        while (iterator.hasNext())
        {
            RegistryEntry entry = (RegistryEntry)iterator.next();
            idMap.put(entry.count, entry);
        }
    }

    public static Set getKeys()
    {
        return keys;
    }

    public RegistryEntry(String name, int count, String key)
    {
        this.name = name;
        this.count = count;
        // id keeps the constructor's count, while later setCount calls change only count.
        this.id = count;
        this.key = key;
        instances.add(this);
        idMap.put(count, this);
        keys.add(key);
    }

    public boolean isFlag()
    {
        return this.flag;
    }

    /** Whether the bound key is held down (the same as isFlag, under the name the movement input reads). */
    public boolean isPressed()
    {
        return this.flag;
    }

    /** The bound key's code (the count the key lookup map holds the binding under). */
    public int getKeyCode()
    {
        return this.count;
    }

    public String getKey()
    {
        return this.key;
    }

    public boolean tryConsume()
    {
        if (this.remaining == 0)
        {
            return false;
        }
        else
        {
            --this.remaining;
            return true;
        }
    }

    private void reset()
    {
        this.remaining = 0;
        this.flag = false;
    }

    public String getName()
    {
        return this.name;
    }

    public int getId()
    {
        return this.id;
    }

    public int getCount()
    {
        return this.count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int compareEntries(RegistryEntry other)
    {
        // Orders by the formatted key first, falling back to the formatted name when the keys tie.
        int i = Messages.format(this.key).compareTo(Messages.format(other.key));

        if (i == 0)
        {
            i = Messages.format(this.name).compareTo(Messages.format(other.name));
        }

        return i;
    }

    @Override
    public int compareTo(Object o)
    {
        return this.compareEntries((RegistryEntry) o);
    }
}
