/*
 * Packs entries into a growing rectangle whose two extents are offset and length, capped by
 * capacity and alignment respectively. Callers add every entry with addBlock, then call build
 * once, then read placements with getEntries. build sorts the collected slots and places each one:
 * it first tries every existing node in both orientations, then grows the rectangle along one side
 * with a new node. getEntries reads the nodes build created and writes each final position, plus
 * the total extents, back into its entry.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BlockAllocator {

    private final int startIndex;
    /**
     * Slots collected by addBlock; a set, so adding the same slot twice keeps one copy.
     */
    private final Set<SortableSlot> blocks = Sets.newHashSetWithExpectedSize(256);
    private final List<QuadNode> nodes = Lists.newArrayListWithCapacity(256);
    /**
     * Current used extents along the two axes, both starting at zero; only tryMerge and the final
     * rounding in build change them.
     */
    private int offset;
    private int length;
    private final int capacity;
    private final int alignment;
    /**
     * When set, sizes are compared after power-of-two rounding and the final extents are rounded
     * too.
     */
    private final boolean growDown;
    private final int limit;
    private static final String CLASS_ID = "CL_00001054";
    
    public BlockAllocator(int capacity, int alignment, boolean growDown, int limit, int startIndex)
    {
        this.startIndex = startIndex;
        this.capacity = capacity;
        this.alignment = alignment;
        this.growDown = growDown;
        this.limit = limit;
    }

    public int getOffset()
    {
        return this.offset;
    }

    public int getLength()
    {
        return this.length;
    }

    public void addBlock(CacheEntry entry)
    {
        SortableSlot slot = new SortableSlot(entry, this.startIndex);

        // A non-positive limit leaves the slot at its unscaled size.
        if (this.limit > 0)
            slot.updateScale(limit);
        this.blocks.add(slot);
    }

    public void build()
    {
        SortableSlot[] blocks = (SortableSlot[])(SortableSlot[])(SortableSlot[])this.blocks.toArray(new SortableSlot[this.blocks.size()]);
        // Placement follows SortableSlot's natural order, so the order of addBlock calls does not
        // matter.
        Arrays.sort(blocks);
        SortableSlot[] arsortableslot = blocks;
        int i = blocks.length;

        for (int j = 0; j < i; ++j)
        {
            SortableSlot slot = arsortableslot[j];

            // A single slot that fits nowhere aborts the whole build, and the exception message
            // includes the current extents and both limits.
            if (!this.tryAllocate(slot))
            {
                String baseString = StringDecoder.decode("NGIwM2QyYjgyNjhhMjI4MjZlZWMxMGMzZTA4NjZmNzVlYWNmMGE1SOSC");
                String errorString = String.format(baseString, slot.getDescriptor().getName(), slot.getDescriptor().getIconWidth(), slot.getDescriptor().getIconHeight(), this.offset, this.length, this.capacity, this.alignment);

                throw new OverlapException(slot, errorString);
            }
        }

        // Rounding happens once, after all slots are placed, so getEntries reports power-of-two
        // totals.
        if (this.growDown)
        {
            this.offset = MathUtil.roundUpToPowerOfTwo(this.offset);
            this.length = MathUtil.roundUpToPowerOfTwo(this.length);
        }
    }

    public List<CacheEntry> getEntries()
    {
        // Each top-level node may hold nested nodes; collect flattens them into one list before
        // positions are read.
        ArrayList<QuadNode> nodes = Lists.<QuadNode>newArrayList();
        Iterator<QuadNode> itrNodes = this.nodes.iterator();
        while (itrNodes.hasNext())
        {
            QuadNode node = itrNodes.next();
            node.collect(nodes);
        }
        List<CacheEntry> entries = Lists.<CacheEntry>newArrayList();
        itrNodes = nodes.iterator();

        while (itrNodes.hasNext())
        {
            QuadNode node = itrNodes.next();
            SortableSlot slot = node.getItem();
            CacheEntry entry = slot.getDescriptor();

            // Every entry receives the same total extents but its own node origin and orientation
            // flag.
            entry.setBounds(this.offset, this.length, node.getMinX(), node.getMinY(), slot.isInverted());
            entries.add(entry);
        }

        return entries;
    }

    // Rounds i up to the next multiple of 2^alignment.
    static int alignUp(int i, int alignment)
    {
        int mask = (1 << alignment) - 1;
        // For example, i=13, alignment=2: mask 3, 13>>2 is 3, 13&3 is 1 so one is added, giving
        // 4<<2 = 16; i=12 stays 12.
        int aligned = (i >> alignment) + ((i & mask) == 0 ? 0 : 1);
        int shifted = aligned << alignment;

        return shifted;
    }

    private boolean tryAllocate(SortableSlot block)
    {
        for (int node = 0; node < this.nodes.size(); ++node)
        {
            QuadNode node0 = (QuadNode)this.nodes.get(node);

            if (node0.insert(block))
                return true;
            // On failure the slot is inverted back, so tryMerge sees it in its original
            // orientation.
            block.invert();
            if (node0.insert(block))
                return true;
            block.invert();
        }
        return this.tryMerge(block);
    }

    private boolean tryMerge(SortableSlot block)
    {
        // The shorter scaled dimension decides whether either side has room to grow.
        int size = Math.min(block.getScaledBase(), block.getScaledSize());
        boolean first = this.offset == 0 && this.length == 0;
        boolean side;
        
        if (this.growDown)
        {
            int offsetPacked = MathUtil.roundUpToPowerOfTwo(this.offset);
            int lengthPacked = MathUtil.roundUpToPowerOfTwo(this.length);
            int offsetPackedSized = MathUtil.roundUpToPowerOfTwo(this.offset + size);
            int lengthPackedSized = MathUtil.roundUpToPowerOfTwo(this.length + size);
            boolean offsetPossible = offsetPackedSized <= this.capacity;
            boolean lengthPossible = lengthPackedSized <= this.alignment;

            if (offsetPossible || lengthPossible)
            {
                boolean offsetChanges = offsetPacked != offsetPackedSized;
                boolean lengthChanges = lengthPacked != lengthPackedSized;

                // If exactly one rounded extent would change, the side whose rounded extent stays
                // put is grown; otherwise offset is preferred when it fits and is not larger.
                if (offsetChanges ^ lengthChanges)
                    side = !offsetChanges;
                else
                    side = offsetPossible && offsetPacked <= lengthPacked;
            }
            else
                return false;
        }
        else
        {
            boolean offsetPossible = this.offset + size <= this.capacity;
            boolean lengthPossible = this.length + size <= this.alignment;

            if (offsetPossible || lengthPossible)
                side = offsetPossible && (first || this.offset <= this.length);
            else
                return false;
        }
        int otherSide = Math.max(block.getScaledBase(), block.getScaledSize());
        int sideLimit = side ? this.capacity : this.alignment;
        int sideSize = side ? this.offset : this.length;

        // The longer dimension, added to the chosen side and rounded, must still fit that side's
        // limit.
        if (MathUtil.roundUpToPowerOfTwo(sideSize + otherSide) > sideLimit)
            return false;

        QuadNode node;
        
        if (side)
        {
            if (block.getScaledBase() > block.getScaledSize())
            {
                block.invert();
            }
            // The first slot sets the initial length, so the first strip is as tall as that slot.
            if (this.length == 0)
            {
                this.length = block.getScaledSize();
            }
            // A strip to the right of the used area, as tall as the current length.
            node = new QuadNode(this.offset, 0, block.getScaledBase(), this.length);
            this.offset += block.getScaledBase();
        }
        else
        {
            // A strip below the used area, as wide as the current offset.
            node = new QuadNode(0, this.length, this.offset, block.getScaledSize());
            this.length += block.getScaledSize();
        }
        node.insert(block);
        this.nodes.add(node);
        return true;
    }
}
