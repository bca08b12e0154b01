package unnamed;

/**
 * The brewing stand's block entity (PlantBlock; no file of its own existed): potion slots 0-2 and
 * the ingredient slot 3, saved and named like the dispenser's. With a potion the ingredient
 * changes below it brews for BREW_TIME ticks (the screen's bar runs over 400), then the ingredient
 * changes every potion's damage value and one of it is used up. Its one value, 0, is the brew time
 * left. The block shows a bottle for each potion slot that holds one.
 */
public class SlotInventory extends PooledEntryCache implements Refreshable {
    public static final int BREW_TIME = 400;
    private int brewTime;
    /** The bottle slots the block showed last (bits 0-2); -1 before the first tick. */
    private int shownBottles = -1;
    private EntryRegistry5 ingredient;

    public void setCustomName(String name) {
        this.setTitle(name);
    }

    @Override
    public int size() {
        return 4;
    }

    @Override
    public String getName() {
        // chosen for this build
        return this.hasTitle() ? this.title : "brewing_stand";
    }

    /** The window kind the client shows a brewing screen for (chosen for this build). */
    @Override
    public String describe() {
        return "brewing_stand";
    }

    @Override
    public BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget player) {
        return new ProcessingContainer(inventory, this);
    }

    /**
     * What an ingredient does to a potion's damage value, null for no ingredient: the item's brew
     * text (EntryRegistry5.getSubtitle), and "+5" (level II) for glowstone dust (chosen for this build).
     */
    public static String getRecipe(ItemStack stack) {
        if (stack == null) {
            return null;
        }
        if (stack.getItem() == Items.GLOWSTONE_DUST) {
            return "+5";
        }
        return stack.getItem().getSubtitle(stack);
    }

    /** The damage value a recipe makes of a potion's: each "+n" sets bit n, each "-n" clears it. */
    public static int brew(int damage, String recipe) {
        int i = 0;
        while (i < recipe.length()) {
            char sign = recipe.charAt(i++);
            int start = i;
            while (i < recipe.length() && Character.isDigit(recipe.charAt(i))) {
                ++i;
            }
            if (i > start && (sign == '+' || sign == '-')) {
                int bit = 1 << Integer.parseInt(recipe.substring(start, i));
                damage = sign == '+' ? damage | bit : damage & ~bit;
            }
        }
        return damage;
    }

    /** Whether the ingredient changes at least one potion below it. */
    private boolean canBrew() {
        String recipe = getRecipe(this.getStack(3));
        if (recipe == null) {
            return false;
        }
        for (int i = 0; i < 3; ++i) {
            ItemStack potion = this.getStack(i);
            if (potion != null && potion.getItem() == Items.POTION && brew(potion.getDamage(), recipe) != potion.getDamage()) {
                return true;
            }
        }
        return false;
    }

    private void brewPotions() {
        if (!this.canBrew()) {
            return;
        }
        ItemStack stack = this.getStack(3);
        String recipe = getRecipe(stack);
        for (int i = 0; i < 3; ++i) {
            ItemStack potion = this.getStack(i);
            if (potion != null && potion.getItem() == Items.POTION) {
                potion.setDamage(brew(potion.getDamage(), recipe));
            }
        }
        this.getStack(3, 1);
    }

    /** One tick: brewing counts down (and stops when the ingredient changes); the bottles shown follow the slots. */
    @Override
    public void refresh() {
        if (this.world == null || this.world.isRemote) {
            return;
        }
        if (this.brewTime > 0) {
            --this.brewTime;
            if (this.brewTime == 0) {
                this.brewPotions();
                this.markDirty();
            } else if (!this.canBrew() || this.ingredient != this.getStack(3).getItem()) {
                this.brewTime = 0;
                this.markDirty();
            }
        } else if (this.canBrew()) {
            this.brewTime = BREW_TIME;
            this.ingredient = this.getStack(3).getItem();
        }
        int bottles = 0;
        for (int i = 0; i < 3; ++i) {
            if (this.getStack(i) != null) {
                bottles |= 1 << i;
            }
        }
        if (bottles != this.shownBottles) {
            this.shownBottles = bottles;
            KeyedStore state = this.world.getBlockState(this.pos);
            if (state.getBlock() instanceof PlantBlock) {
                for (int i = 0; i < PlantBlock.PROPERTIES.length; ++i) {
                    state = state.put(PlantBlock.PROPERTIES[i], (bottles & 1 << i) != 0);
                }
                this.world.setBlockState(this.pos, state, 2);
            }
        }
    }

    /** Potions go into the bottle slots, ingredients into slot 3. */
    @Override
    public boolean insertAt(int index, ItemStack stack) {
        return index == 3 ? getRecipe(stack) != null : stack != null && stack.getItem() == Items.POTION;
    }

    @Override
    public int indexOf(int id) {
        return id == 0 ? this.brewTime : 0;
    }

    @Override
    public void fill(int id, int value) {
        if (id == 0) {
            this.brewTime = value;
        }
    }

    @Override
    public int capacity() {
        return 1;
    }

    @Override
    public void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        // chosen for this build
        this.brewTime = tag.getShort("BrewTime");
    }

    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putShort("BrewTime", (short) this.brewTime);
    }
}
