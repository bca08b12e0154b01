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

    protected InventorySlot2 addSlot(InventorySlot2 slot)
    {
        this.slots.add(slot);
        return slot;
    }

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
