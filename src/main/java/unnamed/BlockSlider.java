package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * A container: the slots a screen shows, each reading one index of some inventory, and the
 * moving of stacks between them.
 */
public abstract class BlockSlider
{
    public List<InventorySlot2> slots = Lists.newArrayList();
    /** The stacks last sent to the listeners, slot by slot. */
    private final List<ItemStack> sentStacks = Lists.newArrayList();
    /** Who watches this container (the players that have it open): told of every change. */
    protected List<EntryWriter2> crafters = Lists.newArrayList();

    protected InventorySlot2 addSlot(InventorySlot2 slot)
    {
        this.slots.add(slot);
        this.sentStacks.add(null);
        return slot;
    }

    /**
     * A listener starts watching: it gets every slot's stack at once, then each change.
     */
    public void addCraftingToCrafters(EntryWriter2 listener)
    {
        this.crafters.add(listener);
        listener.writeAll(this, this.getInventory());
        this.sendUpdates();
    }

    public void removeCraftingFromCrafters(EntryWriter2 listener)
    {
        this.crafters.remove(listener);
    }

    /** A copy of every slot's stack, in slot order. */
    public List<ItemStack> getInventory()
    {
        List<ItemStack> stacks = Lists.newArrayList();

        for (InventorySlot2 slot : this.slots)
        {
            stacks.add(slot.getStack());
        }

        return stacks;
    }

    /**
     * Sends each slot whose stack changed since it was last sent to every listener.
     */
    public void sendUpdates()
    {
        for (int i = 0; i < this.slots.size(); ++i)
        {
            ItemStack stack = this.slots.get(i).getStack();
            ItemStack sent = this.sentStacks.get(i);

            if (!ItemStack.matches(stack, sent) || stack != null && stack.count != sent.count)
            {
                sent = stack == null ? null : stack.copy();
                this.sentStacks.set(i, sent);

                for (EntryWriter2 listener : this.crafters)
                {
                    listener.writeStack(this, i, sent);
                }
            }
        }
    }

    /**
     * A value the container shows (such as a progress bar) arrived from the other side.
     */
    public void updateProgress(int id, int value) {}

    public InventorySlot2 getSlot(int index)
    {
        return this.slots.get(index);
    }

    public abstract boolean canInteractWith(AbstractHighlightWidget player);

    /**
     * Shift-click on a slot; containers that move stacks override this. Null means nothing moved.
     */
    public ItemStack transferStackInSlot(AbstractHighlightWidget player, int index)
    {
        return null;
    }

    public void onContainerClosed(AbstractHighlightWidget player) {}

    /**
     * Called by an inventory of this container (such as a crafting grid) when its contents change.
     */
    public void onSlotChanged(DoubleSequence inventory) {}

    /**
     * Moves stack into the slots start (inclusive) to end (exclusive), last first when reverse:
     * first topping up stacks of the same item and damage, then into the first empty slot. Returns
     * whether anything moved; what moved is taken off stack's count.
     */
    protected boolean slideCell(ItemStack stack, int start, int end, boolean reverse)
    {
        boolean moved = false;
        int i = reverse ? end - 1 : start;

        if (stack.isStackable())
        {
            while (stack.count > 0 && (reverse ? i >= start : i < end))
            {
                InventorySlot2 slot = this.slots.get(i);
                ItemStack held = slot.getStack();

                if (held != null && ItemStack.matches(held, stack))
                {
                    int total = held.count + stack.count;
                    int max = stack.getMaxStackSize();

                    if (total <= max)
                    {
                        stack.count = 0;
                        held.count = total;
                        slot.onSlotChanged();
                        moved = true;
                    }
                    else if (held.count < max)
                    {
                        stack.count -= max - held.count;
                        held.count = max;
                        slot.onSlotChanged();
                        moved = true;
                    }
                }

                i += reverse ? -1 : 1;
            }
        }

        i = reverse ? end - 1 : start;

        while (stack.count > 0 && (reverse ? i >= start : i < end))
        {
            InventorySlot2 slot = this.slots.get(i);

            if (slot.getStack() == null)
            {
                slot.putStack(stack.copy());
                stack.count = 0;
                moved = true;
            }

            i += reverse ? -1 : 1;
        }

        return moved;
    }
}
