/*
 * Defines a thin wall-mounted slab that faces one horizontal direction and sits against one side
 * of its cell. The facing drives the collision bounds, decides which neighbour must be solid to
 * hold it up, and is stored as a metadata index.
 */
package unnamed;

public class BoxBlock extends CenteredPillarBlock {

    /**
     * The facing property of the block.
     */
    public static final FilteredEnumSet FACING = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Direction.HORIZONTAL);

    private static final String STATE_KEY = "CL_00002047";

    public BoxBlock() {
        this.setDefaultState(this.stateDefinition.getStore().put(FACING, Direction.NORTH));
    }

    @Override
    public void getShapeInternal(BlockAccessor worldIn, Vec3 pos) {
        // Bounds come from the stored facing: height 0.28125 to 0.78125, thickness 0.125. For
        // NORTH, z runs from 0.875 to 1.0, so the slab hugs the cell's far z edge.
        Direction facing = (Direction) worldIn.getBlockState(pos).get(FACING);
        float bottom = 0.28125f;
        float top = 0.78125f;
        float depth = 0.125f;
        float leftAround = 0.0f;
        float rightAround = 1.0f;
        // Reset to a full cube first, so a facing that matches no case below leaves full-cube
        // bounds rather than the previous call's bounds.
        this.setBounds(0.0f,0.0f,0.0f,1.0f,1.0f,1.0f);
        switch (facing) {
            case NORTH: {
                this.setBounds(leftAround, bottom, 1 - depth, rightAround, top, 1.0f);
                break;
            }
            case SOUTH: {
                this.setBounds(leftAround, bottom, 0, rightAround, top, depth);
                break;
            }
            case EAST: {
                this.setBounds(1 - depth, bottom, leftAround, 1.0f, top, rightAround);
                break;
            }
            case WEST: {
                this.setBounds(0, bottom, leftAround, depth, top, rightAround);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void visitPair(World2 worldIn, Vec3 pos, KeyedStore state, Box playerIn) {
        // nothing solid behind the box: drop it and clear its position
        if (!worldIn.getBlockState(pos.offset(((Direction) state.get(FACING)).getOpposite())).getBlock().getMaterial().isSolid()) {
            // The burst is emitted while the block is still present, before removal clears the
            // position.
            emitBurst(worldIn, pos, state, 0);
            worldIn.removeBlock(pos);
        }
        // The parent handler runs in both cases, even after the block has been removed.
        super.visitPair(worldIn, pos, state, playerIn);
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        Direction enumfacing = Direction.fromIndex(meta);
        if (enumfacing.getAxis() == Axis.Y) // facings on the vertical axis fall back to NORTH
            enumfacing = Direction.NORTH;

        // For example, an index whose direction lies on the Y axis decodes to NORTH, so that value
        // does not round-trip through getMetaFromState.
        return this.getDefaultState().put(FACING, enumfacing);
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        // The stored value is the facing's own index, which getStateFromMeta turns back into the
        // same direction.
        return ((Direction) state.get(FACING)).getIndex();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, FACING);
    }
}
