package unnamed;

import java.util.Random;

public class PaneBlock3 extends AbstractPlacement2 {
    /**
     * A facing property that holds only horizontal directions; every other method reads or writes
     * the block's facing through it.
     */
    public static final FilteredEnumSet CONNECTIONS = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Direction.HORIZONTAL);
    private static final String ID = "CL_00000238";

    protected PaneBlock3() {
        super(Material.SOLID);
        // New states face NORTH until placement or stored metadata sets another horizontal
        // direction.
        setDefaultState(((stateDefinition.getStore()).setValue(CONNECTIONS, Direction.NORTH)));
        setHandler(ItemKind.SIZED_SPEC);
        // The box is inset by 1/16 on the X and Z sides and reaches 0.875 high, so it is smaller
        // than a full cube.
        setBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public int getLayer() {
        return 2;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, java.util.Random random, int fortune) {
        return EntryRegistry5.getByKey(Blocks.HARD_STONE); // the hard stone it is made of: chosen for this build
    }

    @Override
    public int rollIntensity(java.util.Random random) {
        return 8;
    }

    @Override
    protected boolean isEnabled2() {
        return true;
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction dir, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
        // The block faces the placer. A placer looking SOUTH gives a NORTH-facing block.
        return defaultState().setValue(CONNECTIONS, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    public void onPlaced(World2 world, Vec3 pos, KeyedStore state, ParticleEmitter entity, ItemStack stack) {
        // Writes the same facing as the placement state again once the entity is known, using flag
        // 2.
        world.setBlock(pos, (state.setValue(CONNECTIONS, entity.getHorizontalFacing().getOpposite())), 2);
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        PaletteContainer container = player.getPalette();
        TileEntity blockEntity = world.getBlockEntity(pos);

        // Every branch returns true, so the click counts as handled even when nothing opens.
        if (container != null && (blockEntity instanceof FlyingCreature)) {
            // a solid block on top keeps it closed
            if (world.getBlockState(pos.up()).getBlock().isSolid()) {
                return true;
            } else if (world.isClient) {
                return true;
            } else {
                container.setPalette((FlyingCreature) blockEntity);
                player.enqueue(container);
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public TileEntity find(World2 world, int meta) {
        return new FlyingCreature();
    }

    @Override
    public void clearState(World2 world, Vec3 pos, KeyedStore state, java.util.Random random) {
        for (int i = 0; i < 3; i++) {
            // nextInt(2) gives 0 or 1, so the sign is -1 or +1. The particle then starts at 0.25
            // or 0.75 across the block and moves outward on that side.
            int xSign = random.nextInt(2) * 2 - 1;
            int zSign = random.nextInt(2) * 2 - 1;
            double x = (double) pos.getX() + 0.5D + 0.25D * (double) xSign;
            double y = (double) ((float) pos.getY() + random.nextFloat());
            double z = (double) pos.getZ() + 0.5D + 0.25D * (double) zSign;
            double xSpeed = (double) (random.nextFloat() * (float) xSign);
            // The vertical speed falls in [-0.0625, 0.0625).
            double ySpeed = ((double) random.nextFloat() - 0.5D) * 0.125D;
            double zSpeed = (double) (random.nextFloat() * (float) zSign);
            world.addParticle(ParticleType.SMOKE, x, y, z, xSpeed, ySpeed, zSpeed, new int[0]);
        }
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        Direction direction = Direction.fromIndex(meta);

        // The property cannot hold UP or DOWN, so a vertical index falls back to NORTH.
        if (direction.getAxis() == Axis.Y) {
            direction = Direction.NORTH;
        }

        return defaultState().setValue(CONNECTIONS, direction);
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        // The direction's index is the stored metadata. `getStateFromMeta` reverses it.
        return ((Direction) state.getValue(CONNECTIONS)).getIndex();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, CONNECTIONS);
    }
}
