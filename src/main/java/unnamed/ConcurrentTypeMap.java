/*
 * Keeps a per-key record of an integer count and a JsonConverter in a concurrent map, and answers
 * questions about ProgressNode trees from those counts. A node counts as having entries when its
 * count is positive. isEmpty and depth walk parent links to test or measure how far a node is from
 * an ancestor with entries. insertRecursive adds to a count and hands the total to increment,
 * which stores it. putSlot and find write and read the converter in the same holder.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class ConcurrentTypeMap
{
    /**
     * Maps RegistryKey to ItemHolder2, created on first write by increment or putSlot, so an
     * absent key reads as count 0 and no converter.
     */
    protected final Map entries;
    private static final String __OBFID = "CL_00001481";

    public ConcurrentTypeMap()
    {
        this.entries = Maps.newConcurrentMap();
    }

    public boolean hasEntries(ProgressNode node)
    {
        return this.countOf((RegistryKey)node) > 0;
    }

    /** Whether the node is unlocked (as hasEntries). */
    public boolean isSelectable(ProgressNode node)
    {
        return this.hasEntries(node);
    }

    public boolean isEmpty(ProgressNode node)
    {
        // True for a root node, or when the parent's count is positive.
        return node.parent == null || this.hasEntries(node.parent);
    }

    /**
     * Counts how many ancestors without entries lie between the node and the nearest ancestor that has entries.
     */
    public int depth(ProgressNode node)
    {
        if (this.hasEntries(node))
        {
            return 0;
        }
        else
        {
            int count = 0;
            ProgressNode current = node.parent;

            // Example: the node and its parent have no entries but the grandparent does, so the
            // loop steps once and 1 is returned; with no such ancestor, the result is the number
            // of ancestors.
            while (current != null && !this.hasEntries(current))
            {
                current = current.parent;
                ++count;
            }

            return count;
        }
    }

    public void insertRecursive(AbstractHighlightWidget widget, RegistryKey key, int amount)
    {
        // Flagged keys change only when isEmpty holds for them; e.g. count 3 plus amount 2 stores
        // 5.
        if (!key.isFlagged() || this.isEmpty((ProgressNode)key))
        {
            this.increment(widget, key, this.countOf(key) + amount);
        }
    }

    public void increment(AbstractHighlightWidget widget, RegistryKey key, int value)
    {
        ItemHolder2 holder = (ItemHolder2)this.entries.get(key);

        if (holder == null)
        {
            holder = new ItemHolder2();
            this.entries.put(key, holder);
        }

        // Replaces the stored count rather than adding to it, so callers pass the new total.
        holder.setIndex(value);
    }

    public int countOf(RegistryKey key)
    {
        ItemHolder2 holder = (ItemHolder2)this.entries.get(key);
        return holder == null ? 0 : holder.getIndex();
    }

    public JsonConverter find(RegistryKey key)
    {
        ItemHolder2 holder = (ItemHolder2)this.entries.get(key);
        return holder != null ? holder.getConverter() : null;
    }

    public JsonConverter putSlot(RegistryKey key, JsonConverter converter)
    {
        ItemHolder2 holder = (ItemHolder2)this.entries.get(key);

        if (holder == null)
        {
            holder = new ItemHolder2();
            this.entries.put(key, holder);
        }

        holder.setConverter(converter);
        // Returns the argument, not a previous converter.
        return converter;
    }
}
