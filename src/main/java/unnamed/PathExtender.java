/*
 * Defines an item that, when its holder rides a BoundsModel wanting to swim, stops that swim task
 * at a cost of 7 durability, and otherwise just records the use.
 */
package unnamed;

public class PathExtender extends EntryRegistry5 {
    private static final String classId = "CL_00000001";
    /**
     * Anchor, level and size are set once here and never changed by this class.
     */
    public PathExtender() {
        setAnchor(ItemKind.ENTRY_TEN);
        setLevel(1);
        setSize(25);
    }

    @Override
    public boolean isActivated() {
        return true;
    }

    @Override
    public boolean isClosed() {
        return true;
    }
    @Override
    public ItemStack draw(ItemStack itemStack, World2 world, AbstractHighlightWidget abstractHighlightWidget) {
        if (abstractHighlightWidget.ridingEntity instanceof BoundsModel) {
            BoundsModel boundsModel = (BoundsModel) abstractHighlightWidget.ridingEntity;
            // At least 7 durability must remain, so max 25 with 20 already taken leaves 5, and the
            // task keeps running with no damage.
            if (boundsModel.getSwimTask().shouldSwim() && itemStack.getMaxDamage() - itemStack.getDamage() >= 7) {
                boundsModel.getSwimTask().resetTask();
                itemStack.damage(7, abstractHighlightWidget);
                // The used-up stack is replaced by a fragment that keeps its damage value
                if (itemStack.count == 0) {
                    ItemStack itemStack2 = new ItemStack(Items.PATH_FRAGMENT);
                    itemStack2.setDamage(itemStack.getDamage());
                    return itemStack2;
                }
            }
        }
        // Skipped when the fragment is returned, so a use that breaks the item is not counted.
        abstractHighlightWidget.addStat(Stats.USED[EntryRegistry5.getId(this)]);
        return itemStack;
    }
}
