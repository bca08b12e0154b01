/*
 * Holds two input stacks and one result stack, and keeps the result in step with the inputs.
 * Changing slot 0 or 1 through the two-argument getStack or through set calls rebalance. Rebalance
 * asks the handler for an entry list for the owner and looks up a match for the inputs, trying
 * both orders. It writes the match's tertiary stack into slot 2 and remembers the match as
 * pending. The index set by setActiveIndex goes into each lookup, and each rebalance ends by
 * passing the result to the handler's handleSink.
 */
package unnamed;

public class TripleSlots implements DoubleSequence
{
    private final PacketHandler handler;
    /**
     * Fixed at three entries, so any index outside 0 to 2 throws.
     */
    private ItemStack[] slots = new ItemStack[3];
    private final AbstractHighlightWidget owner;
    /**
     * Match found by the latest rebalance, or null when that pass found none.
     */
    private StackSlot pending;
    private int activeIndex;
    private static final String OBFID = "CL_00001756";

    public TripleSlots(final AbstractHighlightWidget owner, final PacketHandler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    
    @Override
    public int size() {
        return this.slots.length;
    }
    
    @Override
    public ItemStack getStack(final int index) {
        return this.slots[index];
    }
    
    @Override
    public ItemStack getStack(final int index, final int amount) {
        if (this.slots[index] != null) {
            // the result slot is always taken whole
            if (index == 2) {
                final ItemStack stack = this.slots[index];
                this.slots[index] = null;
                return stack;
            }
            // When the request covers the whole stack, the stack itself is returned and the slot
            // emptied; for example count 5 with amount 8.
            if (this.slots[index].count <= amount) {
                final ItemStack stack = this.slots[index];
                this.slots[index] = null;
                if (this.isEdgeSlot(index)) {
                    this.rebalance();
                }
                return stack;
            }
            // Otherwise the stack is split, so count 10 with amount 4 returns 4 and leaves 6 in
            // the slot.
            final ItemStack stack = this.slots[index].split(amount);
            if (this.slots[index].count == 0) {
                this.slots[index] = null;
            }
            if (this.isEdgeSlot(index)) {
                this.rebalance();
            }
            return stack;
        }
        else {
            return null;
        }
    }
    
    // slots 0 and 1 are the inputs, slot 2 holds the result
    private boolean isEdgeSlot(final int index) {
        return index == 0 || index == 1;
    }
    
    @Override
    public ItemStack boxAt(final int index) {
        // Unlike getStack, removal here never triggers rebalance, so slot 2 keeps its old value.
        if (this.slots[index] != null) {
            final ItemStack stack = this.slots[index];
            this.slots[index] = null;
            return stack;
        }
        else {
            return null;
        }
    }
    
    @Override
    public void set(final int index, final ItemStack stack) {
        this.slots[index] = stack;
        // Clamps the given stack in place to 64, so a count of 70 becomes 64.
        if (stack != null && stack.count > this.length2()) {
            stack.count = this.length2();
        }
        if (this.isEdgeSlot(index)) {
            this.rebalance();
        }
    }
    
    @Override
    public String getName() {
        return StringDecoder.decode("NGY3NDBhOTdjMDVlNTI4ODA5YjgzOWJhZjZlZjVjOTUySOSC");
    }
    
    @Override
    public boolean isEnabled() {
        return false;
    }
    
    @Override
    public ElementCollection getElements() {
        return this.isEnabled() ? new TextComponent(this.getName()) : new FormattedText(this.getName());
    }
    
    @Override
    public int length2() {
        return 64;
    }
    
    @Override
    public boolean contains(final AbstractHighlightWidget widget) {
        // Membership depends only on the handler's widget, since add and remove do nothing.
        return this.handler.getWidget() == widget;
    }
    
    @Override
    public void add(final AbstractHighlightWidget widget) {
    }
    
    @Override
    public void remove(final AbstractHighlightWidget widget) {
    }
    
    @Override
    public boolean insertAt(final int index, final ItemStack stack) {
        return true;
    }
    
    @Override
    public void clear() {
        this.rebalance();
    }
    
    // recomputes the result slot from the two input slots, trying both orders
    public void rebalance() {
        this.pending = null;
        ItemStack left = this.slots[0];
        ItemStack right = this.slots[1];
        // Moves a lone input into left, so a stack only in slot 1 is looked up as left with right
        // null.
        if (left == null) {
            left = right;
            right = null;
        }
        if (left == null) {
            // Writing slot 2 through set never recurses, because only slots 0 and 1 trigger
            // rebalance.
            this.set(2, (ItemStack)null);
        }
        else {
            final EntryList2 response = this.handler.encodeResponse(this.owner);
            // With no entry list, slot 2 keeps its previous stack while pending stays null.
            if (response != null) {
                final StackSlot entry = response.findEntry(left, right, this.activeIndex);
                // An entry whose isPrimaryAtLeastSecondary is true counts as no match.
                if (entry != null && !entry.isPrimaryAtLeastSecondary()) {
                    this.pending = entry;
                    this.set(2, entry.getTertiary().copy());
                }
                else if (right != null) {
                    // The swapped order is tried only when both inputs are present.
                    final StackSlot swapped = response.findEntry(right, left, this.activeIndex);
                    if (swapped != null && !swapped.isPrimaryAtLeastSecondary()) {
                        this.pending = swapped;
                        this.set(2, swapped.getTertiary().copy());
                    }
                    else {
                        this.set(2, (ItemStack)null);
                    }
                }
                else {
                    this.set(2, (ItemStack)null);
                }
            }
        }
        // Reached on every path, including when the handler returned no entry list.
        this.handler.handleSink(this.getStack(2));
    }
    
    public StackSlot getPending() {
        return this.pending;
    }
    
    /**
     * The result is recomputed at once for the new index.
     */
    public void setActiveIndex(final int activeIndex) {
        this.activeIndex = activeIndex;
        this.rebalance();
    }
    
    @Override
    public int indexOf(final int key) {
        return 0;
    }
    
    @Override
    public void fill(final int key, final int value) {
    }
    
    @Override
    public int capacity() {
        return 0;
    }
    
    @Override
    public void trimToSize() {
        // Empties all three slots without rebalance, so handleSink is not told.
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i] = null;
        }
    }
}
