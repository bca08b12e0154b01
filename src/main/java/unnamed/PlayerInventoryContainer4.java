/*
 * Builds a container's slot layout from two sequences: two fixed slots and, when the processor has
 * storage, a three-by-five grid from the second sequence, followed by 27 main and 9 hotbar slots
 * from the first. The container stays valid only while the second sequence is usable by the user
 * and the processor is alive and closer than 8 units. Transfers move container stacks into the
 * player slots, and player stacks into slot 1, slot 0, then the grid.
 */
package unnamed;

public class PlayerInventoryContainer4 extends BlockSlider {
    private DoubleSequence inventory;
    private BlockProcessor processor;
    private static final String CLASS_ID = "CL_00001751";

    public PlayerInventoryContainer4(DoubleSequence c, DoubleSequence c1, BlockProcessor c2, AbstractHighlightWidget c3) {
        this.inventory = c1;
        this.processor = c2;
        int i = 3;
        c1.openInventory(c3);
        // With i at 3 this is -18, which lifts the player rows up by 18 pixels.
        int i1 = (i - 4) * 18;
        int i2;
        int i3;

        this.matches(new ValidatedBaseSlot(this, c1, 0, 8, 18));
        this.matches(new BoundedRule(this, c1, 1, 8, 36, c2));

        if (c2.hasStorage()) {
            for (i2 = 0; i2 < i; ++i2) {
                for (i3 = 0; i3 < 5; ++i3) {
                    // Grid indices start at 2; for example, row 1, column 4 is index 11 at x 152,
                    // y 36.
                    this.matches(new InventorySlot2(c1, 2 + i3 + i2 * 5, 80 + i3 * 18, 18 + i2 * 18));
                }
            }
        }

        for (i2 = 0; i2 < 3; ++i2) {
            for (i3 = 0; i3 < 9; ++i3) {
                // Indices 9 to 35 are used here, leaving 0 to 8 for the hotbar row.
                this.matches(new InventorySlot2(c, i3 + i2 * 9 + 9, 8 + i3 * 18, 102 + i2 * 18 + i1));
            }
        }

        for (i2 = 0; i2 < 9; ++i2) {
            this.matches(new InventorySlot2(c, i2, 8 + i2 * 18, 160 + i1));
        }
    }

    @Override
    public boolean isValidTarget(AbstractHighlightWidget c) {
        return this.inventory.isUsableBy(c) && this.processor.isAlive() && this.processor.getDistanceTo((SpatialEntity) c) < 8.0F;
    }

    // Moves the stack of slot i between the container's own slots and the player's slots.
    @Override
    public ItemStack takeStack(AbstractHighlightWidget c, int i) {
        ItemStack c1 = null;
        InventorySlot2 c2 = ((InventorySlot2) slots.get(i));
        if (c2 != null && c2.hasStack()) {
            ItemStack c3 = c2.getStack();
            c1 = c3.copy();
            // Indices below the second sequence's size are the container's own slots, since they
            // were added first.
            if (i < this.inventory.getSize()) {
                if (!this.mergeStack(c3, this.inventory.getSize(), slots.size(), true)) {
                    return null;
                }
            } else if (this.getSlot(1).accepts(c3) && !this.getSlot(1).hasStack()) {
                if (!this.mergeStack(c3, 1, 2, false)) {
                    return null;
                }
            } else if (this.getSlot(0).accepts(c3)) {
                if (!this.mergeStack(c3, 0, 1, false)) {
                    return null;
                }
            } else if (this.inventory.getSize() <= 2 || !this.mergeStack(c3, 2, this.inventory.getSize(), false)) {
                return null;
            }

            if (c3.count == 0) {
                c2.setStack((ItemStack) null);
            } else {
                c2.markDirty();
            }
        }

        // Returns the copy taken before merging, or null when the slot was empty.
        return c1;
    }

    @Override
    public void onInit(AbstractHighlightWidget c) {
        super.onInit(c);
        this.inventory.closeInventory(c);
    }
}
