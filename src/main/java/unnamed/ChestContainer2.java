/*
 * Builds a container with three slots over the shared inventory (indices 0, 1 and 2), then 27 main
 * and 9 hotbar slots of the player table on an 18-pixel grid. sendUpdates compares four inventory
 * values with cached copies and writes only the changed ones to every registered writer.
 * updateProgress stores received values back into the inventory. transferStackInSlot moves a stack
 * between slot ranges according to its kind.
 */
package unnamed;

public class ChestContainer2 extends BlockSlider {

    private final DoubleSequence inventory;
    /**
     * Last values sent to writers, compared in sendUpdates to detect changes.
     */
    private int lastSlotValue;
    private int lastSlotThreeValue;
    private int lastSlotZeroValue;
    private int lastProgress;
    private static final String CLASS_ID = "CL_00001748";


    public ChestContainer2(final SlotTable slotTable, final DoubleSequence inventory) {
        this.inventory = inventory;

        this.addSlot(new InventorySlot2(inventory, 0, 56, 17));
        this.addSlot(new PriorityMatcher(inventory, 1, 56, 53));
        this.addSlot(new ExperienceOrb(slotTable.owner, inventory, 2, 116, 35));

        int i;
        int j;

        for (i = 0; i < 3; ++i) {
            for (j = 0; j < 9; ++j) {
                // Table indices 9 to 35 become container slots 3 to 29; for example, i=1 and j=2
                // gives table index 20 at x=44, y=102.
                this.addSlot(new InventorySlot2(slotTable, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (i = 0; i < 9; ++i) {
            // Hotbar table indices 0 to 8 become container slots 30 to 38, in a row at y=142.
            this.addSlot(new InventorySlot2(slotTable, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void addCraftingToCrafters(final EntryWriter2 player) {
        super.addCraftingToCrafters(player);
        player.writeSequence(this, this.inventory);
    }

    @Override
    public void sendUpdates() {
        super.sendUpdates();

        // Every writer is checked against the same cached values, so each writer receives the same
        // set of changes.
        for (int i = 0; i < this.crafters.size(); ++i) {
            final EntryWriter2 entryWriter2 = (EntryWriter2) this.crafters.get(i);

            if (this.lastSlotValue != this.inventory.indexOf(2)) {
                entryWriter2.writeSlot(this, 2, this.inventory.indexOf(2));
            }

            if (this.lastSlotZeroValue != this.inventory.indexOf(0)) {
                entryWriter2.writeSlot(this, 0, this.inventory.indexOf(0));
            }

            if (this.lastProgress != this.inventory.indexOf(1)) {
                entryWriter2.writeSlot(this, 1, this.inventory.indexOf(1));
            }

            if (this.lastSlotThreeValue != this.inventory.indexOf(3)) {
                entryWriter2.writeSlot(this, 3, this.inventory.indexOf(3));
            }
        }

        // The cache is refreshed only after the loop, so no writer misses a change.
        this.lastSlotValue = this.inventory.indexOf(2);
        this.lastSlotZeroValue = this.inventory.indexOf(0);
        this.lastProgress = this.inventory.indexOf(1);
        this.lastSlotThreeValue = this.inventory.indexOf(3);
    }


    @Override
    public void updateProgress(final int i, final int i2) {
        this.inventory.fill(i, i2);
    }

    @Override
    public boolean canInteractWith(final AbstractHighlightWidget playerEntity) {
        return this.inventory.contains(playerEntity);
    }

    @Override
    public ItemStack transferStackInSlot(final AbstractHighlightWidget playerEntity, final int i) {
        ItemStack itemStack = null;
        final InventorySlot2 slot = (InventorySlot2) this.slots.get(i);

        if (slot != null && slot.hasStack()) {
            final ItemStack itemStack2 = slot.getStack();
            itemStack = itemStack2.copy();

            if (i == 2) {
                // Stacks from slot 2 go into the player slots 3 to 38, since the range end 39 is
                // exclusive.
                if (!this.slideCell(itemStack2, 3, 39, true)) {
                    return null;
                }

                slot.mergeStacks(itemStack2, itemStack);
            } else if (i != 1 && i != 0) {
                // Stacks from the player slots go to slot 0 if they have a partner, to slot 1 if
                // they are fuel, and otherwise move between the main area and the hotbar.
                if (BiomeSpawnTable.getInstance().getPartner(itemStack2) != null) {
                    if (!this.slideCell(itemStack2, 0, 1, false)) {
                        return null;
                    }
                } else if (BurnerTileEntity.isFuel(itemStack2)) {
                    if (!this.slideCell(itemStack2, 1, 2, false)) {
                        return null;
                    }
                } else if (i >= 3 && i < 30) {
                    if (!this.slideCell(itemStack2, 30, 39, false)) {
                        return null;
                    }
                } else if (i >= 30 && i < 39 && !this.slideCell(itemStack2, 3, 30, false)) {
                    return null;
                }
            } else if (!this.slideCell(itemStack2, 3, 39, false)) {
                return null;
            }

            // A count of zero means the whole stack moved, so the slot is emptied.
            if (itemStack2.count == 0) {
                slot.putStack((ItemStack) null);
            } else {
                slot.onSlotChanged();
            }

            // An unchanged count means nothing moved, so null is returned instead of the copy.
            if (itemStack2.count == itemStack.count) {
                return null;
            }

            slot.onPickup(playerEntity, itemStack2);
        }

        return itemStack;
    }
}
