/*
 * Implements a shaped crafting recipe: a width-by-height pattern of item stacks, stored row by
 * row, plus an output stack. matches slides the pattern over every offset at which it fits inside
 * a 3x3 grid and tries it both mirrored and as stored, with checkMatch comparing all nine cells
 * for each try. getCraftingResult returns a copy of the output and, after setCopyNbt, also a
 * copied tag from the inventory. getRemainingItems maps each stack whose item has a parent to a
 * new stack of that parent.
 */
package unnamed;

public class ShapedRecipe implements ElementFinder
{
    private final int width;
    private final int height;
    private final ItemStack[] items;
    private final ItemStack output;
    private boolean copyNbt;

    private static final String CLASS_ID = "CL_00000093";

    /**
     * items is read as ix + iy * width, so it needs width * height entries; the array reference is
     * kept as passed.
     */
    public ShapedRecipe(int width, int height, ItemStack[] items, ItemStack output)
    {
        this.width = width;
        this.height = height;
        this.items = items;
        this.output = output;
    }

    @Override
    public ItemStack getRecipeOutput()
    {
        return output;
    }

    @Override
    public ItemStack[] getRemainingItems(SlotArray inv)
    {
        // One entry per inventory slot; slots whose item has no parent stay null.
        ItemStack[] remaining = new ItemStack[inv.size()];
        for (int i = 0; i < remaining.length; i++) {
            ItemStack stack = inv.getStack(i);
            if (stack != null && stack.getItem().hasParent()) {
                remaining[i] = new ItemStack(stack.getItem().getParent());
            }
        }
        return remaining;
    }

    @Override
    public boolean matches(SlotArray inv, World2 world)
    {
        // A 2-wide, 1-high pattern gives x from 0 to 1 and y from 0 to 2, six offsets, each tried
        // mirrored first.
        for (int x = 0; x <= 3 - width; x++) {
            for (int y = 0; y <= 3 - height; y++) {
                if (checkMatch(inv, x, y, true)) {
                    return true;
                }
                if (checkMatch(inv, x, y, false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean checkMatch(SlotArray inv, int x, int y, boolean mirror)
    {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int ix = row - x;
                int iy = col - y;
                ItemStack recipeStack = null;
                if (ix >= 0 && iy >= 0 && ix < width && iy < height) {
                    if (mirror) {
                        // Mirroring flips along width: with width 3, ix 0 and iy 1 read index 5
                        // instead of 3.
                        recipeStack = items[width - ix - 1 + iy * width];
                    } else {
                        recipeStack = items[ix + iy * width];
                    }
                }
                ItemStack invStack = inv.getAt(row, col);
                // Cells empty in both pass, while grid cells outside the pattern must be empty to
                // match.
                if (invStack != null || recipeStack != null) {
                    if (invStack == null && recipeStack != null ||
                            invStack != null && recipeStack == null) {
                        return false;
                    }
                    if (recipeStack.getItem() != invStack.getItem()) {
                        return false;
                    }
                    // a damage value of 32767 matches any damage
                    if (recipeStack.getItemDamage() != 32767 &&
                            recipeStack.getItemDamage() != invStack.getItemDamage()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack getCraftingResult(SlotArray inv)
    {
        ItemStack result = getRecipeOutput().copy();
        if (copyNbt) {
            // Tags are set in slot order, so the highest-index tagged slot supplies the final tag.
            for (int i = 0; i < inv.size(); ++i) {
                ItemStack stack = inv.getStack(i);
                if (stack != null && stack.hasTag()) {
                    result.setTag((NbtCompound) stack.getTag().copy());
                }
            }
        }
        return result;
    }

    @Override
    public int getRecipeSize()
    {
        return width * height;
    }

    public ShapedRecipe setCopyNbt()
    {
        copyNbt = true;
        return this;
    }
}
