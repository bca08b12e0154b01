/*
 * Joins two element sources into one indexed sequence: an index below the first source's size goes
 * to the first source, and any other index is shifted down by that size and goes to the second.
 * The constructor puts either source in place of a missing one, then passes the inventory of a
 * valid source to the other. The name and the enabled state come from the first enabled source,
 * with the stored label as the last fallback. Calls to add, remove, clear and trimToSize reach
 * both sources, first then second.
 */
package unnamed;

public class ConcatSequence implements ElementSource2 {
    private String label;
    private ElementSource2 first;
    private ElementSource2 second;
    private static final String CLASS_ID = "CL_00001507";

    public ConcatSequence(String label, ElementSource2 inventory, ElementSource2 inventory2) {
        this.label = label;
        // Either argument may be null, but not both: with both null, the isValid call below throws
        // a NullPointerException.
        if (inventory == null) {
            inventory = inventory2;
        }
        if (inventory2 == null) {
            inventory2 = inventory;
        }
        this.first = inventory;
        this.second = inventory2;
        // The first source is checked first, so its inventory wins when both are valid; the second
        // is consulted only when the first is invalid.
        if (inventory.isValid()) {
            inventory2.accept(inventory.getInventory());
        } else if (inventory2.isValid()) {
            inventory.accept(inventory2.getInventory());
        }
    }

    @Override
    public int size() {
        // When one source was put in for a missing one, it is the same object twice, so its size
        // counts twice.
        return this.first.size() + this.second.size();
    }

    public boolean hasChild(DoubleSequence inventory) {
        return this.first == inventory || this.second == inventory;
    }

    @Override
    public String getName() {
        // If the first source is disabled and the second enabled, the second's name is returned;
        // if neither is enabled, the label is returned.
        return this.first.isEnabled() ? this.first.getName() : (this.second.isEnabled() ? this.second.getName() : this.label);
    }

    @Override
    public boolean isEnabled() {
        return this.first.isEnabled() || this.second.isEnabled();
    }

    @Override
    public ElementCollection getElements() {
        return this.isEnabled() ? new TextComponent(this.getName()) : new FormattedText(this.getName());
    }

    @Override
    public ItemStack getStack(int n) {
        // With a first source of size 5, n = 7 reads second.getStack(2), and n = 4 reads
        // first.getStack(4).
        return n >= this.first.size() ? this.second.getStack(n - this.first.size()) : this.first.getStack(n);
    }

    @Override
    public ItemStack getStack(int n, int n2) {
        return n >= this.first.size() ? this.second.getStack(n - this.first.size(), n2) : this.first.getStack(n, n2);
    }

    @Override
    public ItemStack boxAt(int n) {
        return n >= this.first.size() ? this.second.boxAt(n - this.first.size()) : this.first.boxAt(n);
    }

    @Override
    public void set(int n, ItemStack itemStack) {
        if (n >= this.first.size()) {
            this.second.set(n - this.first.size(), itemStack);
        } else {
            this.first.set(n, itemStack);
        }
    }

    @Override
    public int length2() {
        return this.first.length2();
    }

    @Override
    public void clear() {
        this.first.clear();
        this.second.clear();
    }

    @Override
    public boolean contains(AbstractHighlightWidget inventory) {
        // True only when both sources report the widget.
        return this.first.contains(inventory) && this.second.contains(inventory);
    }

    @Override
    public void remove(AbstractHighlightWidget inventory) {
        this.first.remove(inventory);
        this.second.remove(inventory);
    }

    @Override
    public void add(AbstractHighlightWidget inventory) {
        this.first.add(inventory);
        this.second.add(inventory);
    }

    @Override
    public boolean insertAt(int n, ItemStack itemStack) {
        return true;
    }

    @Override
    public int indexOf(int n) {
        return 0;
    }

    @Override
    public void fill(int n, int n2) {
    }

    @Override
    public int capacity() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return this.first.isValid() || this.second.isValid();
    }

    @Override
    public void accept(Inventory inventory) {
        this.first.accept(inventory);
        this.second.accept(inventory);
    }

    @Override
    public Inventory getInventory() {
        return this.first.getInventory();
    }

    @Override
    public String describe() {
        return this.first.describe();
    }

    @Override
    public BlockSlider resolve(SlotTable slotTable, AbstractHighlightWidget inventory) {
        // The container wraps this combined sequence, not either source alone.
        return new PlayerInventoryContainer(slotTable, this, inventory);
    }

    @Override
    public void trimToSize() {
        this.first.trimToSize();
        this.second.trimToSize();
    }
}
