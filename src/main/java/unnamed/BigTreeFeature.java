/*
 * A block type with two variants, Features.BIG_TREE and Features.TRUNK, that swap into each other.
 * Each of the three interaction overrides runs prepare before delegating to Box. prepare emits
 * smoke particles around the block and turns a BIG_TREE block into TRUNK. reset turns a TRUNK
 * block back into BIG_TREE, and clearState emits the same particles, but only for instances built
 * with active set.
 */
package unnamed;

import java.util.Random;

public class BigTreeFeature extends Box {
    private final boolean active;
    private static final String logger = "CL_00000294";

    /**
     * The flag marks the block visible through Box and later decides whether clearState emits
     * particles.
     */
    public BigTreeFeature(boolean active) {
        super(Material.SOLID);
        if (active) {
            this.setVisible(true);
        }

        this.active = active;
    }

    @Override
    public int tickRate(World2 world) {
        return 30;
    }

    @Override
    public void applyOffset(World2 world, Vec3 position, AbstractHighlightWidget map) {
        this.prepare(world, position);
        super.applyOffset(world, position, map);
    }

    @Override
    public void attachPart(World2 world, Vec3 pos, AbstractAnimatedWidget part) {
        this.prepare(world, pos);
        super.attachPart(world, pos, part);
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 position, KeyedStore map, AbstractHighlightWidget feature, Direction direction, float intensity, float magnitude, float radius) {
        this.prepare(world, position);
        return super.onBlockPlaced(world, position, map, feature, direction, intensity, magnitude, radius);
    }

    /**
     * Particles are emitted for both variants, but only the BIG_TREE instance swaps its state; a
     * TRUNK instance just emits particles.
     */
    private void prepare(World2 world, Vec3 pos) {
        this.generateBranches(world, pos);
        if (this == Features.BIG_TREE) {
            world.setBlockState(pos, Features.TRUNK.getDefaultState());
        }

    }

    @Override
    public void reset(World2 world, Vec3 state, KeyedStore old, Random rand) {
        // Only the TRUNK instance reverts, so a call on BIG_TREE changes nothing.
        if (this == Features.TRUNK) {
            world.setBlockState(state, Features.BIG_TREE.getDefaultState());
        }

    }

    @Override
    public EntryRegistry5 createChild(KeyedStore map, Random rng, int upperBound) {
        return Items.REDSTONE;
    }

    @Override
    public int pickRandom(int upperBound, Random rand) {
        // Adds 4 or 5 from rollIntensity to a value from 0 to upperBound, so an upperBound of 2
        // gives 4 to 7; a negative upperBound makes nextInt throw.
        return this.rollIntensity(rand) + rand.nextInt(upperBound + 1);
    }

    @Override
    public int rollIntensity(Random rand) {
        return 4 + rand.nextInt(2);
    }

    @Override
    public void spawnParticles(World2 world, Vec3 state, KeyedStore map, float intensity, int flags) {
        super.spawnParticles(world, state, map, intensity, flags);
        // fillRegion gets a count from 1 to 5 and runs only when createChild's result, always
        // Items.REDSTONE, differs from this block's id.
        if (this.createChild(map, world.random, flags) != EntryRegistry5.getId(this)) {
            this.fillRegion(world, state, 1 + world.random.nextInt(5));
        }

    }

    @Override
    public void clearState(World2 world, Vec3 pos, KeyedStore map, Random rand) {
        if (this.active) {
            this.generateBranches(world, pos);
        }

    }

    // Emits a particle just outside each face of the block that is not covered by a neighbour.
    private void generateBranches(World2 world, Vec3 pos) {
        Random rand = world.random;
        // Places a particle one-sixteenth of a block beyond the face being tested.
        double v = 0.0625D;

        for (int i = 0; i < 6; ++i) {
            double x = (double) ((float) pos.getX() + rand.nextFloat());
            double y = (double) ((float) pos.getY() + rand.nextFloat());
            double z = (double) ((float) pos.getZ() + rand.nextFloat());
            // Each pass i tests one neighbour: passes 0 and 1 move y past the top or bottom, 2 and
            // 3 move z, and 4 and 5 move x.
            if (i == 0 && !world.getBlockState(pos.toBlockPos()).getBlock().isReplaceable()) {
                y = pos.getY() + v + 1.0D;
            }

            if (i == 1 && !world.getBlockState(pos.isSolid()).getBlock().isReplaceable()) {
                y = pos.getY() - v;
            }

            if (i == 2 && !world.getBlockState(pos.getNorthPos()).getBlock().isReplaceable()) {
                z = pos.getZ() + v + 1.0D;
            }

            if (i == 3 && !world.getBlockState(pos.getSouthPos()).getBlock().isReplaceable()) {
                z = pos.getZ() - v;
            }

            if (i == 4 && !world.getBlockState(pos.getWestPos()).getBlock().isReplaceable()) {
                x = pos.getX() + v + 1.0D;
            }

            if (i == 5 && !world.getBlockState(pos.getEastPos()).getBlock().isReplaceable()) {
                x = pos.getX() - v;
            }

            // The random x and z lie within the block's cell, so they trigger smoke only after a
            // blocked pass moves them; for example, with x at 10 and pass 4 blocked, x becomes
            // 11.0625, above 11, and smoke is added.
            if (x < (double) pos.getX() || x > (double) (pos.getX() + 1) || y < 0.0D || y > (double) (pos.getY() + 1) || z < (double) pos.getZ() || z > (double) (pos.getZ() + 1)) {
                world.addParticle(Particles.SMOKE, x, y, z, 0.0D, 0.0D, 0.0D, new int[0]);
            }
        }

    }

    // The stack a silk-touch break would drop (no silk touch in this build yet).
    protected ItemStack getSilkDrop(KeyedStore f) {
        // Yields a BIG_TREE stack whichever instance is broken.
        return new ItemStack(Features.BIG_TREE);
    }
}
