/*
 * Holds item stacks in numbered slots, saves the non-empty ones into a list tag keyed by slot and
 * restores them from one. An optional linked creature gates access and reacts to use: contains
 * also requires the player to be near it, add makes it flutter, and remove makes it settle. After
 * remove the link is dropped, so setPalette is needed again before the next use that should
 * involve a creature.
 */
package unnamed;

public class PaletteContainer extends BaseOption implements Resolver2 {
    private FlyingCreature palette;
    private static final String CLASS_ID = "CL_00001759";

    public PaletteContainer() {
        super(StringDecoder.decode("YmVlM2Y1ZTI4YTE0YjBjMTMyZmExZDAyMTFmOTViMGFmSOSC"), false, 27);
    }

    public void setPalette(FlyingCreature palette) {
        this.palette = palette;
    }

    public void load(ListTag tag) {
        // Every slot is cleared first, so slots missing from the tag end up empty instead of
        // keeping old stacks.
        for (int i = 0; i < size(); i++)
            set(i, null);

        for (int i = 0; i < tag.size(); i++) {
            NbtCompound tag1 = tag.getCompound(i);
            // slot index is stored as an unsigned byte
            int j = tag1.getByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC")) & 255;
            // Entries naming a slot outside the container are skipped, e.g. slot 30 when size() is
            // 27.
            if (j >= 0 && j < size())
                set(j, ItemStack.load(tag1));
        }
    }

    public ListTag save() {
        ListTag list = new ListTag();

        for (int i = 0; i < size(); i++) {
            ItemStack item = getStack(i);
            if (item != null) {
                NbtCompound tag = new NbtCompound();
                // The byte cast keeps the low 8 bits, which the & 255 in load reads back, so
                // indices 0 to 255 round-trip.
                tag.putByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC"), (byte) i);
                item.save(tag);
                list.add(tag);
            }
        }

        return list;
    }

    @Override
    public boolean contains(AbstractHighlightWidget player) {
        return (palette == null || palette.isNearPlayer(player)) && super.contains(player);
    }

    @Override
    public void add(AbstractHighlightWidget player) {
        if (palette != null) palette.flutter();
        super.add(player);
    }

    @Override
    public void remove(AbstractHighlightWidget player) {
        if (palette != null) palette.settle();
        super.remove(player);
        // The link is cleared only after super.remove has run.
        palette = null;
    }

    /** Opens as a chest window (the chest's kind, ChestInventory.describe). */
    @Override
    public String describe() {
        return StringDecoder.decode("Njk4NjgzOTY4YTMwYTE0ODZmYWE1ODc4MDg5MDczNGM0MmE2MzgzSOSC");
    }

    @Override
    public BlockSlider resolve(SlotTable playerInventory, AbstractHighlightWidget player) {
        return new PlayerInventoryContainer(playerInventory, this, player);
    }
}
