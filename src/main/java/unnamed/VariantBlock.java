package unnamed;

import java.util.List;

public class VariantBlock extends Box {
    public static final NamedEnumSet COLOR = NamedEnumSet.of(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), DyeColor.class);
    private static final String CLASS_ID = "CL_00000217";

    public VariantBlock(FlagSet2 flags) {
        super(flags);
        this.setDefaultState(this.stateDefinition.any().put(COLOR, DyeColor.DEFAULT));
        this.setHandler(ItemKind.NONE);
    }

    @Override
    public int getCapacity(KeyedStore state) {
        return ((DyeColor)state.get(COLOR)).getId();
    }

    @Override
    public void addEntry(EntryRegistry5 creativeTab, ItemKind kind, List list) {
        for (DyeColor color : DyeColor.values()) {
            // One stack per color, carrying the color id as its data value so it matches
            // getMetadata.
            list.add(new ItemStack(creativeTab, 1, color.getId()));
        }
    }

    @Override
    public PaletteColor getMapColor(KeyedStore state) {
        return ((DyeColor)state.get(COLOR)).getMapColor();
    }

    @Override
    public KeyedStore getStateFromMeta(int i) {
        // Inverse of getMetadata: the stored number is the color id, so both methods must keep
        // using the same DyeColor id mapping.
        return this.defaultBlockState().put(COLOR, DyeColor.byId(i));
    }

    @Override
    public int getMetadata(KeyedStore state) {
        return ((DyeColor)state.get(COLOR)).getId();
    }

    @Override
    protected GroupedElements createGroups() {
        // COLOR is this block's only state property.
        return new GroupedElements(this, COLOR);
    }
}
