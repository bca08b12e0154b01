/*
 * A nine-slot item store kept in an array, where null marks an empty slot, with calls to read a
 * slot, take all or part of it, put a stack in the first free slot, and pick a random filled slot.
 * `set` and the two-argument `getStack` call `markDirty`, while `boxAt` and `trimToSize` clear
 * slots without it. `readNbt` rebuilds the array from a list of compounds that each pair a slot
 * byte with a saved stack, and `writeNbt` writes the non-null slots in the same form plus an
 * optional title. `contains` admits a caller only while this object is still the block entity at
 * its position and the caller is close to its centre.
 */
package unnamed;

import java.util.Random;

public class PooledEntryCache extends AbstractInventoryHolder implements DoubleSequence {
    private static final Random random = new Random();
    /**
     * Starts with nine slots, and `readNbt` replaces it with a fresh array of `size()` slots.
     */
    private ItemStack[] slots;
    protected String title;
    private static final String CLASS_MARKER = "CL_00000352";
    
    public PooledEntryCache() {
        this.slots = new ItemStack[9];
    }
    
    @Override
    public int size() {
        return 1 * 9;
    }
    
    @Override
    public ItemStack getStack(int from) {
        return this.slots[from];
    }
    
    @Override
    public ItemStack getStack(int from, int to) {
        // If the stack holds no more than `to` items, the whole stack is handed over and the slot
        // is cleared. For example, a count of 3 with `to` = 5 returns all 3 items. Otherwise
        // `split(to)` yields the removed part, and the slot is cleared only if its count then
        // reads zero.
        if (this.slots[from] != null) {
            if (this.slots[from].count <= to) {
                final ItemStack stack = this.slots[from];
                this.slots[from] = null;
                this.markDirty();
                return stack;
            }
            final ItemStack removed = this.slots[from].split(to);
            if (this.slots[from].count == 0) {
                this.slots[from] = null;
            }
            this.markDirty();
            return removed;
        }
        return null;
    }
    
    @Override
    public ItemStack boxAt(int index) {
        // Takes the slot's stack and leaves the slot empty, without calling `markDirty`.
        if (this.slots[index] != null) {
            final ItemStack stack = this.slots[index];
            this.slots[index] = null;
            return stack;
        }
        return null;
    }
    
    public int pickRandomFilledSlot() {
        int chosen = -1;
        // Because `seen` starts at 1, the first filled slot always passes `nextInt(1) == 0`. The
        // k-th filled slot then replaces the choice with chance 1/k. The result is -1 when every
        // slot is empty.
        int seen = 1;
        // Reservoir sampling: every filled slot is chosen with equal probability.
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null && PooledEntryCache.random.nextInt(seen++) == 0) {
                chosen = i;
            }
        }
        return chosen;
    }
    
    @Override
    public void set(int to, final ItemStack obj) {
        this.slots[to] = obj;
        // Caps the count on the passed stack itself at `length2()`, which is 64, so a stack of 80
        // is cut to 64.
        if (obj != null && obj.count > this.length2()) {
            obj.count = this.length2();
        }
        this.markDirty();
    }
    
    public int addEntry(final ItemStack par1ItemStack) {
        for (int i = 0; i < this.slots.length; ++i) {
            // A slot counts as free if it is null or its stack has no item. The result is -1 once
            // all nine slots are taken.
            if (this.slots[i] == null || this.slots[i].getItem() == null) {
                this.set(i, par1ItemStack);
                return i;
            }
        }
        return -1;
    }
    
    public String getTitle() {
        // Falls back to a fixed default name when no title has been set.
        return this.hasTitle() ? this.title : StringDecoder.decode("MTc5MGU4MDNmNjg3MWFmZTcyMDFjMDQyMmU5ZWM2YjZiSOSC");
    }
    
    public void setTitle(final String par1Str) {
        this.title = par1Str;
    }
    
    public boolean hasTitle() {
        return this.title != null;
    }

    /** Contents changed: the block entity is saved with its chunk. */
    @Override
    public void clear() {
        this.markDirty();
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled only while a title is set.
        return this.hasTitle();
    }
    
    @Override
    public void readNbt(final NbtCompound par1NBTTagCompound) {
        super.readNbt(par1NBTTagCompound);
        final ListTag list = par1NBTTagCompound.getList(StringDecoder.decode("Yzg1ODFmMjRiNDY0YzQ5YWFlNDliOGU4ZjFhMTE5ZGQ2SOSC"), 10);
        // Uses a fresh array so that slots missing from the list stay empty instead of keeping
        // stale stacks.
        this.slots = new ItemStack[this.size()];
        for (int i = 0; i < list.size(); ++i) {
            final NbtCompound entry = list.getCompound(i);
            // Masking with 0xFF reads the byte as 0–255, so only the upper bound can reject an
            // entry, and slots 9 and above are dropped.
            final int slot = entry.getByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC")) & 0xFF;
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack.load(entry);
            }
        }
        if (par1NBTTagCompound.contains(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"), 8)) {
            this.title = par1NBTTagCompound.getString(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"));
        }
    }
    
    @Override
    public void writeNbt(final NbtCompound par1NBTTagCompound) {
        super.writeNbt(par1NBTTagCompound);
        final ListTag list = new ListTag();
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                final NbtCompound entry = new NbtCompound();
                entry.putByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC"), (byte)i);
                this.slots[i].save(entry);
                list.add(entry);
            }
        }
        par1NBTTagCompound.put(StringDecoder.decode("Yzg1ODFmMjRiNDY0YzQ5YWFlNDliOGU4ZjFhMTE5ZGQ2SOSC"), list);
        if (this.hasTitle()) {
            par1NBTTagCompound.putString(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"), this.title);
        }
    }
    
    @Override
    public int indexOf(final int par1) {
        return 0;
    }
    
    @Override
    public int length2() {
        return 1 * 64;
    }
    
    /** The window kind the client shows a dispenser screen for (chosen for this build). */
    @Override
    public String describe() {
        return "dispenser";
    }

    @Override
    public BlockSlider resolve(final SlotTable par1EntityPlayer, final AbstractHighlightWidget par2TileEntity) {
        return new WorkbenchContainer(par1EntityPlayer, this);
    }
    
    @Override
    public boolean contains(final AbstractHighlightWidget par1EntityPlayer) {
        // Refuses access if another block entity now sits at `pos`. Otherwise it allows a squared
        // distance of at most 64, that is 8 blocks, from the block's centre.
        return this.world.getBlockEntity(this.pos) != this ? false : par1EntityPlayer.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }
    
    @Override
    public void add(final AbstractHighlightWidget par1EntityPlayer) {
    }
    
    @Override
    public void remove(final AbstractHighlightWidget par1EntityPlayer) {
    }
    
    @Override
    public boolean insertAt(final int par1, final ItemStack par2ItemStack) {
        return true;
    }
    
    @Override
    public String getName() {
        return StringDecoder.decode("ZjFkMjcyOWJjODIwYjE5MzVjODAwZTFiMjBlYjBiYjE0MDJmODMwMjdlNjMzSOSC");
    }
    
    @Override
    public int capacity() {
        return 0;
    }
    
    @Override
    public void fill(final int par1, final int par2) {
    }
    
    @Override
    public void trimToSize() {
        // Empties every slot directly, without calling `markDirty`.
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i] = null;
        }
    }
}
