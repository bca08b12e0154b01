package unnamed;

/**
 * The item frame: a hanging entity showing one item stack, which knows the frame it is in (a map
 * in a frame marks the frame on itself). Size chosen for this build: 12 pixels square.
 */
public class HoveringCreature extends AbstractBoundsEntity {
    private ItemStack displayed;

    public HoveringCreature(World2 world) {
        super(world);
    }

    public HoveringCreature(World2 world, Vec3 pos, Direction dir) {
        super(world, pos);
        this.setController(dir);
    }

    @Override
    public int getWidth() {
        return 12;
    }

    @Override
    public int getIndex() {
        return 12;
    }

    /** What a comparator reads from the frame: 1 while it shows an item (frames do not turn their item in this build), else 0. */
    public int getPower() {
        return this.displayed == null ? 0 : 1;
    }

    public ItemStack getDisplayedItem() {
        return this.displayed;
    }

    /** Shows a copy of one of the stack, which then knows this frame. */
    public void setDisplayedItem(ItemStack stack) {
        if (this.displayed != null) {
            this.displayed.setItemFrame(null);
        }

        if (stack != null) {
            stack = stack.copy();
            stack.count = 1;
            stack.setItemFrame(this);
        }

        this.displayed = stack;
    }

    /** Broken off: the shown stack leaves the frame and drops. */
    @Override
    public void onHit(AbstractAnimatedWidget entity) {
        if (this.displayed != null) {
            ItemStack stack = this.displayed;
            this.setDisplayedItem(null);
            this.dropItem(stack, 0.0F);
        }
    }
}
