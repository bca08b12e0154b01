package unnamed;

import java.util.List;
import java.util.Random;

public abstract class CommandHelper extends BlockFence {

    public static final NamedEnumSet PROPERTY = NamedEnumSet.of(
            StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Blocks.class);
    private static final String CLASS_ID = "CL_00000337";

    public CommandHelper() {
        super(Settings.DEFAULT);
        KeyedStore c = this.DEFAULT_STORE.createState();

        if (!isEnabled()) {
            c = c.put(BlockFence.STATE_KEY, Mode.ON);
        }

        this.setDefaultState(c.put(PROPERTY, Blocks.DEFAULT_BLOCK));
        this.setItemKind(ItemKind.DEFAULT_ITEM);
    }

    /**
     * Returns the entry dropped for the given state.
     */
    @Override
    public EntryRegistry5 getDroppedEntry(KeyedStore c, Random random, int i) {
        return EntryRegistry5.of(Category.DEFAULT_CATEGORY);
    }

    @Override
    public EntryRegistry5 createEntry(World2 c, Vec3 c1) {
        return EntryRegistry5.of(Category.DEFAULT_CATEGORY);
    }

    @Override
    public String getName(int i) {
        return super.getTitle() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + Blocks.fromId(i).getFullName();
    }

    @Override
    public KeyedSource getKeyProperty() {
        return PROPERTY;
    }

    @Override
    public Object getVariant(ItemStack c) {
        // Masks with 7 so the mode bit never changes the variant.
        return Blocks.fromId(c.getDamage() & 7);
    }

    @Override
    public void addEntries(EntryRegistry5 c, ItemKind c1, List list) {
        // SECONDARY_CATEGORY gets no entries; otherwise one stack per variant.
        if (c != EntryRegistry5.of(Category.SECONDARY_CATEGORY)) {
            for (Blocks c2 : Blocks.values()) {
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
        // and clear means ON. Meta 13 (8|5) gives variant 5 with Mode.OFF.
        KeyedStore c = this.getDefaultState().put(PROPERTY, Blocks.fromId(i & 7));

        if (!isEnabled()) {
            c = c.put(BlockFence.STATE_KEY, (i & 8) == 0 ? Mode.ON : Mode.OFF);
        }

        return c;
    }

    /**
     * Convert the state into the correct metadata value
     */
    @Override
    public int getMetaFromState(KeyedStore c) {
        int i = 0;
        i = i | ((Blocks) c.get(PROPERTY)).getMeta();

        // Sets bit 8 only for OFF, so an ON state keeps its bare variant meta, matching the decode
        // in getStateFromMeta.
        if (!isEnabled() && c.get(BlockFence.STATE_KEY) == Mode.OFF) {
            i |= 8;
        }

        return i;
    }

    @Override
    protected GroupedElements createGroups() {
        // STATE_KEY is registered only when isEnabled() is false, the same condition under which
        // the meta encodes it.
        return isEnabled() ? new GroupedElements(this, PROPERTY) : new GroupedElements(this, BlockFence.STATE_KEY, PROPERTY);
    }

    @Override
    public int getMeta(KeyedStore c) {
        return ((Blocks) c.get(PROPERTY)).getMeta();
    }

}
