package unnamed;

public class PaletteContainer extends BaseOption {
    private ModelPart palette;
    private static final String CLASS_ID = "CL_00001759";

    public PaletteContainer() {
        super(StringDecoder.decode("YmVlM2Y1ZTI4YTE0YjBjMTMyZmExZDAyMTFmOTViMGFmSOSC"), false, 27);
    }

    public void setPalette(ModelPart palette) {
        this.palette = palette;
    }

    public void load(ListTag tag) {
        // Clear every slot first so slots missing from the list come back empty.
        for (int i = 0; i < paletteSize(); i++)
            setSlot(i, null);

        for (int i = 0; i < tag.size(); i++) {
            NBTTagCompound tag1 = tag.getCompound(i);
            // slot index is stored as an unsigned byte
            int j = tag1.getByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC")) & 255;
            // Entries indexed past the palette size are dropped.
            if (j >= 0 && j < paletteSize())
                setSlot(j, ItemStack.fromTag(tag1));
        }
    }

    public ListTag save() {
        ListTag list = new ListTag();

        for (int i = 0; i < paletteSize(); i++) {
            ItemStack item = getSlot(i);
            if (item != null) {
                NBTTagCompound tag = new NBTTagCompound();
                // Slot 200 is written as byte -56, and load's & 255 restores 200, so indices up to
                // 255 survive the round trip.
                tag.putByte(StringDecoder.decode("MjM4ZjdlZmJmOTQxZDM4MmYyYWQzY2YwOWZjNzhlZDk4Mjk4SOSC"), (byte) i);
                item.save(tag);
                list.add(tag);
            }
        }

        return list;
    }

    @Override
    public boolean canUse(Player2 player) {
        // With no palette attached, only the base check applies.
        return (palette == null || palette.isNearPlayer(player)) && super.canUse(player);
    }

    @Override
    public void tick(Player2 player) {
        if (palette != null) palette.update();
        super.tick(player);
    }

    @Override
    public void onRemoved(Player2 player) {
        if (palette != null) palette.clear();
        super.onRemoved(player);
        // Once detached, later tick and canUse calls skip the palette.
        palette = null;
    }
}
