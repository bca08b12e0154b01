/*
 * An output slot that items can only be taken from, never placed into. It tracks how many items
 * were taken, then fires the item's crafted hook with the widget's world and resets that tally. On
 * pickup it reads the pending StackSlot from the TripleSlots and checks it against input stacks 0
 * and 1, trying both orders. On a match it subtracts the required counts, notifies the handler and
 * writes both stacks back.
 */
package unnamed;

public class StackSlot2
extends InventorySlot2 {

    private final TripleSlots position;
    private AbstractHighlightWidget widget;
    private int count;
    private final PacketHandler handler;
    private static final String ID = "CL_00001758";

    /**
     * c2 is both handed to the superclass and kept as position, so the slot reads and writes the
     * same inventory.
     */
    public StackSlot2(AbstractHighlightWidget c, PacketHandler c1, TripleSlots c2, int x, int y, int z) {
        super(c2, x, y, z);
        this.widget = c;
        this.handler = c1;
        this.position = c2;
    }

    @Override
    public boolean isItemValid(ItemStack c) {
        // Every insert is refused.
        return false;
    }

    @Override
    public ItemStack decrStackSize(int i) {
        if (this.hasStack()) {
            // Records the amount taken, capped at the held stack's count, so onTake reports it.
            this.count += Math.min(i, this.getStack().count);
        }
        return super.decrStackSize(i);
    }

    @Override
    protected void onCrafting(ItemStack c, int i) {
        // onTake resets count to zero after the hook runs, so this addition only lasts for that
        // call.
        this.count += i;
        this.onTake(c);
    }

    @Override
    protected void onTake(ItemStack c) {
        c.getItem().onCrafted(c, this.widget.world, this.widget);
        this.count = 0;
    }

    @Override
    public void onPickup(AbstractHighlightWidget c, ItemStack c1) {
        this.onTake(c1);
        StackSlot c2 = this.position.getPending();
        if (c2 != null) {
            ItemStack c3 = this.position.getStack(0);
            ItemStack c4 = this.position.getStack(1);
            // The swapped order runs only if the first fails, since || short-circuits; stacks
            // change only in a successful attempt.
            if (this.canMerge(c2, c3, c4) || this.canMerge(c2, c4, c3)) {
                this.handler.handleListener(c2);
                // (the trade statistic comes back with the statistics)
                // Used-up stacks are stored as null, not empty.
                if (c3 != null && c3.count <= 0) {
                    c3 = null;
                }
                if (c4 != null && c4.count <= 0) {
                    c4 = null;
                }
                // Both slots are written back even when unchanged, so a used-up stack actually
                // leaves the inventory as null.
                this.position.set(0, c3);
                this.position.set(1, c4);
            }
        }
    }

    // Takes the required amounts out of the given stacks when their items match.
    private boolean canMerge(StackSlot c, ItemStack c1, ItemStack c2) {
        ItemStack c3 = c.getPrimary();
        ItemStack c4 = c.getSecondary();
        if (c1 != null && c1.getItem() == c3.getItem()) {
            if (c4 != null && c2 != null && c4.getItem() == c2.getItem()) {
                // Example: c1 holding 5 with a primary of 3 drops to 2; holding exactly 3 drops to
                // 0 and is later nulled.
                c1.count -= c3.count;
                c2.count -= c4.count;
                return true;
            }
            // This single-input match needs both the secondary and c2 to be absent; a leftover c2
            // fails it.
            if (c4 == null && c2 == null) {
                c1.count -= c3.count;
                return true;
            }
        }
        return false;
    }
}
