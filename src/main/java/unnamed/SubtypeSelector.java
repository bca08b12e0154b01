/*
 * Defines a dyed glass-like block whose state holds four side flags and a colour, and only the
 * colour is stored as the block's numeric index and item subtype. Server-side random and scheduled
 * ticks both notify ColorChangeNotifier at the block's position.
 */
package unnamed;

import java.util.List;

public class SubtypeSelector extends SubtypeRegistryBase {
    public static final NamedEnumSet COLOR = NamedEnumSet.of(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), DyeColor.class);


    private static final String REGISTRY_NAME = "CL_00000313";

    public SubtypeSelector() {
        super(Material.GLASS, false);

        // all four side flags start unset, colour starts at the default
        setDefaultState(stateContainer.getBaseState()
                .withProperty(SubtypeRegistryBase.NORTH, false)
                .withProperty(SubtypeRegistryBase.EAST, false)
                .withProperty(SubtypeRegistryBase.SOUTH, false)
                .withProperty(SubtypeRegistryBase.WEST, false)
                .withProperty(COLOR, DyeColor.WHITE));
        setItemKind(ItemKind.DECORATIONS);
    }

    @Override
    public int getSubtypeIndex(KeyedStore c) {
        // The side flags do not affect the index, so states that differ only in their sides share
        // one index.
        return ((DyeColor) c.getValue(COLOR)).getIndex();
    }

    @Override
    public void addSubtypes(EntryRegistry5 entry, ItemKind kind, List subtypes) {
        // Item damage i matches getStateFromIndex(i), so each subtype places its own colour.
        for (int i = 0; i < DyeColor.values().length; i++) {
            subtypes.add(new ItemStack(entry, 1, i));
        }
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.TRANSLUCENT;
    }

    @Override
    public KeyedStore getStateFromIndex(int i) {
        // The side flags come from the default state, so they are always unset here.
        return getDefaultState().withProperty(SubtypeSelector.COLOR, DyeColor.getByIndex(i));
    }

    @Override
    public int getIndexFromState(KeyedStore c) {
        return ((DyeColor) c.getValue(COLOR)).getIndex();
    }

    @Override
    protected GroupedElements createBlockStateContainer() {
        // Every property used with withProperty must be registered here.
        return new GroupedElements(this, SubtypeRegistryBase.NORTH,
                SubtypeRegistryBase.EAST,
                SubtypeRegistryBase.WEST,
                SubtypeRegistryBase.SOUTH, COLOR);
    }

    @Override
    public void randomTick(World2 c, Vec3 c1, KeyedStore c2) {
        // Client worlds skip the notification.
        if (!c.isRemote) {
            ColorChangeNotifier.notifyAt(c, c1);
        }
    }

    @Override
    public void updateTick(World2 c, Vec3 c1, KeyedStore c2) {
        if (!c.isRemote) {
            ColorChangeNotifier.notifyAt(c, c1);
        }
    }
}
