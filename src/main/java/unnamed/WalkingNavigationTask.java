/*
 * Defines a glass-material block with hardness 3 that is neither a full cube nor solid, renders as
 * a model and keeps its state in a PathGenerator tile entity. Each callback reads the tile at its
 * position and acts only if it is a PathGenerator. navigate hands a BackwardBatchRunner to the
 * shared TaskRunner executor.
 */
package unnamed;

public class WalkingNavigationTask extends AbstractPlacement2 {
    private static final String CLASS_ID = "CL_00000197";

    public WalkingNavigationTask() {
        super(Material.GLASS);
        this.setHardness(3.0F);
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public TileEntity find(final World2 world, final int meta) {
        // A fresh PathGenerator is made for each call; meta is not read.
        return new PathGenerator();
    }

    @Override
    public boolean onBlockPlaced(final World2 world, final Vec3 pos, final KeyedStore state, final AbstractHighlightWidget player, final Direction side,
            final float posX, final float posY, final float posZ) {
        // The client side reports the action handled and leaves the tile alone, so only the server
        // hands the tile to the player.
        if (world.isRemote) {
            return true;
        } else {
            final TileEntity tile = world.getBlockEntity(pos);
            if (tile instanceof PathGenerator) {
                player.onBoundsChanged((DoubleSequence) (PathGenerator) tile);
            }

            return true;
        }
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void onPlaced(final World2 worldIn, final Vec3 pos, final KeyedStore state, final ParticleEmitter playerIn, final ItemStack stack) {
        super.onPlaced(worldIn, pos, state, playerIn, stack);

        // Stacks without a display name leave the tile's label unchanged.
        if (stack.hasDisplayName()) {
            final TileEntity tile = worldIn.getBlockEntity(pos);

            if (tile instanceof PathGenerator) {
                ((PathGenerator) tile).setLabel(stack.getDisplayName());
            }
        }
    }

    @Override
    public void visitPair(final World2 world, final Vec3 pos, final KeyedStore state, final Box id) {
        final TileEntity tile = world.getBlockEntity(pos);

        if (tile instanceof PathGenerator) {
            ((PathGenerator) tile).updateState();
            // This is queued only when a PathGenerator was found, after its state update.
            world.addBlockEvent(pos, this, 1, 0);
        }
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.MODEL;
    }

    public static void navigate(final World2 world, final Vec3 nodes) {
        TaskRunner.EXECUTOR.submit(new BackwardBatchRunner(world, nodes));
    }
}
