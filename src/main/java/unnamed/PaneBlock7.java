/*
 * Defines a thin, glass-material block that faces a horizontal direction and carries three boolean
 * state properties. NORTH is switched by player interaction and by power changes; when it is true
 * the block has no collision box and counts as passable. SOUTH records the last seen power level.
 * EAST is never stored in metadata; it is recomputed from neighbouring blocks on each read.
 * Metadata packs the facing index together with NORTH in bit 4 and SOUTH in bit 8.
 */
package unnamed;

public class PaneBlock7 extends AbstractContainer2
{
    public static final BooleanProperty NORTH = BooleanProperty.of(StringDecoder.decode("MDAwYTk0ODNjNDgxYzg1MjRmZDY2ZGEwM2RhMDQ0YzUyMDYzMjM5N2E4SOSC"));
    public static final BooleanProperty SOUTH = BooleanProperty.of(StringDecoder.decode("ODFkNjgyZjZmZjQ5ZGViYTY0N2FkNmM5Yjc1Zjc4NGVmSOSC"));
    public static final BooleanProperty EAST = BooleanProperty.of(StringDecoder.decode("YzQzYmM4MDYyZDBhMzk3MThiYTQ5M2MyMDE0OTcyNmQ3MjlhNGJmNzJmNjY1SOSC"));
    private static final String CLASS_NAME = "CL_00000243";
    
