package unnamed;

public class AxisBlock extends BaseCodecEntry
{
    private static final String REGISTRY_NAME = "CL_00000256";
    
    public AxisBlock()
    {
        super(Material.DEFAULT);
        this.registerDefaultState(this.stateDefinition.any().setValue(AXIS, Blocks3.X));
        this.setDefaultHandler(Registry.instance);
    }

    /**
     * Get the BlockState to use for the given Block meta value.
     */
    @Override
    public KeyedStore getStateFromMeta(final int meta)
    {
        Blocks3 axis = Blocks3.X;
        // Only bits 4 and 8 carry the axis. Meta 5 masks to 4 and gives Y; meta 12 matches neither
        // and gives X.
        final int axisBits = meta & 12;

        if (axisBits == 4)
        {
            axis = Blocks3.Y;
        }
        else if (axisBits == 8)
        {
            axis = Blocks3.Z;
        }

        return this.defaultBlockState().setValue(AXIS, axis);
    }

    @Override
    public int getMetaFromState(final KeyedStore state)
    {
        // This yields only 0, 4 or 8, which getStateFromMeta maps back to the same axis.
        int meta = 0;
        final Blocks3 axis = (Blocks3)state.get(AXIS);

        if (axis == Blocks3.Y)
        {
            meta |= 4;
        }
        else if (axis == Blocks3.Z)
        {
            meta |= 8;
        }

        return meta;
    }

    @Override
    protected GroupedElements createBlockStateContainer()
    {
        return new GroupedElements(this, AXIS);
    }

    @Override
    protected ItemStack getCloneItemStack(final KeyedStore selection)
    {
        // Damage is always 0, so the cloned item is the same whatever the axis.
        return new ItemStack(Items.castFrom(this), 1, 0);
    }
    
    @Override
    public KeyedStore getStateForPlacement(
        final World2 worldIn, 
        final Vec3 pos, 
        final Direction facing, 
        final float hitX, 
        final float hitY, 
        final float hitZ, 
        final int meta, 
        final ParticleEmitter placer
    ) { 
        // The axis follows the clicked face's axis.
        return super.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).setValue(AXIS, facing.getAxis());
    }
}
