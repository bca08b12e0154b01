package unnamed;

public class ShrubFeature extends EntryRegistry5 {

    private static final String classId = "CL_00000048";

    public ShrubFeature() {
        setLevel(1);
        setAnchor(Anchor.DEFAULT);
    }

    @Override
    public ItemStack apply(ItemStack c, World2 c1, AbstractHighlightWidget c2) {
        if (!c2.state.interactable) {
            // Only non-interactable states use up an item.
            c.count--;
        }

        if (!c1.isEmpty) {
            c2.refresh();
        }

        c2.track(UsageTable.entries[EntryRegistry5.getId(this)]);
        // Once the count reaches zero or less, a fresh sapling stack is returned instead of the
        // emptied one.
        return c.count <= 0 ? new ItemStack(Items.SAPLING) : c;
    }

    @Override
    public int getWeight(ItemStack c) {
        return 32;
    }

    @Override
    public ChildState getState(ItemStack c) {
        return ChildState.OPEN;
    }

    @Override
    public ItemStack placeItem(ItemStack c, World2 c1, AbstractHighlightWidget c2) {
        c2.setItem(c, this.getWeight(c));
        return c;
    }
}
