package unnamed;

import java.util.List;

public class VariantBlock extends Box {
    public static final NamedEnumSet COLOR = NamedEnumSet.of(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), DyeColor.class);
    private static final String CLASS_ID = "CL_00000217";

    public VariantBlock(Material flags) {
        super(flags);
        this.setDefaultState(this.stateDefinition.getStore().withProperty(COLOR, DyeColor.DEFAULT));
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public int getCapacity(KeyedStore state) {
        return ((DyeColor)state.getValue(COLOR)).getId();
    }

    @Override
    public void addPlacement(EntryRegistry5 creativeTab, ItemKind kind, List list) {
        for (DyeColor color : DyeColor.values()) {
            // One stack per color, carrying the color id as its data value so it matches
            // getMetaFromState.
            list.add(new ItemStack(creativeTab, 1, color.getId()));
        }
    }

    @Override
    public PaletteColor encodeColor(KeyedStore state) {
        return ((DyeColor)state.getValue(COLOR)).getMapColor();
    }

    @Override
    public KeyedStore getStateFromMeta(int i) {
        // Inverse of getMetaFromState: the stored number is the color id, so both methods must keep
        // using the same DyeColor id mapping.
        return this.getDefaultState().withProperty(COLOR, DyeColor.byId(i));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return ((DyeColor)state.getValue(COLOR)).getId();
    }

    @Override
    protected GroupedElements createBlockState() {
        // COLOR is this block's only state property.
        return new GroupedElements(this, COLOR);
    }
}
