/*
 * Defines a solid block whose only state property is an axis. The axis is packed into two bits of
 * the block meta and, on placement, taken from the axis of the clicked face.
 */
package unnamed;

public class AxisBlock extends BaseCodecEntry
{
    private static final String REGISTRY_NAME = "CL_00000256";
    
    public AxisBlock()
    {
        super(Material.SOLID);
        this.setDefaultState(this.stateDefinition.getStore().withProperty(AXIS, Axis.X));
        this.setHandler(Handlers.DEFAULT);
    }

    /**
     * Get the BlockState to use for the given Block meta value.
     */
    @Override
    public KeyedStore getStateFromMeta(final int meta)
    {
        Axis axis = Axis.X;
        // Only bits 2 and 3 are read. The value 12 matches neither branch and decodes as X, so
        // meta 13 gives X.
        final int axisBits = meta & 12;

        if (axisBits == 4)
        {
            axis = Axis.Y;
        }
        else if (axisBits == 8)
        {
            axis = Axis.Z;
        }

        return this.getDefaultState().withProperty(AXIS, axis);
    }

    @Override
    public int getMetaFromState(final KeyedStore state)
    {
        // X writes 0, Y writes 4 and Z writes 8, so getStateFromMeta reads each axis back
        // unchanged.
        int meta = 0;
        final Axis axis = (Axis)state.getValue(AXIS);

        if (axis == Axis.Y)
        {
            meta |= 4;
        }
        else if (axis == Axis.Z)
        {
            meta |= 8;
        }

        return meta;
    }

    @Override
    protected GroupedElements createBlockState()
    {
        return new GroupedElements(this, AXIS);
    }

    protected ItemStack getCloneItemStack(final KeyedStore selection)
    {
        // Every clone uses meta 0, whatever the block's axis.
        return new ItemStack(EntryRegistry5.getByKey(this), 1, 0);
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
        return super.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(AXIS, facing.getAxis());
    }
}
