/*
 * A container pairs two input slots and one result slot, all held by a TripleSlots, with the
 * player's 27 main-inventory slots and 9 hotbar slots from the given SlotTable. Shift-click moves
 * go through transferStackInSlot, which picks a target range by slot index and moves stacks with
 * slideCell. Every slot change first calls tripleSlots.rebalance and then the base handling. When
 * the container closes and the world is not remote, any stacks left in the two input slots are
 * dropped to the widget.
 */
package unnamed;

public class PlayerInventoryContainer2 extends BlockSlider {
    private PacketHandler packetHandler;
    private TripleSlots tripleSlots;
    private final World2 world;
    private static final String CLASS_ID = "CL_00001757";

    public PlayerInventoryContainer2(SlotTable playerinventory, PacketHandler handler, World2 world) {
        this.packetHandler = handler;
        this.world = world;
        this.tripleSlots = new TripleSlots(playerinventory.owner, handler);
        this.addSlot(new InventorySlot2(this.tripleSlots, 0, 36, 53));
        this.addSlot(new InventorySlot2(this.tripleSlots, 1, 62, 53));
        this.addSlot(new StackSlot2(playerinventory.owner, handler, this.tripleSlots, 2, 120, 53));
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Container indices 3-29 map to inventory indices 9-35; for example, i=2 and j=8
                // give inventory index 35 at position (152, 120).
                this.addSlot(new InventorySlot2(playerinventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            // Inventory indices 0-8 become container indices 30-38, all on row y=142.
            this.addSlot(new InventorySlot2(playerinventory, i, 8 + i * 18, 142));
        }
    }

    public TripleSlots getTripleSlots() {
        return this.tripleSlots;
    }

    @Override
    public void addCraftingToCrafters(EntryWriter2 writer) {
        super.addCraftingToCrafters(writer);
    }

    @Override
    public void sendUpdates() {
        super.sendUpdates();
    }

    @Override
    public void onSlotChanged(DoubleSequence sequence) {
        this.tripleSlots.rebalance();
        super.onSlotChanged(sequence);
    }

    public void selectIndex(int i) {
        this.tripleSlots.setActiveIndex(i);
    }

    @Override
    public void updateProgress(int i, int j) {
    }

    @Override
    public boolean canInteractWith(AbstractHighlightWidget widget) {
        // Uses a reference comparison, so only the exact widget held by the handler may interact.
        return this.packetHandler.getWidget() == widget;
    }

    // Slots 0-1 are inputs, 2 is the result, 3-29 the main inventory and 30-38 the hotbar.
    @Override
    public ItemStack transferStackInSlot(AbstractHighlightWidget widget, int i) {
        ItemStack result = null;
        InventorySlot2 slot = (InventorySlot2) this.slots.get(i);
        if (slot != null && slot.hasStack()) {
            ItemStack itemstack1 = slot.getStack();
            result = itemstack1.copy();
            if (i == 2) {
                // The result slot's stack goes into the whole player range 3-38, with the reverse
                // flag set; the end index is exclusive, as the 3-30 and 30-39 ranges show.
                if (!this.slideCell(itemstack1, 3, 39, true)) {
                    return null;
                }
                slot.mergeStacks(itemstack1, result);
            } else if (i != 0 && i != 1) {
                // Main-inventory stacks move to the hotbar and hotbar stacks move to the main
                // inventory.
                if (i >= 3 && i < 30) {
                    if (!this.slideCell(itemstack1, 30, 39, false)) {
                        return null;
                    }
                } else if (i >= 30 && i < 39) {
                    if (!this.slideCell(itemstack1, 3, 30, false)) {
                        return null;
                    }
                }
            } else if (!this.slideCell(itemstack1, 3, 39, false)) {
                return null;
            }
            if (itemstack1.count == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
            // If the count is unchanged, nothing moved and null is returned before onPickup runs.
            if (itemstack1.count == result.count) {
                return null;
            }
            slot.onPickup(widget, itemstack1);
        }
        return result;
    }

    @Override
    public void onContainerClosed(AbstractHighlightWidget widget) {
        super.onContainerClosed(widget);
        this.packetHandler.sendPacket(null);
        super.onContainerClosed(widget);
        if (!this.world.isRemote) {
            // Each input slot is checked separately, and only non-null stacks are dropped.
            ItemStack itemstack1 = this.tripleSlots.boxAt(0);
            if (itemstack1 != null) {
                widget.dropItem(itemstack1, false);
            }
            ItemStack itemstack2 = this.tripleSlots.boxAt(1);
            if (itemstack2 != null) {
                widget.dropItem(itemstack2, false);
            }
        }
    }
}
