/*
 * Recognises a copy recipe: one written book plus blank items. The matches method checks the grid
 * layout, and getCraftingResult repeats the same scan before building output. The output is a
 * stack of written books with a copy of the source's tag and one integer entry raised by one.
 * After crafting, getRemainingItems hands the first KeyValidator item back in its own slot.
 */
package unnamed;

public class PathFinder2 implements ElementFinder {
    private static final String registryId = "CL_00000081";

    @Override
    public boolean matches(SlotArray slots, World2 world) {
        int keys = 0;
        ItemStack keyItem = null;
        // Empty slots are skipped, while a second written book or any other item rejects at once;
        // a book with three blanks matches.
        for (int index = 0; index < slots.size(); index++) {
            ItemStack slot = slots.getSlot(index);
            if (slot != null) {
                if (slot.getItem() == Items.WRITTEN_BOOK) {
                    if (keyItem != null) {
                        return false;
                    }
                    keyItem = slot;
                } else if (slot.getItem() == Items.BLANK_ITEM) {
                    keys++;
                } else {
                    return false;
                }
            }
        }
        return keyItem != null && keys > 0;
    }

    @Override
    public ItemStack getCraftingResult(SlotArray slots) {
        int keys = 0;
        ItemStack keyItem = null;
        for (int index = 0; index < slots.size(); index++) {
            ItemStack slot = slots.getSlot(index);
            if (slot != null) {
                if (slot.getItem() == Items.WRITTEN_BOOK) {
                    if (keyItem != null) {
                        return null;
                    }
                    keyItem = slot;
                } else if (slot.getItem() == Items.BLANK_ITEM) {
                    keys++;
                } else {
                    return null;
                }
            }
        }
        // A source whose KeyValidator.getKeyCount is 2 or more yields nothing, as does a grid
        // without a book or blanks.
        if ((keyItem == null) || (keys < 1) || (KeyValidator.getKeyCount(keyItem) >= 2)) {
            return null;
        }
        // The stack size equals the blank count, so one book and three blanks give three books.
        ItemStack newKeys = new ItemStack(Items.WRITTEN_BOOK, keys);
        // Copying the tag keeps later edits to the new stack from changing the source book.
        newKeys.setTag((NbtCompound) keyItem.getTag().copy());
        newKeys.getTag().putInt(StringDecoder.decode("ZjJjOTNjZTdkMTY3OGIwMDQwYWNiYjY5YWY0ODkxZDQwNTNkSOSC"),
                KeyValidator.getKeyCount(keyItem) + 1);
        if (keyItem.isDamaged()) {
            newKeys.setDamage(keyItem.getDamage());
        }
        return newKeys;
    }

    @Override
    public int getRecipeSize() {
        return 9;
    }

    @Override
    public ItemStack getRecipeOutput() {
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(SlotArray slots) {
        // Every slot stays null except the first whose item is a KeyValidator, which is returned
        // in place.
        ItemStack[] items = new ItemStack[slots.size()];
        for (int index = 0; index < items.length; index++) {
            ItemStack slot = slots.getSlot(index);
            if ((slot != null) && (slot.getItem() instanceof KeyValidator)) {
                items[index] = slot;
                break;
            }
        }

        return items;
    }
}
