/*
 * Stores items for a cart-like entity in a slot array and lets callers read, set, split and take
 * whole stacks by slot index. Saving writes each filled slot as a compound tagged with its index,
 * and loading rebuilds the array at the subclass's slot count. The dirty flag starts true and is
 * cleared by advanceState, and remove checks it before calling SpawnHelper. Drag depends on the
 * comparator level, and many interface methods just forward to the slot methods or return fixed
 * values.
 */
package unnamed;

public abstract class MinecartContainer extends AbstractContactSolver implements ElementSource2 {
    /**
     * Starts at 36 slots, but readAdditional replaces it with an array of getSlotCount() length,
     * so after a load the length follows the subclass.
     */
    private ItemStack[] items = new ItemStack[36];
    private boolean dirty = true;
    private static final String CLASS_ID = "CL_00001674";
    
    public MinecartContainer(World2 c) {
        super(c);
    }

    public MinecartContainer(World2 c, double d, double d1, double d2) {
        super(c, d, d1, d2);
    }

    @Override
    public void applyStyle(StyleModifier c) {
        super.applyStyle(c);
        // Calls SpawnHelper the same way remove does, but without checking the dirty flag.
        SpawnHelper.spawnBiomeFeatures(this.world, this, this);
    }

    @Override
    public ItemStack getItem(int i) {
        // Not bounds-checked, so an index outside the array throws; an empty slot gives null.
        return this.items[i];
    }

    @Override
    public ItemStack split(int i, int j) {
        if (this.items[i] != null) {
            // The whole stack is handed over when the request covers it: with count 5 and j 8 the
            // stored stack itself is returned and the slot emptied.
            if (this.items[i].count <= j) {
                ItemStack q = this.items[i];
                this.items[i] = null;
                return q;
            }
            ItemStack q = this.items[i].split(j);
            // Clears the slot if the split left a count of zero.
            if (this.items[i].count == 0) {
                this.items[i] = null;
            }
            return q;
        }
        return null;
    }

    @Override
    public ItemStack boxAt(int i) {
        // Takes the entire stack out whatever its count, unlike split.
        if (this.items[i] != null) {
            ItemStack q = this.items[i];
            this.items[i] = null;
            return q;
        }
        return null;
    }

    @Override
    public void setItem(int i, ItemStack q) {
        this.items[i] = q;
        // The same object is stored and then clamped, so the caller's stack changes too: a count
        // of 70 becomes 64.
        if (q != null && q.count > this.length2()) {
            q.count = this.length2();
        }
    }

    @Override
    public void markDirty() {
    }

    @Override
    public boolean isUsableBy(AbstractHighlightWidget w) {
        // A removed cart refuses every user; otherwise use needs distanceTo within 64.0.
        if (this.removed) {
            return false;
        }
        return w.distanceTo(this) <= 64.0D;
    }

    @Override
    public void openInventory(AbstractHighlightWidget w) {
    }

    @Override
    public void closeInventory(AbstractHighlightWidget w) {
    }

    @Override
    public boolean insertAt(int i, ItemStack q) {
        return true;
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.getCustomName() : StringDecoder.decode("Zjg2NjM0ZGQ5YWU5ZTY0MzkwZTEzMTI0MTQwNjFkY2NkMDU5YjdlNmE3SOSC");
    }

    @Override
    public int length2() {
        // Upper limit setItem enforces on each stored stack count.
        return 64;
    }

    @Override
    public void advanceState(int i) {
        // Clearing before the super call means any remove reached from inside it sees false and
        // skips the SpawnHelper call.
        this.dirty = false;
        super.advanceState(i);
    }

