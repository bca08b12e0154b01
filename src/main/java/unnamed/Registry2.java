/*
 * Keeps one shared, ordered list of recipe finders and answers grid lookups against it. The
 * constructor adds a NodePairFinder, lets RecipeRegistry fill the list by calling back into this
 * object, and then sorts it once with RankComparator. buildGrid and addGrid turn varargs into
 * ShapedRecipe and GridMatcher entries and append them. findEntry and findEntries walk the list in
 * order, and the first entry whose matches returns true gives the answer. Entries added after
 * construction are appended unsorted.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Registry2 {
    /**
     * Eagerly built, so the constructor and all recipe registration run when the class is
     * initialised.
     */
    private static final Registry2 registry = new Registry2();
    /**
     * Raw list whose entries are cast to ElementFinder on lookup; its order decides which of
     * several matching recipes wins.
     */
    private final List instance = Lists.newArrayList();

    /**
     * The crafting manager, with its recipes registered when the class loads.
     */
    public static Registry2 getInstance() {
        return registry;
    }

    private Registry2() {
        this.addFinder(new NodePairFinder());
        new RecipeRegistry().addRecipes(this);
        // Sorting after registration places every recipe added by RecipeRegistry, plus the finder
        // from the line above, in the comparator's order.
        Collections.sort(this.instance, new RankComparator(this));
    }

    /**
     * Adds a new shaped recipe for specified result, pattern rows and key/ingredient pairs.
     */
    public ShapedRecipe buildGrid(ItemStack result, Object... ingredients) {
        String pattern = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        int index = 0;
        int width = 0;
        int height = 0;
        // Accepts two input forms: a String[] of rows as the first argument, or a run of leading
        // String arguments. Height counts the rows, and width takes the length of the last row, so
        // rows "##" and "# " give width 2 and height 2.
        if (ingredients[index] instanceof String[]) {
            String[] rows = (String[])((String[])ingredients[index++]);
            for (int rowIndex = 0; rowIndex < rows.length; ++rowIndex) {
                String row = rows[rowIndex];
                ++height;
                width = row.length();
                pattern = (new StringBuilder()).append(pattern).append(row).toString();
            }
        } else {
            while (ingredients[index] instanceof String) {
                String row = (String)ingredients[index++];
                ++height;
                width = row.length();
                pattern = (new StringBuilder()).append(pattern).append(row).toString();
            }
        }

        HashMap keys = Maps.newHashMap();

        // The remaining arguments are read as (Character, ingredient) pairs; an odd count reaches
        // past the array, and an ingredient of any unlisted type maps its key to null.
        for (; index < ingredients.length; index += 2) {
            Character key = (Character)ingredients[index];
            ItemStack stack = null;
            if (ingredients[index + 1] instanceof EntryRegistry5) {
                stack = new ItemStack((EntryRegistry5)ingredients[index + 1]);
            } else if (ingredients[index + 1] instanceof Box) {
                stack = new ItemStack((Box)ingredients[index + 1], 1, 32767);
            } else if (ingredients[index + 1] instanceof ItemStack) {
                stack = (ItemStack)ingredients[index + 1];
            }

            keys.put(key, stack);
        }

        // One slot per pattern character, read row by row; three rows of three give 9 slots.
        ItemStack[] grid = new ItemStack[width * height];

        for (int slot = 0; slot < width * height; ++slot) {
            char symbol = pattern.charAt(slot);
            // Pattern characters with no key, such as a space, leave the slot empty. Each keyed
            // slot gets its own copy, so slots never share the key map's stack.
            if (keys.containsKey(Character.valueOf(symbol))) {
                grid[slot] = ((ItemStack)keys.get(Character.valueOf(symbol))).copy();
            } else {
                grid[slot] = null;
            }
        }

        ShapedRecipe recipe = new ShapedRecipe(width, height, grid, result);
        this.instance.add(recipe);
        return recipe;
    }

    /**
     * Adds a new shapeless recipe for specified result and ingredients.
     */
    public void addGrid(ItemStack result, Object... ingredients) {
        // ItemStacks are copied, while EntryRegistry5 and Box values are wrapped in new stacks.
        // Any other type throws IllegalArgumentException naming its class, and a null ingredient
        // fails at getClass.
        ArrayList ingredientList = Lists.newArrayList();
        Object[] items = ingredients;
        int count = ingredients.length;

        for (int i = 0; i < count; ++i) {
            Object ingredient = items[i];
            if (ingredient instanceof ItemStack) {
                ingredientList.add(((ItemStack)ingredient).copy());
            } else if (ingredient instanceof EntryRegistry5) {
                ingredientList.add(new ItemStack((EntryRegistry5)ingredient));
            } else {
                if (!(ingredient instanceof Box)) {
                    throw new IllegalArgumentException(StringDecoder.decode("MDBmOWE1ZjlkYTE2ZDc5OTljZWUxMGJlMDk3YjA2YWZkMGZlZDlhMWNkNWMzSOSC") + ingredient.getClass().getName() + StringDecoder.decode("MjQ2MDI1MWJkZmQwMzQ1NWY4ZGE4OGFmY2I4NjhhNTcwSOSC"));
                }

                ingredientList.add(new ItemStack((Box)ingredient));
            }
        }

        this.instance.add(new GridMatcher(result, ingredientList));
    }

    /**
     * Appended at the end without re-sorting, so it ranks after everything already registered.
     */
    public void addFinder(ElementFinder finder) {
        this.instance.add(finder);
    }

    /**
     * Returns the recipe output for a given crafting grid
     */
    public ItemStack findEntry(SlotArray grid, World2 world) {
        // Returns null when no entry matches the grid and world.
        Iterator iterator = this.instance.iterator();

        ElementFinder finder;

        do {
            if (!iterator.hasNext()) {
                return null;
            }

            finder = (ElementFinder)iterator.next();
        } while (!finder.matches(grid, world));

        return finder.getCraftingResult(grid);
    }

    public ItemStack[] findEntries(SlotArray grid, World2 world) {
        Iterator iterator = this.instance.iterator();

        ElementFinder finder;
        do {
            if (!iterator.hasNext()) {
                // No recipe matched: hand back a copy of the grid's current contents
                ItemStack[] stacks = new ItemStack[grid.size()];

                for(int i = 0; i < stacks.length; ++i) {
                    stacks[i] = grid.getStack(i);
                }

                return stacks;
            }

            finder = (ElementFinder)iterator.next();
        } while (!finder.matches(grid, world));

        // Only the first matching entry supplies the leftovers.
        return finder.getRemainingItems(grid);
    }

    /**
     * Returns the live list itself, so changes made by callers alter later lookups.
     */
    public List getEntries() {
        return this.instance;
    }

}
