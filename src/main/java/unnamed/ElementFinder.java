package unnamed;

/**
 * A crafting recipe: whether a grid matches it, and what crafting it gives and leaves behind.
 */
public interface ElementFinder
{
    boolean matches(SlotArray grid, World2 world);

    ItemStack getCraftingResult(SlotArray grid);

    /**
     * The number of grid cells the recipe uses; larger recipes are tried first.
     */
    int getRecipeSize();

    ItemStack getRecipeOutput();

    ItemStack[] getRemainingItems(SlotArray grid);
}
