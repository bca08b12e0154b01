package unnamed;

/**
 * The furnace block entity: an input slot (0), a fuel slot (1) and an output slot (2). While fuel
 * burns, the input cooks into what the smelting table (BiomeSpawnTable) pairs it with. Its four
 * values, shown by the furnace container (ChestContainer2): 0 the burn time left, 1 the burn time
 * of the fuel last lit, 2 the cook progress, 3 the cook time of one item.
 */
public class BurnerTileEntity extends TileEntity implements DoubleSequence, Refreshable, Resolver2 {
    /** Ticks to cook one item; chosen for this build. */
    private static final int COOK_TIME = 200;
    private ItemStack[] stacks = new ItemStack[3];
    private int burnTime;
    private int currentItemBurnTime;
    private int cookTime;
    private int totalCookTime = COOK_TIME;
    private String customName;

    /**
     * Ticks a fuel stack burns, 0 when it is no fuel: logs and the handle item; numbers chosen for
     * this build.
     */
    public static int getBurnTime(ItemStack stack) {
        if (stack == null) {
            return 0;
        }
        EntryRegistry5 item = stack.getItem();
        if (item == EntryRegistry5.getByKey(Blocks.LOG) || item == EntryRegistry5.getByKey(Blocks.LOG2)) {
            return 300;
        }
        return item == Items.HANDLE ? 100 : 0;
    }

    public static boolean isFuel(ItemStack stack) {
        return getBurnTime(stack) > 0;
    }