    public PaneBlock7()
    {
        super(Material.GLASS);
        // All three properties start false; FACING keeps whatever the state store's default is.
        this.setDefaultState(this.stateDefinition.getStore().with(NORTH, Boolean.valueOf(false)).with(SOUTH, Boolean.valueOf(false)).with(EAST, Boolean.valueOf(false)));
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    /**
     * Get the actual Block state of this Block at the given position. This applies properties not visible in the metadata:
     * EAST is set when a neighbour along the facing axis is empty.
     */
    @Override
	public KeyedStore getActualState(KeyedStore keyedstore, BlockAccessor iblockaccess, Vec3 vec3)
    {
        Axis axis = ((Direction)keyedstore.get(AbstractContainer2.FACING)).getAxis();

        // The condition fails, so EAST is set, when a neighbour on either side along the facing
        // axis is Blocks.WALL: west or east when the axis is X, north or south when it is Z.
        if ((axis != Axis.X || iblockaccess.getBlockState(vec3.west()).getBlock() != Blocks.WALL && iblockaccess.getBlockState(vec3.east()).getBlock() != Blocks.WALL) && (axis != Axis.Z || iblockaccess.getBlockState(vec3.north()).getBlock() != Blocks.WALL && iblockaccess.getBlockState(vec3.south()).getBlock() != Blocks.WALL))
        {
            ;
        }
        else
        {
            keyedstore = keyedstore.with(EAST, Boolean.valueOf(true));
        }

        return keyedstore;
    }

    /**
     * Requires the block below to pass its check before deferring to the superclass.
     */
    @Override
	public boolean canPlaceAt(World2 world, Vec3 vec3)
    {
        // Only a block whose material is solid underneath lets the superclass check run; anything
        // else refuses placement outright.
        return world.getBlockState(vec3.down()).getBlock().getMaterial().isSolid() ? super.canPlaceAt(world, vec3) : false;
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 vec3, KeyedStore keyedstore)
    {
        // A state with NORTH set has no collision box at all.
        if (((Boolean)keyedstore.get(NORTH)).booleanValue())
        {
            return null;
        }
        else
        {
            Axis axis = ((Direction)keyedstore.get(AbstractContainer2.FACING)).getAxis();
            // The box is 1.5 tall and spans 0.375 to 0.625 across the facing axis. For example,
            // axis X at (10, 64, -3) gives z from -2.625 to -2.375 and y from 64 to 65.5.
            return axis == Axis.X ? new BoundingBox(vec3.getX(), vec3.getY(), vec3.getZ() + 0.375F, vec3.getX() + 1, vec3.getY() + 1.5F, vec3.getZ() + 0.625F) : new BoundingBox(vec3.getX() + 0.375F, vec3.getY(), vec3.getZ(), vec3.getX() + 0.625F, vec3.getY() + 1.5F, vec3.getZ() + 1);
        }
    }

    @Override
    public void getShapeInternal(BlockAccessor iblockaccess, Vec3 vec3)
    {
        // The selection shape is a full block high, unlike the 1.5-tall collision box, with the
        // same thin middle slab.
        if (((Direction)iblockaccess.getBlockState(vec3).get(AbstractContainer2.FACING)).getAxis() == Axis.X)
        {
            this.setBounds(0.0F, 0.0F, 0.375F, 1.0F, 1.0F, 0.625F);
        }
        else
        {
            this.setBounds(0.375F, 0.0F, 0.0F, 0.625F, 1.0F, 1.0F);
        }
    }

    @Override
	public boolean isEnabled5()
    {
        return false;
    }

    @Override
	public boolean canRender()
    {
        return false;
    }

    @Override
    public boolean isPassable(BlockAccessor world, Vec3 vec3)
    {
        // Passability mirrors the collision rule: a state with NORTH set can be passed through.
        return ((Boolean)world.getBlockState(vec3).get(NORTH)).booleanValue();
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 vec3, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer)
    {
        // The placer's direction becomes FACING, and all three flags are cleared, whatever the
        // default state holds.
        return this.getDefaultState().with(AbstractContainer2.FACING, placer.getDirection()).with(NORTH, Boolean.valueOf(false)).with(SOUTH, Boolean.valueOf(false)).with(EAST, Boolean.valueOf(false));
    }

    /**
     * Toggles NORTH; when setting it, FACING is turned to the player's direction if it pointed the opposite way.
     */
    @Override
    public boolean onBlockPlaced(World2 world, Vec3 vec3, KeyedStore keyedstore, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ)
    {
        KeyedStore newState;

        if (((Boolean)keyedstore.get(NORTH)).booleanValue())
        {
            newState = keyedstore.with(NORTH, Boolean.valueOf(false));
            world.setBlockState(vec3, newState, 2);
        }
        else
        {
            Direction facing = player.getDirection();

            // FACING changes only when it points exactly opposite the player. A state facing
            // NORTH, set by a player facing SOUTH, turns to SOUTH; a player facing EAST leaves it
            // alone.
            if (keyedstore.get(AbstractContainer2.FACING) == facing.getOpposite())
            {
                keyedstore = keyedstore.with(AbstractContainer2.FACING, facing);
            }

            newState = keyedstore.with(NORTH, Boolean.valueOf(true));
            world.setBlockState(vec3, newState, 2);
        }

        // The event id follows the new NORTH value: 1003 after setting it and 1006 after clearing
        // it.
        world.playEvent(player, ((Boolean)newState.get(NORTH)).booleanValue() ? 1003 : 1006, vec3, 0);
        return true;
    }

    /**
     * Follows the power state: sets NORTH and SOUTH together when powered, clears both when unpowered.
     */
    @Override
    public void visitPair(World2 world, Vec3 vec3, KeyedStore keyedstore, Box neighbor)
    {
        // Power is handled only where world.isRemote is false.
        if (!world.isRemote)
        {
            boolean powered = world.isEnabled5(vec3);

            // Nothing happens unless this position is powered or the neighbour can provide power.
            if (powered || neighbor.canProvidePower())
            {
                // NORTH and SOUTH are set together only when both are false, so a block already
                // opened by hand is not re-opened and fires no event.
                if (powered && !((Boolean)keyedstore.get(NORTH)).booleanValue() && !((Boolean)keyedstore.get(SOUTH)).booleanValue())
                {
                    world.setBlockState(vec3, keyedstore.with(NORTH, Boolean.valueOf(true)).with(SOUTH, Boolean.valueOf(true)), 2);
                    world.playEvent((AbstractAnimatedWidget)null, 1003, vec3, 0);
                }
                else if (!powered && ((Boolean)keyedstore.get(NORTH)).booleanValue() && ((Boolean)keyedstore.get(SOUTH)).booleanValue())
                {
                    world.setBlockState(vec3, keyedstore.with(NORTH, Boolean.valueOf(false)).with(SOUTH, Boolean.valueOf(false)), 2);
                    world.playEvent((AbstractAnimatedWidget)null, 1006, vec3, 0);
                }
                else if (powered != ((Boolean)keyedstore.get(SOUTH)).booleanValue())
                {
                    world.setBlockState(vec3, keyedstore.with(SOUTH, Boolean.valueOf(powered)), 2);
                }
            }
        }
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccessor iblockaccess, Vec3 vec3, Direction side)
    {
        return true;
    }

    /**
     * Convert the given metadata into a Block state for this Block
     */
    @Override
	public KeyedStore getStateFromMeta(int meta)
    {
        // Bit 4 sets NORTH and bit 8 sets SOUTH. For example, meta 13 (8+4+1) gives both flags
        // true and passes 13 to byHorizontalIndex for FACING.
        return this.getDefaultState().with(AbstractContainer2.FACING, Direction.byHorizontalIndex(meta)).with(NORTH, Boolean.valueOf((meta & 4) != 0)).with(SOUTH, Boolean.valueOf((meta & 8) != 0));
    }

    /**
     * Convert the Block state into the correspondent metadata value
     */
    @Override
	public int getMetaFromState(KeyedStore keyedstore)
    {
        byte b0 = 0;
        // The horizontal index fills the low bits; EAST is never encoded, since getActualState
        // derives it.
        int i = b0 | ((Direction)keyedstore.get(AbstractContainer2.FACING)).getHorizontalIndex();

        if (((Boolean)keyedstore.get(SOUTH)).booleanValue())
        {
            i |= 8;
        }

        if (((Boolean)keyedstore.get(NORTH)).booleanValue())
        {
            i |= 4;
        }

        return i;
    }

    @Override
    protected GroupedElements createBlockState()
    {
        // This list must include every property used by with() and get() above, or those calls
        // have no property to act on.
        return new GroupedElements(this, AbstractContainer2.FACING, NORTH, SOUTH, EAST);
    }
}
