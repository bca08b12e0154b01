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
    /** The same list of slots, under the name the creative container (ChestContainer) reads. */
    public final List<InventorySlot2> inventorySlots = this.slots;
    /** The stacks last sent to the listeners, slot by slot. */
    private final List<ItemStack> sentStacks = Lists.newArrayList();
    /** Who watches this container (the players that have it open): told of every change. */
    protected List<EntryWriter2> crafters = Lists.newArrayList();
    /** The window id the server gave this container when it opened it (0: the player's own). */
    public int windowId;

    protected InventorySlot2 addSlot(InventorySlot2 slot)
    {
        slot.slotNumber = this.slots.size();
        this.slots.add(slot);
        this.sentStacks.add(null);
        return slot;
    }

    /** addSlot under the name the horse's container adds its slots by. */
    protected InventorySlot2 matches(InventorySlot2 slot)
    {
        return this.addSlot(slot);
    }

    /** slideCell under the name the horse's container merges stacks by. */
    protected boolean mergeStack(ItemStack stack, int start, int end, boolean reverse)
    {
        return this.slideCell(stack, start, end, reverse);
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

    /** The same as removeCraftingFromCrafters (a screen stops watching; the anvil screen's name). */
    public void attach(EntryWriter2 listener)
    {
        this.removeCraftingFromCrafters(listener);
    }

    /** The same as addCraftingToCrafters (the anvil screen's name). */
    public void addWatcher(EntryWriter2 listener)
    {
        this.addCraftingToCrafters(listener);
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

    /** A button of the container's screen was pressed (e.g. an enchant offer taken); true if it did something. */
    public boolean tryTransfer(AbstractHighlightWidget player, int id) { return false; }

    /** Hooks the creative container (ChestContainer) overrides: a repeated shift-click, a slot a drag may fill, a slot of the player's own. */
    protected void retrySlotClick(int slotId, int button, boolean flag, AbstractHighlightWidget player) {}

    public boolean canMergeSlot(ItemStack stack, InventorySlot2 slot) { return true; }

    public boolean isPlayerSlot(InventorySlot2 slot) { return slot.inventory instanceof SlotTable; }

    public InventorySlot2 getSlot(int index)
    {
        return this.slots.get(index);
    }

    /** The container's slot showing place index of inventory, or null (the written book's name). */
    public InventorySlot2 getSlotFor(DoubleSequence inventory, int index)
    {
        for (InventorySlot2 slot : this.slots)
        {
            if (slot.isSameInventory(inventory, index))
            {
                return slot;
            }
        }
        return null;
    }

    /** Whether the player may still use this container; isValidTarget is the name the horse's container answers by. */
    public boolean canInteractWith(AbstractHighlightWidget player)
    {
        return this.isValidTarget(player);
    }

    public boolean isValidTarget(AbstractHighlightWidget player)
    {
        return true;
    }

    /**
     * Shift-click on a slot; containers that move stacks override this. Null means nothing moved.
     */
    public ItemStack transferStackInSlot(AbstractHighlightWidget player, int index)
    {
        return this.takeStack(player, index);
    }

    /** transferStackInSlot under the name the horse's container moves stacks by; null: nothing moved. */
    public ItemStack takeStack(AbstractHighlightWidget player, int index)
    {
        return null;
    }

    /**
     * Gives what the mouse still carries back to the inventory (or drops it when that is full).
     */
    public void onContainerClosed(AbstractHighlightWidget player)
    {
        this.onInit(player);
    }

    /** onContainerClosed under the name the horse's container closes its inventory by. */
    public void onInit(AbstractHighlightWidget player)
    {
        ItemStack held = player.inventory.heldStack;

        if (held != null)
        {
            player.inventory.heldStack = null;

            if (!player.inventory.canInsert(held) && player.world != null && !player.world.isRemote)
            {
                player.dropItem(held, false);
            }
        }
    }

    /**
     * A click on a slot of an open container screen, with the stack the mouse carries
     * (player.inventory.heldStack). Shift moves the slot's stack across (transferStackInSlot).
     * Left button (0): an empty hand takes the whole stack; a carried stack goes into an empty or
     * like slot as far as it fits, or changes places with another item; from a slot that takes
     * nothing in (an output) a like stack is taken up onto the carried one. Right button (1): an
     * empty hand takes half (rounded up); a carried stack puts one in. Returns the carried stack.
     */
    public ItemStack slotClick(int index, int button, boolean shift, AbstractHighlightWidget player)
    {
        SlotTable inventory = player.inventory;
        InventorySlot2 slot = index >= 0 && index < this.slots.size() ? this.slots.get(index) : null;

        if (slot == null)
        {
            return inventory.heldStack;
        }

        if (shift)
        {
            this.transferStackInSlot(player, index);
            return inventory.heldStack;
        }

        ItemStack held = inventory.heldStack;
        ItemStack stack = slot.getStack();

        if (held == null)
        {
            if (stack != null && slot.canTakeStack(player))
            {
                int count = button == 0 ? stack.count : (stack.count + 1) / 2;
                inventory.heldStack = slot.decrStackSize(count);

                if (slot.getStack() == null)
                {
                    slot.putStack(null);
                }

                slot.onPickup(player, inventory.heldStack);
            }
        }
        else if (slot.accepts(held))
        {
            int limit = Math.min(slot.getMaxStackSize(held), held.getMaxStackSize());

            if (stack == null || ItemStack.matches(stack, held))
            {
                int present = stack == null ? 0 : stack.count;
                int moved = Math.min(button == 0 ? held.count : 1, limit - present);

                if (moved > 0)
                {
                    if (stack == null)
                    {
                        slot.putStack(held.split(moved));
                    }
                    else
                    {
                        held.count -= moved;
                        stack.count += moved;
                        slot.putStack(stack);
                    }

                    if (held.count == 0)
                    {
                        inventory.heldStack = null;
                    }
                }
            }
            else if (held.count <= limit && slot.canTakeStack(player))
            {
                slot.putStack(held);
                inventory.heldStack = stack;
            }
        }
        else if (stack != null && ItemStack.matches(stack, held) && held.count + stack.count <= held.getMaxStackSize() && slot.canTakeStack(player))
        {
            ItemStack taken = slot.decrStackSize(stack.count);
            held.count += taken.count;
            slot.onPickup(player, taken);
        }

        return inventory.heldStack;
    }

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
