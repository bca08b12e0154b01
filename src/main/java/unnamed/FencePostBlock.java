package unnamed;

import java.util.Random;

public class FencePostBlock extends Box {
    private static final String logger = "CL_00000232";

    public FencePostBlock() {
        super(Material.FENCE_POST);
        // Insets the box by 1/16 on X and Z (0.0625 to 0.9375) and keeps it full height.
        this.setBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
    }

    /**
     * Schedules an update for this block with the delay from {@link #priority}.
     */
    @Override
    public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
        world.scheduleUpdate(pos, this, this.tickRate(world));
    }

    /**
     * Schedules an update for this block with the delay from {@link #priority}.
     */
    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbor) {
        world.scheduleUpdate(pos, this, this.tickRate(world));
    }

    /**
     * Lets the block fall if there is room below it.
     */
    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        this.getCount(world, pos);
    }

    /**
     * Drops the block when the space below it is free: as a falling entity if the area
     * around it is loaded, otherwise by moving it straight down.
     */
    private void getCount(World2 world, Vec3 pos) {
        if (FluidFlowRule.canPassInto(world, pos.down()) && pos.getY() >= 0) {
            int range = 32;

            // The falling entity is used only when every position within 32 of pos on each axis is
            // loaded; otherwise the block is moved directly.
            if (!FluidFlowRule.flowDownAllowed && world.isAreaLoaded(pos.offset(-range, -range, -range), pos.offset(range, range, range))) {
                world.spawnEntity(new FlyingMob(world, pos.getX() + 0.5F, pos.getY(), pos.getZ() + 0.5F, world.getBlockState(pos)));
            } else {
                world.removeBlock(pos);
                Vec3 landing;

                // Empty body: each step moves landing by isSolid() until canPlaceAt fails or Y
                // reaches 0.
                for (landing = pos; FluidFlowRule.canPassInto(world, landing) && landing.getY() > 0; landing = landing.down()) {
                    ;
                }

                // At Y 0 the block is not placed again, so the removal at the start is final.
                if (landing.getY() > 0) {
                    world.setBlockState(landing.up(), this.getDefaultState(), 2);
                }
            }
        }
    }

    /**
     * Teleports the block.
     */
    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        this.connectNeighbors(world, pos);
        // Returns true even when no empty target was found.
        return true;
    }

    /**
     * Teleports the block.
     */
    @Override
    public void applyOffset(World2 world, Vec3 pos, AbstractHighlightWidget player) {
        this.connectNeighbors(world, pos);
    }

    /**
     * Moves this block to a random empty spot nearby; on the client side only shows
     * particles along the path instead.
     */
    private void connectNeighbors(World2 world, Vec3 pos) {
        KeyedStore state = world.getBlockState(pos);

        // Only acts while the block at pos is still this one.
        if (state.getBlock() == this) {
            // Up to 1000 tries; if none finds an empty spot, nothing changes.
            for (int i = 0; i < 1000; ++i) {
                // Each difference of two nextInt calls spans -15..15 on X and Z and -7..7 on Y.
                Vec3 target = pos.offset(world.random.nextInt(16) - world.random.nextInt(16), world.random.nextInt(8) - world.random.nextInt(8), world.random.nextInt(16) - world.random.nextInt(16));

                if (world.getBlockState(target).getBlock().getMaterial() == Material.AIR) {
                    if (world.isClientSide) {
                        for (int j = 0; j < 128; ++j) {
                            double progress = world.random.nextDouble();
                            float motionX = (world.random.nextFloat() - 0.5F) * 0.2F;
                            float motionY = (world.random.nextFloat() - 0.5F) * 0.2F;
                            float motionZ = (world.random.nextFloat() - 0.5F) * 0.2F;
                            // progress 0 is the target and 1 is pos; the jitter is ±0.5 and the
                            // +0.5 centres it in the block.
                            double x = target.getX() + (pos.getX() - target.getX()) * progress + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
                            double y = target.getY() + (pos.getY() - target.getY()) * progress + world.random.nextDouble() * 1.0D - 0.5D;
                            double z = target.getZ() + (pos.getZ() - target.getZ()) * progress + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
                            world.spawnParticles(ParticleType.TELEPORT, x, y, z, motionX, motionY, motionZ, new int[0]);
                        }
                    } else {
                        // The target gets the original state before pos is cleared.
                        world.setBlockState(target, state, 2);
                        world.removeBlock(pos);
                    }

                    return;
                }
            }
        }
    }

    /**
     * Delay used when scheduling updates for this block.
     */
    @Override
    public int tickRate(World2 world) {
        return 5;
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
    public boolean shouldSideBeRendered(BlockAccessor access, Vec3 pos, Direction side) {
        return true;
    }

    @Override
    public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
        return null;
    }
}
