package unnamed;

/**
 * The brewing stand's container (PageNavButton's; no file of its own existed): the three potion
 * slots (one potion each), the ingredient slot, then the player's main inventory and hotbar. Its
 * one value (the brew time) goes to the watchers when it changes. Slot spots chosen for this build.
 */
public class ProcessingContainer extends BlockSlider {
    private final DoubleSequence inventory;
    private int lastBrewTime;

    public ProcessingContainer(SlotTable slotTable, DoubleSequence inventory) {
        this.inventory = inventory;
        this.addSlot(new BrewSlot(inventory, 0, 56, 46));
        this.addSlot(new BrewSlot(inventory, 1, 79, 53));
        this.addSlot(new BrewSlot(inventory, 2, 102, 46));
        this.addSlot(new BrewSlot(inventory, 3, 79, 17));
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.addSlot(new InventorySlot2(slotTable, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.addSlot(new InventorySlot2(slotTable, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void addCraftingToCrafters(EntryWriter2 player) {
        super.addCraftingToCrafters(player);
        player.writeSequence(this, this.inventory);
    }

    @Override
    public void sendUpdates() {
        super.sendUpdates();
        int brewTime = this.inventory.indexOf(0);
        if (brewTime != this.lastBrewTime) {
            for (EntryWriter2 crafter : this.crafters) {
                crafter.writeSlot(this, 0, brewTime);
            }
        }
        this.lastBrewTime = brewTime;
    }

    @Override
    public void updateProgress(int id, int value) {
        this.inventory.fill(id, value);
    }

    @Override
    public boolean canInteractWith(AbstractHighlightWidget player) {
        return this.inventory.contains(player);
    }

    /** Brewing slots go to the player; from the player an ingredient goes to slot 3, a potion to 0-2, else main and hotbar swap. */
    @Override
    public ItemStack transferStackInSlot(AbstractHighlightWidget player, int index) {
        InventorySlot2 slot = (InventorySlot2) this.slots.get(index);
        if (slot == null || !slot.hasStack()) {
            return null;
        }
        ItemStack stack = slot.getStack();
        ItemStack copy = stack.copy();
        if (index < 4) {
            if (!this.slideCell(stack, 4, 40, true)) {
                return null;
            }
        } else if (this.inventory.insertAt(3, stack) && !((InventorySlot2) this.slots.get(3)).hasStack()) {
            if (!this.slideCell(stack, 3, 4, false)) {
                return null;
            }
        } else if (this.inventory.insertAt(0, stack)) {
            if (!this.slideCell(stack, 0, 3, false)) {
                return null;
            }
        } else if (index < 31) {
            if (!this.slideCell(stack, 31, 40, false)) {
                return null;
            }
        } else if (!this.slideCell(stack, 4, 31, false)) {
            return null;
        }
        if (stack.count == 0) {
            slot.putStack(null);
        } else {
            slot.onSlotChanged();
        }
        if (stack.count == copy.count) {
            return null;
        }
        slot.onPickup(player, stack);
        return copy;
    }

    /** A brewing stand slot: takes what the stand takes there, one potion per bottle slot. */
    static class BrewSlot extends InventorySlot2 {
        private final int index;

        BrewSlot(DoubleSequence inventory, int index, int x, int y) {
            super(inventory, index, x, y);
            this.index = index;
        }

        @Override
        public boolean isItemValid(ItemStack stack) {
            return this.inventory.insertAt(this.index, stack);
        }

        @Override
        public int getMaxStackSize(ItemStack stack) {
            return this.index < 3 ? 1 : super.getMaxStackSize(stack);
        }
    }
}