    @Override
    public void remove() {
        // A cart removed (not gone to another dimension: advanceState clears the flag) drops its items.
        if (this.dirty) {
            SpawnHelper.spawnBiomeFeatures(this.world, this, this);
        }
        super.remove();
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        ListTag f = new ListTag();
        // Only non-null slots are written; the (byte) cast turns index 200 into -56, which
        // readAdditional restores with & 0xFF.
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null) {
                NbtCompound ki = new NbtCompound();
                ki.putByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC"), (byte)i);
                this.items[i].writeToNbt(ki);
                f.add(ki);
            }
        }
        tag.put(StringDecoder.decode("Yzg1ODFmMjRiNDY0YzQ5YWFlNDliOGU4ZjFhMTE5ZGQ2SOSC"), f);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        ListTag f = tag.getList(StringDecoder.decode("Yzg1ODFmMjRiNDY0YzQ5YWFlNDliOGU4ZjFhMTE5ZGQ2SOSC"), 10);
        // Slots missing from the list stay null, and entries whose index is not below the array
        // length are skipped.
        this.items = new ItemStack[this.getSlotCount()];
        for (int i = 0; i < f.size(); ++i) {
            NbtCompound ki = f.getCompound(i);
            int j = ki.getByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC")) & 0xFF;
            if (j >= 0 && j < this.items.length) {
                this.items[j] = ItemStack.fromNbt(ki);
            }
        }
    }

    @Override
    public boolean onOpen(AbstractHighlightWidget w) {
        if (!this.world.isClient) {
            // Only the non-client side calls onBoundsChanged; both sides report success.
            w.onBoundsChanged((DoubleSequence)this);
        }
        return true;
    }

    @Override
    protected void applyDrag() {
        // Full (comparator level 15) f is 0.98; empty it is 0.995, so drag grows as it is
        // filled.
        float f = 0.98f + (15 - ContainerUtil.comparatorSignal(this)) * 0.001f;
        // With comparator level 7, f = 0.98 + 8 × 0.001 = 0.988; vertical motion is zeroed on
        // every call.
        this.motionX *= f;
        this.motionY *= 0.0;
        this.motionZ *= f;
    }

    @Override
    public int indexOf(int i) {
        return 0;
    }

    @Override
    public void fill(int i, int j) {
    }

    @Override
    public int getStackCount() {
        return 0;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void setInventory(Inventory iinventory) {
    }

    @Override
    public Inventory getInventory() {
        return Inventory.EMPTY;
    }

    /** How many slots the kind has. */
    public abstract int getInventorySize();

    /** The window kind the client opens (describe). */
    public abstract String getLabel();

    public int getSlotCount() {
        // Both getSlotCount and size come from getInventorySize, so the loaded array length
        // matches what size reports.
        return this.getInventorySize();
    }

    @Override
    public int size() {
        return this.getInventorySize();
    }

    @Override
    public ItemStack getStack(int i) {
        return this.getItem(i);
    }

    @Override
    public ItemStack getStack(int i, int j) {
        // The two-argument getStack removes up to j items through split rather than only reading.
        return this.split(i, j);
    }

    @Override
    public void set(int i, ItemStack stack) {
        this.setItem(i, stack);
    }

    @Override
    public void clear() {
        this.markDirty();
    }

    @Override
    public boolean contains(AbstractHighlightWidget w) {
        return this.isUsableBy(w);
    }

    @Override
    public void add(AbstractHighlightWidget w) {
        this.openInventory(w);
    }

    @Override
    public void remove(AbstractHighlightWidget w) {
        this.closeInventory(w);
    }

    @Override
    public int capacity() {
        // Always 0, since getStackCount returns 0.
        return this.getStackCount();
    }

    @Override
    public boolean isEnabled() {
        // True exactly when a custom name is set; getElements uses this to pick TextComponent over
        // FormattedText.
        return this.hasCustomName();
    }

    @Override
    public ElementCollection getElements() {
        return this.isEnabled() ? new TextComponent(this.getName()) : new FormattedText(this.getName());
    }

    @Override
    public String describe() {
        return this.getLabel();
    }

    @Override
    public boolean isValid() {
        // Always false, since isLocked returns false.
        return this.isLocked();
    }

    @Override
    public void accept(Inventory inventory) {
        this.setInventory(inventory);
    }

    @Override
    public void trimToSize() {
        // Empties every slot but keeps the array length; no SpawnHelper call is made here.
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i] = null;
        }
    }
}
