/*
 * Keeps item stacks in a flat array of height×width slots and notifies the owning BlockSlider
 * through onSlotChanged when getStack(i, count) or set changes a slot. Single-index reads return
 * null for an index at or beyond size(), and getAt maps a column and row onto that same array.
 * Several alias methods simply forward to getStack or set.
 */
package unnamed;

public class SlotArray implements DoubleSequence {
    private final ItemStack[] slots;
    private final int height;
    private final int width;
    private final BlockSlider owner;
    private static final String CLASS_ID = "CL_00001743";

    public SlotArray(BlockSlider o, int h, int w) {
        // Every slot starts out null; for example, h=3 and w=4 gives 12 slots.
        this.slots = new ItemStack[h*w];
        this.owner = o;
        this.height = h;
        this.width = w;
    }

    @Override
    public int size() {return slots.length;}

    /** The same as getStack (the book copy recipe's name). */
    public ItemStack getSlot(int i) {
        return this.getStack(i);
    }

    @Override
    public ItemStack getStack(int i) {
        // An index at or beyond size() yields null instead of throwing, but a negative index still
        // reaches the array access.
        return i >= size() ? null : slots[i];
    }

    public ItemStack getAt(int col, int row) {
        if (col >= 0 && col < this.height && row >= 0 && row <= this.width) {
            // Column-first layout: with height 3, column 1 and row 2 map to 1 + 2*3 = 7.
            int i = col + row*this.height;
            return this.getStack(i);
        } else return null;
    }

    @Override
    public String getName() {return getKey();}

    public String getKey() {return StringDecoder.decode("NjA2MDk1NWM1YjNhMzQxYzcwODYyN2FkZTg0ZWVlMjA2ZWViMGU4YzQ0MGY0SOSC");}

    @Override
    public boolean isEnabled() {return false;}

    @Override
    public ElementCollection getElements() {
        return isEnabled() ? new TextComponent(getName()) : new FormattedText(getName());
    }

    @Override
    public ItemStack boxAt(int i) {
        // Takes the whole stack and empties the slot without calling onSlotChanged.
        if (this.slots[i] != null) {
            ItemStack c = this.slots[i];
            this.slots[i] = null;
            return c;
        } else return null;
    }

    @Override
    public ItemStack getStack(int i, int count) {
        if (this.slots[i] != null) {
            // When the stored count is at most the request, the stack object itself is handed
            // over. For example, 5 stored and 8 requested returns that 5-stack and empties the
            // slot.
            if (this.slots[i].count <= count) {
                ItemStack c = this.slots[i];
                this.slots[i] = null;
                owner.onSlotChanged(this);
                return c;
            } else {
                // Otherwise split takes count from the stored stack, and the slot is cleared if
                // its count falls to zero.
                ItemStack c = this.slots[i].split(count);
                if (this.slots[i].count == 0) this.slots[i] = null;
                owner.onSlotChanged(this);
                return c;
            }
        } else return null;
    }

    /** The same as getStack. */
    public ItemStack getBoxAt(int i) {
        return this.getStack(i);
    }

    /** The same as getStack(i, count): takes count from the stack in slot i. */
    public ItemStack setSlot(int i, int count) {
        return this.getStack(i, count);
    }

    /** The same as set. */
    public void setItem(int i, ItemStack c) {
        this.set(i, c);
    }

    @Override
    public void set(int i, ItemStack c) {
        this.slots[i] = c;
        // The owner is notified on every set, including when c is null.
        this.owner.onSlotChanged(this);
    }

    @Override
    public int length2() {
        return 64;
    }

    @Override
    public void clear() {

    }

    @Override
    public boolean contains(AbstractHighlightWidget c) {
        return true;
    }

    @Override
    public void add(AbstractHighlightWidget c) {

    }

    @Override
    public void remove(AbstractHighlightWidget c) {

    }

    @Override
    public boolean insertAt(int i, ItemStack c) {
        return true;
    }

    @Override
    public int indexOf(int i) {
        return 0;
    }

    @Override
    public void fill(int i, int i1) {

    }

    @Override
    public int capacity() {
        return 0;
    }

    @Override
    public void trimToSize() {
        // Empties every slot without notifying the owner.
        for (int x = 0; x < slots.length; x = x + 1)
            slots[x] = null;
    }

    public int getSlots() {
        return this.width;
    }

    public int getCapacity() {
        return this.height;
    }
}