    public boolean isBurning() {
        return this.burnTime > 0;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    /**
     * One tick: the fuel burns down; with nothing burning and something to cook, the next fuel is
     * lit; while burning the input cooks, and a finished item moves into the output.
     */
    @Override
    public void refresh() {
        boolean wasBurning = this.isBurning();
        boolean changed = false;
        if (this.isBurning()) {
            --this.burnTime;
        }
        if (this.world == null || this.world.isRemote) {
            return;
        }
        if (!this.isBurning() && this.canSmelt()) {
            this.currentItemBurnTime = this.burnTime = getBurnTime(this.stacks[1]);
            if (this.isBurning()) {
                changed = true;
                if (--this.stacks[1].count == 0) {
                    this.stacks[1] = null;
                }
            }
        }
        if (this.isBurning() && this.canSmelt()) {
            if (++this.cookTime == this.totalCookTime) {
                this.cookTime = 0;
                this.totalCookTime = COOK_TIME;
                this.smeltItem();
                changed = true;
            }
        } else {
            this.cookTime = 0;
        }
        if (wasBurning != this.isBurning()) {
            // the block shows whether it burns: furnace and lit furnace swap, keeping this entity
            BiomeDecorator.setActive(this.isBurning(), this.world, this.pos);
        }
        if (changed || wasBurning != this.isBurning()) {
            this.markDirty();
        }
    }

    /** Whether the input has a smelting result that fits into the output. */
    private boolean canSmelt() {
        if (this.stacks[0] == null) {
            return false;
        }
        ItemStack result = BiomeSpawnTable.getInstance().getPartner(this.stacks[0]);
        if (result == null) {
            return false;
        }
        if (this.stacks[2] == null) {
            return true;
        }
        if (!ItemStack.matches(this.stacks[2], result)) {
            return false;
        }
        int count = this.stacks[2].count + result.count;
        return count <= this.length2() && count <= this.stacks[2].getMaxStackSize();
    }

    /** Turns one input item into its result in the output slot. */
    public void smeltItem() {
        if (!this.canSmelt()) {
            return;
        }
        ItemStack result = BiomeSpawnTable.getInstance().getPartner(this.stacks[0]);
        if (this.stacks[2] == null) {
            this.stacks[2] = result.copy();
        } else {
            this.stacks[2].count += result.count;
        }
        if (--this.stacks[0].count <= 0) {
            this.stacks[0] = null;
        }
    }

    @Override
    public int size() {
        return this.stacks.length;
    }

    @Override
    public ItemStack getStack(int index) {
        return this.stacks[index];
    }

    @Override
    public ItemStack getStack(int index, int count) {
        ItemStack stack = this.stacks[index];
        if (stack == null) {
            return null;
        }
        if (stack.count <= count) {
            this.stacks[index] = null;
            return stack;
        }
        return stack.split(count);
    }

    @Override
    public ItemStack boxAt(int index) {
        ItemStack stack = this.stacks[index];
        this.stacks[index] = null;
        return stack;
    }

    /** A different input item starts cooking from the beginning. */
    @Override
    public void set(int index, ItemStack stack) {
        boolean same = stack != null && ItemStack.matches(stack, this.stacks[index]);
        this.stacks[index] = stack;
        if (stack != null && stack.count > this.length2()) {
            stack.count = this.length2();
        }
        if (index == 0 && !same) {
            this.totalCookTime = COOK_TIME;
            this.cookTime = 0;
            this.markDirty();
        }
    }

    @Override
    public int length2() {
        return 64;
    }

    @Override
    public void clear() {
        this.markDirty();
    }

    /** Usable while the furnace stands and the player is within 8 blocks. */
    @Override
    public boolean contains(AbstractHighlightWidget player) {
        return this.world == null || this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public void add(AbstractHighlightWidget player) {}

    @Override
    public void remove(AbstractHighlightWidget player) {}

    /** Nothing goes into the output; only fuel into the fuel slot. */
    @Override
    public boolean insertAt(int index, ItemStack stack) {
        return index != 2 && (index != 1 || isFuel(stack));
    }

    @Override
    public int indexOf(int id) {
        switch (id) {
            case 0: return this.burnTime;
            case 1: return this.currentItemBurnTime;
            case 2: return this.cookTime;
            case 3: return this.totalCookTime;
            default: return 0;
        }
    }

    @Override
    public void fill(int id, int value) {
        switch (id) {
            case 0: this.burnTime = value; break;
            case 1: this.currentItemBurnTime = value; break;
            case 2: this.cookTime = value; break;
            case 3: this.totalCookTime = value; break;
            default: break;
        }
    }

    @Override
    public int capacity() {
        return 4;
    }

    @Override
    public void trimToSize() {
        this.stacks = new ItemStack[3];
    }

    /** The custom name the placed item carried, else the furnace's key (chosen for this build). */
    @Override
    public String getName() {
        return this.customName != null ? this.customName : "furnace";
    }

    @Override
    public boolean isEnabled() {
        return this.customName != null;
    }

    @Override
    public ElementCollection getElements() {
        return this.isEnabled() ? new TextComponent(this.getName()) : new FormattedText(this.getName());
    }

    /** The window kind the client shows a furnace screen for (chosen for this build). */
    @Override
    public String describe() {
        return "furnace";
    }

    @Override
    public BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget player) {
        return new ChestContainer2(inventory, this);
    }

    /** Tag keys chosen for this build. */
    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        ListTag items = tag.getList("items", 10);
        this.stacks = new ItemStack[3];
        for (int i = 0; i < items.size(); ++i) {
            NbtCompound item = items.getCompound(i);
            int slot = item.getByte("slot");
            if (slot >= 0 && slot < this.stacks.length) {
                this.stacks[slot] = ItemStack.load(item);
            }
        }
        this.burnTime = tag.getShort("burn_time");
        this.cookTime = tag.getShort("cook_time");
        this.totalCookTime = tag.getShort("cook_time_total");
        this.currentItemBurnTime = getBurnTime(this.stacks[1]);
        if (tag.hasKey("custom_name")) {
            this.customName = tag.getString("custom_name");
        }
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putShort("burn_time", (short) this.burnTime);
        tag.putShort("cook_time", (short) this.cookTime);
        tag.putShort("cook_time_total", (short) this.totalCookTime);
        ListTag items = new ListTag();
        for (int i = 0; i < this.stacks.length; ++i) {
            if (this.stacks[i] != null) {
                NbtCompound item = new NbtCompound();
                item.putByte("slot", (byte) i);
                items.add(this.stacks[i].save(item));
            }
        }
        tag.put("items", items);
        if (this.customName != null) {
            tag.putString("custom_name", this.customName);
        }
    }
}
