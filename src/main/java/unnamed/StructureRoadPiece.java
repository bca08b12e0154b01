/*
 * A thin, plant-material block whose single enum property sets its tint, drops, attachment rule,
 * listed item variants and growth into a larger plant. The property value lives in the block state
 * and doubles as the item metadata index. getDefaultColor and getDefaultColorIndex convert between
 * the two, so a dropped stack can restore the same variant. fill reads the same property to choose
 * what GROWN_PLANT places.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoadPiece extends ThinPaneBlock implements FeaturePlacer
{
    public static final NamedEnumSet DISTANCE = NamedEnumSet.of(StringDecoder.decode(
            "MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"),
            Distances.class);
    private static final String REGISTRY_NAME = "CL_00000321";

    protected StructureRoadPiece()
    {
        super(BlockMaterial.PLANT);
        // New blocks start with DISTANCE set to NONE.
        this.setDefaultState(this.stateDefinition.any().setValue(DISTANCE, Distances.NONE));
        float f = 0.4F;
        // With f = 0.4 the box spans 0.1 to 0.9 on x and z and rises to 0.8.
        this.setShape(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
    }

    @Override
    public int getRenderColor()
    {
        return ColorMap.getColor(0.5, 1.0);
    }

    @Override
    public boolean canSurvive(World2 worldIn, Vec3 pos, KeyedStore state)
    {
        // Survival depends only on whether the block directly below passes canPlaceOn.
        return this.canPlaceOn(worldIn.getState(pos.below()).getBlock());
    }

    @Override
    public boolean canConnect(World2 world, Vec3 pos)
    {
        return true;
    }

    @Override
    public int getLightOpacity(KeyedStore state)
    {
        // States belonging to another block fall back to the parent's value.
        if (state.getBlock() != this)
        {
            return super.getLightOpacity(state);
        }

        // NONE returns a fixed constant; every other value returns the same color-map sample as
        // getRenderColor.
        return state.getValue(DISTANCE) == Distances.NONE ? 16777215 : ColorMap.getColor(0.5, 1.0);
    }

    @Override
    public int getLightLevel(BlockAccessor worldIn, Vec3 pos, int i)
    {
        // The value is the grass color of the biome at pos.
        return worldIn.getBiome(pos).getGrassColor(pos);
    }

    @Override
    public EntryRegistry5 getBlockEntity(KeyedStore state, Random random, int int1)
    {
        // nextInt(8) == 0 gives a one-in-eight chance of RARE_DROP; otherwise null is returned.
        return random.nextInt(8) == 0 ? Items.RARE_DROP : null;
    }

    @Override
    public int getSpacing(int worldIn, Random pos)
    {
        // For worldIn = 2, nextInt(5) yields 0 to 4, so the result is 1 to 5.
        return 1 + pos.nextInt(worldIn * 2 + 1);
    }

    @Override
    public void onPlace(World2 worldIn, Box blockstate, Vec3 pos, KeyedStore newState, TileEntity oldState)
    {
        // Harvesting with the harvest tool drops the block itself
        if (!worldIn.reached && blockstate.getBlock() != null && blockstate.getBlock().getId() == Items.HARVEST_TOOL)
        {
            // The stat is counted before the drop, and the dropped stack carries the property
            // index as metadata.
            blockstate.incrementStat(Stats.BLOCKS_MINED[BaseBlock.getIdOf(this)]);
            BaseBlock.dropStack(worldIn, pos, new ItemStack(Blocks.ROAD_ITEM, 1, ((Distances)newState.getValue(DISTANCE)).getIndex()));
        }
        else
        {
            // Any other case, including no tool, uses the parent's handling.
            super.onPlace(worldIn, blockstate, pos, newState, oldState);
        }
    }

    @Override
    public int getDefaultColorFor(World2 worldIn, Vec3 pos)
    {
        KeyedStore s = worldIn.getState(pos);
        // This reads the state actually at pos and asks that block, which need not be this one.
        return s.getBlock().getDefaultColorIndex(s);
    }

    @Override
    public void addEntry(EntryRegistry5 item, ItemKind tab, List list)
    {
        // Only metadata 1 and 2 are added; index 0 is never listed.
        for (int i = 1; i < 3; ++i)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
    public boolean canAttachTo(World2 worldIn, Vec3 state, KeyedStore side, boolean pos)
    {
        // Only non-NONE variants return true.
        return side.getValue(DISTANCE) != Distances.NONE;
    }

    @Override
    public boolean canPlaceRandom(World2 world, Random random, Vec3 pos, KeyedStore block)
    {
        return true;
    }

    @Override
    public void fill(World2 buffer, Random random, Vec3 center, KeyedStore state)
    {
        Blocks4 block = Blocks4.NONE;

        // ALTERNATE selects ROAD; every other value keeps NONE.
        if (state.getValue(DISTANCE) == Distances.ALTERNATE)
        {
            block = Blocks4.ROAD;
        }

        // GROWN_PLANT places with flag 2, and only when it reports that center can hold it.
        if (Blocks.GROWN_PLANT.canPlace(buffer, center))
        {
            Blocks.GROWN_PLANT.place(buffer, center, block, 2);
        }
    }

    @Override
    public KeyedStore getDefaultColor(int index)
    {
        // This is the inverse of getDefaultColorIndex, mapping a metadata index back to a state
        // through byIndex.
        return this.getDefaultState().setValue(DISTANCE, Distances.byIndex(index));
    }

    @Override
    public int getDefaultColorIndex(KeyedStore state)
    {
        return ((Distances)state.getValue(DISTANCE)).getIndex();
    }

    @Override
    protected GroupedElements createBlockStateDefinition()
    {
        // DISTANCE is the only property, so each enum value gives one state.
        return new GroupedElements(this, new NamedEnumSet[] {DISTANCE});
    }

    @Override
    public BlockRotation getRotation()
    {
        return BlockRotation.NONE;
    }
}
