/*
 * Container entity with three rows of nine slots, chest display and block states, whose screen is
 * a PlayerInventoryContainer built around this object.
 */
package unnamed;

public class TrackedCreature extends MinecartContainer {
    private static final String CLASS_ID = "CL_00001671";

    public TrackedCreature(World2 world) {
        super(world);
    }

    public TrackedCreature(World2 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void applyStyle(StyleModifier modifier) {
        super.applyStyle(modifier);
        // After the parent applies the modifier, a chest stack is placed with arguments 1 and 0F.
        this.placeItem(new ItemStack(Blocks.CHEST), 1, 0F);
    }

    @Override
    public int getInventorySize() {
        return 3 * 9;
    }

    @Override
    public ActionState getBounds() {
        return ActionState.CHEST;
    }

    @Override
    public KeyedStore getState() {
        return Blocks.CHEST.getDefaultState().with(ConnectingBarBlock.CONNECTABLE, Direction.NORTH);
    }

    @Override
    public int getRowCount() {
        return 8;
    }

    @Override
    public String getLabel() {
        // The label is decoded from a stored string on every call, not cached.
        return StringDecoder.decode("Njk4NjgzOTY4YTMwYTE0ODZmYWE1ODc4MDg5MDczNGM0MmE2MzgzSOSC");
    }

    @Override
    public BlockSlider resolve(SlotTable slots, AbstractHighlightWidget widget) {
        return new PlayerInventoryContainer(slots, this, widget);
    }
}
