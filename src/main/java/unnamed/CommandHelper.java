package unnamed;

import java.util.List;
import java.util.Random;

public abstract class CommandHelper extends BlockFence {

    public static final NamedEnumSet PROPERTY = NamedEnumSet.of(
            StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), SlabType2.class);
    private static final String CLASS_ID = "CL_00000337";

    /** Whether this is the double slab; the same as useAlternate. */
    public abstract boolean isEnabled();

    @Override
    public boolean useAlternate() {
        return this.isEnabled();
    }

    public CommandHelper() {
        super(Material.SOLID);
        KeyedStore c = this.stateDefinition.getStore();

        if (!isEnabled()) {
            c = c.put(BlockFence.FACING, BlockHalf.BOTTOM);
        }

        this.setDefaultState(c.put(PROPERTY, SlabType2.DEFAULT));
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    /**
     * Returns the entry dropped for the given state.
     */
    @Override
    public EntryRegistry5 createChild(KeyedStore c, Random random, int i) {
        return EntryRegistry5.getByKey(Blocks.STONE_SLAB2);
    }

    @Override
    public EntryRegistry5 getEntry(World2 c, Vec3 c1) {
        return EntryRegistry5.getByKey(Blocks.STONE_SLAB2);
    }

    @Override
    public String getVariantName(int i) {
        return super.getName() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + SlabType2.byId(i).getName();
    }

    @Override
    public KeyedSource getKeyType() {
        return PROPERTY;
    }

    @Override
    public Object getSubtype(ItemStack c) {
        // Masks with 7 so the mode bit never changes the variant.
        return SlabType2.byId(c.getDamage() & 7);
    }

    @Override
    public void addPlacement(EntryRegistry5 c, ItemKind c1, List list) {
        // SECONDARY_CATEGORY gets no entries; otherwise one stack per variant.
        if (c != EntryRegistry5.getByKey(Blocks.DOUBLE_STONE_SLAB2)) {
            for (SlabType2 c2 : SlabType2.values()) {
                list.add(new ItemStack(c, 1, c2.getMeta()));
            }
        }
    }

    /**
     * Convert the given metadata into a state
     */
    @Override
    public KeyedStore getStateFromMeta(int i) {
        // Low three bits pick the variant; bit 8 carries the mode only when isEnabled() is false,
        // and clear means the bottom half. Meta 8 gives variant 0 in the top half.
        KeyedStore c = this.getDefaultState().put(PROPERTY, SlabType2.byId(i & 7));

        if (!isEnabled()) {
            c = c.put(BlockFence.FACING, (i & 8) == 0 ? BlockHalf.BOTTOM : BlockHalf.TOP);
        }

        return c;
    }

    /**
     * Convert the state into the correct metadata value
     */
    @Override
    public int getMetaFromState(KeyedStore c) {
        int i = 0;
        i = i | ((SlabType2) c.get(PROPERTY)).getMeta();

        // Sets bit 8 only for OFF, so an ON state keeps its bare variant meta, matching the decode
        // in getStateFromMeta.
        if (!isEnabled() && c.get(BlockFence.FACING) == BlockHalf.TOP) {
            i |= 8;
        }

        return i;
    }

    @Override
    protected GroupedElements createBlockState() {
        // FACING is registered only when isEnabled() is false, the same condition under which
        // the meta encodes it.
        return isEnabled() ? new GroupedElements(this, PROPERTY) : new GroupedElements(this, BlockFence.FACING, PROPERTY);
    }

    @Override
    public int getCapacity(KeyedStore c) {
        return ((SlabType2) c.get(PROPERTY)).getMeta();
    }

}
