/*
 * Item behaviour for a timed use: draw starts a use of length 32, and finishing it in apply spends
 * one item, clears the user's effects and records a use stat.
 */
package unnamed;

public class ShrubFeature extends EntryRegistry5 {

    private static final String classId = "CL_00000048";

    public ShrubFeature() {
        setLevel(1);
        setAnchor(ItemKind.ENTRY_TEN);
    }

    @Override
    public ItemStack apply(ItemStack c, World2 c1, AbstractHighlightWidget c2) {
        // A user whose abilities are flagged hidden keeps the item.
        if (!c2.abilities.hidden) {
            c.count--;
        }

        if (!c1.isRemote) {
            c2.clearEffects();
        }

        c2.addStat(Stats.USED[EntryRegistry5.getId(this)]);
        // With count 1 the stack drops to 0 and a new bucket replaces it; with count 3 the same
        // stack comes back holding 2.
        return c.count <= 0 ? new ItemStack(Items.BUCKET) : c;
    }

    @Override
    public int getMaxUseDuration(ItemStack c) {
        return 32;
    }

    @Override
    public ChildState getChildState(ItemStack c) {
        return ChildState.OPEN;
    }

    @Override
    public ItemStack draw(ItemStack c, World2 c1, AbstractHighlightWidget c2) {
        c2.setItemInUse(c, this.getMaxUseDuration(c));
        return c;
    }
}
