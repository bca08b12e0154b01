/*
 * Implements an item whose stacks may carry a stored colour in their tag, but only when built with
 * Category2.TARGET. Colour is kept as an int (NBT type 3) inside a nested compound (type 10) of
 * the stack's root tag. setColor writes it, clearColor removes it, isValidFor tests for it, and
 * resolveValue reads it for getColor and getTint. Each construction registers the instance with
 * RESOLVER, and apply moves the stack into an empty slot of another object.
 */
package unnamed;

public class ColorTintedTile extends EntryRegistry5 {

    public static final String[] ENCODED_KEYS = {
            StringDecoder.decode("NTU4ZmM5NjFiYjE3NDJhZjViYjFmNjBiMmQ2NmVmZTcyOWY1MmJiMzJlN2Q3SOSC"),
            StringDecoder.decode("ZjI4MWI4YTlkZmI2MjRmNTg3YzdhZmVhM2FjODJjOWU2NmQ3MWMzOWI2MDJkSOSC"),
            StringDecoder.decode("ODY2NjBmOTBlMTUwZWIxN2UwMTU3NGJmNGYwODc5ZmQ0SOSC"),
            StringDecoder.decode("YTBmY2VlZWVlNTkwNzZmNjliYzJlNTNjMjIwZjg2MDc2SOSC")
    };
    // The dispense behaviour (LeafSplitter, registered under Registries): puts the armour on an entity ahead.
    private static final Resolver3 RESOLVER = new LeafSplitter();
    static final int[] TINT_SLOTS = {
            11, 16, 15, 13
    };
    private static final String TYPE_ID = "CL_00001766";
    public final int posX, posY, size;

    private final Category2 category;

    /**
     * Note the argument order, posY before posX; both size and setSize are derived from posX
     * alone.
     */
    public ColorTintedTile(Category2 category, int posY, int posX) {
        this.category = category;
        this.posX = posX;
        this.posY = posY;
        this.size = category.widthAt(posX);
        this.setSize(category.heightAt(posX));
        this.level = 1;
        this.setAnchor(ItemKind.EMPTY_ITEM_SLOT);
        Registries.registry.register(this, RESOLVER);
    }

    @Override
    public int getColor(ItemStack stack, int tintIndex) {
        // Only tint index 0 or below uses the stored colour; higher layers are always drawn white.
        if (tintIndex > 0) {
            return 0xffffff;
        }
        int color = resolveValue(stack);
        // resolveValue gives -1 for categories other than TARGET, so such items render white
        // (0xffffff).
        if (color < 0) {
            color = 0xffffff;
        }
        return color;
    }

    @Override
    public int getEnchantability() {
        return category.getCount();
    }

    /**
     * Returns -1 as a sentinel for categories other than TARGET. For TARGET it returns the stored
     * int, or the default 0xa06540 when there is no tag, no nested compound, or the key holds a
     * type other than int.
     */
    public int resolveValue(ItemStack stack) {
        if (category != Category2.TARGET) {
            return -1;
        }
        NbtCompound compound = stack.getTag();
        if (compound != null) {
            NbtCompound colorTag = compound.getCompound(StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC"));
            if (colorTag != null && colorTag.hasKeyOfType(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), 3)) {
                return colorTag.getInt(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"));
            }
        }
        // default color when the stack carries none
        return 0xa06540;
    }

    /**
     * Does nothing for other categories or untagged stacks, and removes only the int entry,
     * leaving the nested compound in place.
     */
    public void clearColor(ItemStack stack) {
        if (category == Category2.TARGET) {
            NbtCompound compound = stack.getTag();
            if (compound != null) {
                NbtCompound tag = compound.getCompound(StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC"));
                if (tag.hasKey(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC")))
                    tag.remove(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"));
            }
        }
    }

    /**
     * Rejects categories other than TARGET with an exception, and creates the root tag when it is
     * missing.
     */
    public void setColor(ItemStack stack, int color) {
        if (category != Category2.TARGET) {
            throw new UnsupportedOperationException(StringDecoder.decode("Y2Y5N2ZiMTBiOWJiZDRiYTkwZDFhNWZhOWI1NjExOTkxODE0SOSC"));
        }
        NbtCompound compound = stack.getTag();
        if (compound == null) {
            compound = new NbtCompound();
            stack.setTag(compound);
        }
        NbtCompound tag = compound.getCompound(StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC"));
        // When the key does not yet hold a compound, the fetched one is stored under it, so the
        // int written below lands in the stack's tag.
        if (!compound.hasKeyOfType(StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC"), 10)) {
            compound.setTag(StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC"), tag);
        }
        tag.setInt(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), color);
    }

    public Category2 getCategory() {
        return category;
    }

    /** How the armour layer draws this piece (by its material). */
    public Category2.Phase getPhase() {
        return category.getPhase();
    }

    /** The colour the armour layer tints the piece with: resolveValue under the layer's name. */
    public int getTint(ItemStack stack) {
        // Unlike getColor, this passes the -1 sentinel through for categories other than TARGET.
        return resolveValue(stack);
    }

    /**
     * Stricter than resolveValue: the stack must actually hold the int, so a TARGET stack showing
     * the default colour still returns false.
     */
    public boolean isValidFor(ItemStack stack) {
        return category == Category2.TARGET && (stack.hasTag() && stack.getTag().hasKeyOfType(StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC"), 10) && stack.getTag().getCompound(StringDecoder.decode("ZTcwZTc3ZDQyNTFiZTNiMzk5ZjM2NmMwZmViOGRkN2Y1OWVkZTU0OWMzZjQ2SOSC")).hasKeyOfType(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), 3));
    }

    @Override
    public boolean canMerge(ItemStack stack, ItemStack other) {
        // Accepts the other stack when its item is this category's merge key; otherwise the
        // superclass decides.
        return category.getMergeKey() == other.getItem() || super.canMerge(stack, other);
    }

    @Override
    public ItemStack apply(ItemStack stack, World2 widget, AbstractHighlightWidget mouseX) {
        // The slot index is one less than SlotUtil's index for this stack.
        int i = SlotUtil.indexOf(stack) - 1;
        // An occupied slot leaves everything unchanged; otherwise the slot gets a copy and the
        // original's count drops to 0, so the returned stack is empty.
        if (mouseX.getSlot(i) == null) {
            mouseX.setSlot(i, stack.copy());
            stack.count = 0;
        }
        return stack;
    }

}
