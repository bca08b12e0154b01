/*
 * A block type whose state pairs an alignment value with an enabled flag, starting as LEFT and
 * false. The alignment's numeric id drives the item variants, light level and id conversions,
 * while the flag is recomputed on visit only for NONE-aligned states, from the block at the
 * visited position.
 */
package unnamed;

import java.util.List;

public class ContainerSlotHandler extends Box {

    public static final NamedEnumSet ALIGNMENT = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Alignment.class);
    public static final BooleanProperty ENABLED = BooleanProperty.of(StringDecoder.decode("MmEwYjM3OWM3NWNiZThiZGM2NjQ2Nzc3MTRhNDU3NjBhYTVhNGY3SOSC"));

    private static final String REGISTRY_NAME = "CL_00000228";

    protected ContainerSlotHandler() {
        super(Material.NONE);
        this.setDefaultState(this.structureData.getBaseState().withProperty(ALIGNMENT, Alignment.LEFT).withProperty(ENABLED, Boolean.valueOf(false)));
        this.setItemKind(ItemKind.BLOCKS);
    }

    @Override
    public BlockState onVisit(BlockState state, BlockAccessor context, BlockPos pid) {
        BlockState s = state;
        // Only NONE states have the flag recomputed; other alignments come back unchanged.
        if (s.get(ALIGNMENT) == Alignment.NONE) {
            Box b = context.getTile(pid.getPos()).getBlock();
            // The flag is true when that block is Shape.FIRST or Shape.SECOND.
            state = s.withProperty(ENABLED, Boolean.valueOf(b == Shape.FIRST
                    || b == Shape.SECOND));
        }
        return state;
    }

    @Override
    public void addEntries(EntryRegistry5 list, ItemKind itemIn, List subItems) {
        // Adds one stack per alignment, each carrying the alignment's id.
        subItems.add(new ItemStack(this, 1, Alignment.LEFT.getId()));
        subItems.add(new ItemStack(this, 1, Alignment.RIGHT.getId()));
        subItems.add(new ItemStack(this, 1, Alignment.NONE.getId()));
    }

    @Override
    public int getLightLevel(World worldIn, BlockPos pos) {
        BlockState s = worldIn.getBlockState(pos);
        // Any other block at this position gives zero, so the cast below only sees this block's
        // states.
        if (s.getBlock() != this) {
            return 0;
        }
        return ((Alignment) s.get(ALIGNMENT)).getId();
    }

    @Override
    public BlockState getStateFromId(int meta) {
        // The flag is not encoded in the id, so it always comes back false from the default state.
        return this.getDefaultState().withProperty(ALIGNMENT, Alignment.fromId(meta));
    }

    @Override
    public int getIdFromState(BlockState state) {
        return ((Alignment) state.get(ALIGNMENT)).getId();
    }

    @Override
    protected StructureData createBlockState() {
        return new StructureData(this, ALIGNMENT, ENABLED);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        Alignment type = (Alignment) state.get(ALIGNMENT);
        // NONE is reported as LEFT
        if (type == Alignment.NONE) {
            type = Alignment.LEFT;
        }
        return type.getId();
    }

}
