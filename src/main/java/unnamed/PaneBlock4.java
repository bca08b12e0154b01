/*
 * Models a block that spans two stacked positions, a lower and an upper half, each storing only
 * part of the shared state in its four-bit metadata. getStateFromMeta and getMetaFromState pack
 * each half, getActualState merges the halves back, and getConnectionBits reads both positions
 * into one combined bit field that updateBounds turns into a thin box. Placement sets the lower
 * half from the placer and onPlaced adds the upper half; visitPair keeps the pair intact on
 * neighbor changes and updates WATERLOGGED and CONNECTED. The box lives in the block's shared
 * bounds, so each shape query refreshes it for its position first.
 */
package unnamed;

import java.util.Random;

public class PaneBlock4 extends Box {

    /**
     * FACING and WATERLOGGED are stored only in the lower half's metadata, MATERIAL and CONNECTED
     * only in the upper half's; ITEM tells which half a state is.
     */
    public static final FilteredEnumSet FACING = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Direction.HORIZONTAL);
    public static final BooleanProperty WATERLOGGED = BooleanProperty.of(StringDecoder.decode("MDAwYTk0ODNjNDgxYzg1MjRmZDY2ZGEwM2RhMDQ0YzUyMDYzMjM5N2E4SOSC"));
    public static final NamedEnumSet MATERIAL = NamedEnumSet.of(StringDecoder.decode("MGMwNDE0MTdiYjgxMDZhZDUxMWMwYjE5YTFkMDU4YjMxZGM1MDQ5SOSC"), Material2.class);
    public static final BooleanProperty CONNECTED = BooleanProperty.of(StringDecoder.decode("ODFkNjgyZjZmZjQ5ZGViYTY0N2FkNmM5Yjc1Zjc4NGVmSOSC"));
    public static final NamedEnumSet ITEM = NamedEnumSet.of(StringDecoder.decode("ZGJlZTQwNDI0OGExNjI1MDJhYzdlMzU1YWI2MmE5OWVlNTk1Y2RiMDMwSOSC"), BlockHalf.class);
    private static final String CLASS_ID = "CL_00000230";

    protected PaneBlock4(Material flagSet) {
        super(flagSet);
        // The default state is a lower half facing NORTH, with both flags false and DEFAULT
        // material; onPlaced derives the upper half from it.
        this.setDefaultState(this.stateDefinition.getStore().put(FACING, Direction.NORTH)
                .put(WATERLOGGED, Boolean.valueOf(false))
                .put(MATERIAL, Material2.DEFAULT)
                .put(CONNECTED, Boolean.valueOf(false))
                .put(ITEM, BlockHalf.BOTTOM));
    }

    @Override
    public boolean canRender()
    {
        return false;
    }

    @Override
    public boolean isPassable(BlockAccessor worldIn, Vec3 pos)
    {
        return hasSideFlagB(getConnectionBits(worldIn, pos));
    }

    @Override
    public boolean isEnabled5()
    {
        return false;
    }

    @Override
    public BoundingBox getCollisionShape(World2 worldIn, Vec3 pos)
    {
        // Bounds are shared on the block instance, so they are recomputed for this position before
        // the superclass reads them.
        this.getShapeInternal(worldIn, pos);
        return super.getCollisionShape(worldIn, pos);
    }

    @Override
    public BoundingBox getCollisionBox(World2 worldIn, Vec3 pos, KeyedStore state)
    {
        this.getShapeInternal(worldIn, pos);
        return super.getCollisionBox(worldIn, pos, state);
    }

    @Override
    public void getShapeInternal(BlockAccessor world, Vec3 pos) {
        // Recomputes the instance bounds from both halves' metadata, so the result is the same
        // whichever half is queried.
        updateBounds(getConnectionBits(world, pos));
    }

    private void updateBounds(int bits)
    {
        float f = 0.1875F;
        // Starts from a full box two units tall; that box stays only if the decoded direction
        // matches none of the four branches below.
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F);
        Direction enumfacing = directionFromBits(bits);
        // flag is bit 4 (lower WATERLOGGED) and flag1 is bit 16 (upper FLIPPED); when flag is set,
        // flag1 picks which of two opposite sides holds the slab.
        boolean flag = hasSideFlagB(bits);
        boolean flag1 = hasSideFlagA(bits);

        if (flag)
        {
            if (enumfacing == Direction.EAST)
            {
                if (!flag1)
                {
                    // The slab is f = 0.1875 thick, so a box from 0 to f, or from 1 - f = 0.8125
                    // to 1, spans three sixteenths of the cell along one axis.
                    this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
                }
                else
                {
                    this.setBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
                }
            }
            else if (enumfacing == Direction.SOUTH)
            {
                if (!flag1)
                {
                    this.setBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                }
                else
                {
                    this.setBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
                }
            }
            else if (enumfacing == Direction.WEST)
            {
                if (!flag1)
                {
                    this.setBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
                }
                else
                {
                    this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
                }
            }
            else if (enumfacing == Direction.NORTH)
            {
                if (!flag1)
                {
                    this.setBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
                }
                else
                {
                    this.setBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                }
            }
        }
        else if (enumfacing == Direction.EAST)
        {
            this.setBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
        }
        else if (enumfacing == Direction.SOUTH)
        {
            this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
        }
        else if (enumfacing == Direction.WEST)
        {
            this.setBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        else if (enumfacing == Direction.NORTH)
        {
            this.setBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float vx, float vy, float vz)
    {
        // For Material.base the call reports success without changing any state.
        if (this.material == Material.base)
        {
            return true;
        }
        else
        {
            // The toggle always applies to the lower half, because WATERLOGGED is only stored
            // there.
            Vec3 blockpos = state.get(ITEM) == BlockHalf.BOTTOM ? pos : pos.down();
            KeyedStore iblockstate = pos.equals(blockpos) ? state : world.getBlockState(blockpos);

            // Returns false when the resolved lower position does not hold this block, such as an
            // upper half with nothing matching below it.
            if (iblockstate.getBlock() != this)
            {
                return false;
            }
            else
            {
                // cycle flips WATERLOGGED; the event code is chosen from the new value, and the
                // render update spans both the lower position and the clicked position.
                KeyedStore iblockstate1 = iblockstate.cycle(WATERLOGGED);
                world.setBlock(blockpos, iblockstate1, 2);
                world.markForRenderUpdate(blockpos, pos);
                world.levelEvent(player, ((Boolean)iblockstate1.get(WATERLOGGED)).booleanValue() ? 1003 : 1006, pos, 0);
                return true;
            }
        }
    }

    /**
     * Sets the lower half's WATERLOGGED to the given value; nothing is written and no event is
     * sent when it already matches, so repeated calls are no-ops.
     */
    public void updateConnectionsOn(World2 world, Vec3 pos, boolean waterlogged)
    {
        KeyedStore iblockstate = world.getBlockState(pos);

        if (iblockstate.getBlock() == this)
        {
            Vec3 blockpos = iblockstate.get(ITEM) == BlockHalf.BOTTOM ? pos : pos.down();
            KeyedStore iblockstate1 = pos == blockpos ? iblockstate : world.getBlockState(blockpos);

            if (iblockstate1.getBlock() == this && ((Boolean)iblockstate1.get(WATERLOGGED)).booleanValue() != waterlogged)
            {
                world.setBlock(blockpos, iblockstate1.put(WATERLOGGED, Boolean.valueOf(waterlogged)), 2);
                world.markForRenderUpdate(blockpos, pos);
                world.levelEvent((AbstractAnimatedWidget)null, waterlogged ? 1003 : 1006, pos, 0);
            }
        }
    }

    @Override
    public void visitPair(World2 worldIn, Vec3 pos, KeyedStore state, Box neighborBlock)
    {
        boolean flag = false;

        // An upper half only checks that its lower half still exists, and otherwise hands the
        // neighbor change to the lower half so one place decides.
        if (state.get(ITEM) == BlockHalf.TOP)
        {
            Vec3 below = pos.down();
            KeyedStore belowState = worldIn.getBlockState(below);

            if (belowState.getBlock() != this)
            {
                worldIn.removeBlock(pos);
            }
            else if (neighborBlock != this)
            {
                this.visitPair(worldIn, below, belowState, neighborBlock);
            }
        }
        else
        {
            Vec3 above = pos.up();
            KeyedStore aboveState = worldIn.getBlockState(above);

            // A lower half is removed when its upper half is missing or when the block below
            // cannot support it; in the latter case the upper half is removed too.
            if (aboveState.getBlock() != this)
            {
                worldIn.removeBlock(pos);
                flag = true;
            }

            if (!World2.canSupport(worldIn, pos.down()))
            {
                worldIn.removeBlock(pos);
                flag = true;

                if (aboveState.getBlock() == this)
                {
                    worldIn.removeBlock(above);
                }
            }

            if (flag)
            {
                // emitBurst runs only off the client side and only when this call removed the
                // lower half.
                if (!worldIn.isClientSide)
                {
                    this.emitBurst(worldIn, pos, state, 0);
                }
            }
            else
            {
                // flag1 is true when isEnabled5 holds at either half, so the pair reacts as one
                // unit.
                boolean flag1 = worldIn.isEnabled5(pos) || worldIn.isEnabled5(above);

                // Updates only when the neighbor is another block, the state is on or the neighbor
                // can provide power, and the new value differs from the upper half's CONNECTED;
                // the lower half's WATERLOGGED then follows flag1 when it differs.
                if ((flag1 || neighborBlock.canProvidePower()) && neighborBlock != this && flag1 != ((Boolean)aboveState.get(CONNECTED)).booleanValue())
                {
                    worldIn.setBlock(above, aboveState.put(CONNECTED, Boolean.valueOf(flag1)), 2);

                    if (flag1 != ((Boolean)state.get(WATERLOGGED)).booleanValue())
                    {
                        worldIn.setBlock(pos, state.put(WATERLOGGED, Boolean.valueOf(flag1)), 2);
                        worldIn.markForRenderUpdate(pos, pos);
                        worldIn.levelEvent((AbstractAnimatedWidget)null, flag1 ? 1003 : 1006, pos, 0);
                    }
                }
            }
        }
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random rand, int fortune)
    {
        // Only the lower half yields an entry, so breaking both halves of one pair gives a single
        // result.
        return state.get(ITEM) == BlockHalf.TOP ? null : resolveCategory();
    }

    @Override
    public Payload choosePlacement(World2 worldIn, Vec3 pos, Vec32 facing, Vec32 hitVec)
    {
        // Refreshes the shared bounds for this position before the superclass uses them for
        // placement.
        this.getShapeInternal(worldIn, pos);
        return super.choosePlacement(worldIn, pos, facing, hitVec);
    }

    @Override
    public boolean canPlaceAt(World2 worldIn, Vec3 pos)
    {
        // The upper half goes at y + 1, so a lower half at 255 or above is refused; the block
        // below must support it and both cells must pass the superclass check.
        if (pos.getY() >= 255)
        {
            return false;
        }
        else
        {
            return World2.canSupport(worldIn, pos.down()) && super.canPlaceAt(worldIn, pos) && super.canPlaceAt(worldIn, pos.up());
        }
    }

    @Override
    public int getMobilityFlag()
    {
        return 1;
    }

    /**
     * Packs the lower half's facing and open bits together with the upper half's flags into one value.
     */
    public static int getConnectionBits(BlockAccessor baccess, Vec3 pos)
    {
        KeyedStore iblockstate = baccess.getBlockState(pos);
        // Metadata is read through whichever block sits at each position, so neighbors that are
        // not this block still add their bits.
        int meta = iblockstate.getBlock().getMeta(iblockstate);
        boolean upperHalf = hasSideFlagC(meta);
        KeyedStore belowState = baccess.getBlockState(pos.down());
        int metaBelow = belowState.getBlock().getMeta(belowState);
        int lowerMeta = upperHalf ? metaBelow : meta;
        KeyedStore aboveState = baccess.getBlockState(pos.up());
        int metaAbove = aboveState.getBlock().getMeta(aboveState);
        int upperMeta = upperHalf ? meta : metaAbove;
        int i2 = (upperMeta & 1) != 0 ? 1 : 0;
        int i3 = (upperMeta & 2) != 0 ? 1 : 0;
        // Example: a lower meta of 5 (index 1, WATERLOGGED) under an upper meta of 11 (FLIPPED,
        // CONNECTED) gives 5 | 0 | 16 | 32 = 53.
        return getFlagBits(lowerMeta) | (upperHalf ? 8 : 0) | (i2 != 0 ? 16 : 0) | (i3 != 0 ? 32 : 0);
    }

    @Override
    public EntryRegistry5 getEntry(World2 worldIn, Vec3 pos)
    {
        return resolveCategory();
    }

    private EntryRegistry5 resolveCategory()
    {
        // Every door block has its own item.
        return EntryRegistry5.getByKey(this);
    }

    @Override
    public void onBind(World2 worldIn, Vec3 pos, KeyedStore state, AbstractHighlightWidget player)
    {
        Vec3 below = pos.down();

        // When player.abilities.hidden is set and an upper half is bound, the lower half below is
        // removed as well, provided it is this block.
        if (player.abilities.hidden && state.get(ITEM) == BlockHalf.TOP && worldIn.getBlockState(below).getBlock() == this)
        {
            worldIn.removeBlock(below);
        }
    }

    @Override
    public EnumBlockRenderType getRenderType()
    {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public KeyedStore getActualState(KeyedStore state, BlockAccessor worldIn, Vec3 pos)
    {
        // Each half fills in the properties only the other half stores, so the full state is seen
        // whichever half is read; a half without its partner keeps its own defaults.
        if (state.get(ITEM) == BlockHalf.BOTTOM)
        {
            KeyedStore aboveState = worldIn.getBlockState(pos.up());

            if (aboveState.getBlock() == this)
            {
                state = state.put(MATERIAL, aboveState.get(MATERIAL)).put(CONNECTED, aboveState.get(CONNECTED));
            }
        }
        else
        {
            KeyedStore belowState = worldIn.getBlockState(pos.down());

            if (belowState.getBlock() == this)
            {
                state = state.put(FACING, belowState.get(FACING)).put(WATERLOGGED, belowState.get(WATERLOGGED));
            }
        }

        return state;
    }

    @Override
    public KeyedStore getStateFromMeta(int meta)
    {
        // Bit 8 selects the upper half, where bit 1 is FLIPPED and bit 2 is CONNECTED; otherwise
        // bits 0 to 1 hold the opposite facing's index and bit 4 is WATERLOGGED.
        return (meta & 8) > 0 ? this.getDefaultState().put(ITEM, BlockHalf.TOP).put(MATERIAL, (meta & 1) > 0 ? Material2.FLIPPED : Material2.DEFAULT).put(CONNECTED, Boolean.valueOf((meta & 2) > 0)) : this.getDefaultState().put(ITEM, BlockHalf.BOTTOM).put(FACING, Direction.byHorizontalIndex(meta & 3).getOpposite()).put(WATERLOGGED, Boolean.valueOf((meta & 4) > 0));
    }

    @Override
    public int getMetaFromState(KeyedStore state)
    {
        // Inverse of getStateFromMeta: an upper half with FLIPPED and CONNECTED gives 8 | 1 | 2 =
        // 11, and the opposite facing is stored so that directionFromBits undoes it.
        int i = 0;

        if (state.get(ITEM) == BlockHalf.TOP)
        {
            i |= 8;

            if (state.get(MATERIAL) == Material2.FLIPPED)
            {
                i |= 1;
            }

            if (((Boolean)state.get(CONNECTED)).booleanValue())
            {
                i |= 2;
            }
        }
        else
        {
            i |= ((Direction)state.get(FACING)).getOpposite().getHorizontalIndex();

            if (((Boolean)state.get(WATERLOGGED)).booleanValue())
            {
                i |= 4;
            }
        }

        return i;
    }

    /** A placed door faces the way its placer looks, its lower half where it is set down. */
    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer)
    {
        // The default state is a lower half, so only FACING is set here; a null placer falls back
        // to NORTH.
        return this.getDefaultState().put(FACING, placer == null ? Direction.NORTH : placer.getDirection());
    }

    /** Sets the upper half above the lower half just placed. */
    @Override
    public void onPlaced(World2 world, Vec3 pos, KeyedStore state, ParticleEmitter placer, ItemStack stack)
    {
        // The upper half starts from defaults because its FACING and WATERLOGGED are read from the
        // lower half by getActualState; flag 2 is passed to setBlockState unchanged.
        world.setBlockState(pos.up(), this.getDefaultState().put(ITEM, BlockHalf.TOP), 2);
    }

    protected static int getFlagBits(int bits)
    {
        // Keeps the three low bits: the facing index and WATERLOGGED.
        return bits & 7;
    }

    public static boolean hasConnection(BlockAccessor baccess, Vec3 pos)
    {
        return hasSideFlagB(getConnectionBits(baccess, pos));
    }

    public static Direction getDirection(BlockAccessor baccess, Vec3 pos)
    {
        return directionFromBits(getConnectionBits(baccess, pos));
    }

    public static Direction directionFromBits(int bits)
    {
        // Reverses the opposite-facing encoding used by getMetaFromState.
        return Direction.byHorizontalIndex(bits & 3).getOpposite();
    }

    protected static boolean hasSideFlagB(int bits)
    {
        // Bit 4 is the lower half's WATERLOGGED.
        return (bits & 4) != 0;
    }

    protected static boolean hasSideFlagC(int bits)
    {
        // Bit 8 marks metadata of an upper half.
        return (bits & 8) != 0;
    }

    protected static boolean hasSideFlagA(int bits)
    {
        // Bit 16 is set by getConnectionBits from the upper half's FLIPPED bit.
        return (bits & 16) != 0;
    }

    @Override
    protected GroupedElements createBlockState()
    {
        // Registers all five properties, so every state carries each of them even though metadata
        // stores only some per half.
        return new GroupedElements(this, ITEM, FACING, WATERLOGGED, MATERIAL, CONNECTED);
    }
}
