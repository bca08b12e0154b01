/*
 * Defines an abstract block filter that marks air cells around itself, then on server ticks
 * decides whether to keep that mark or drop its own block. initEmitter sets DIRT_STATE on air
 * neighbours. updateTick fills the shared carveMask with a bounded flood from empty cells and
 * reads the centre cell to choose between clearing DIRT_STATE and carveTop. spawnParticles scales
 * drop odds and a rate by level before passing the rate to the postCarve hook. setLiquidCarving
 * drives translucent, carveChance and the render type together.
 */
package unnamed;

import java.util.Random;

public abstract class CaveCarver extends GuardedFilter {

    public static final BooleanProperty CAVE_STATE = BooleanProperty.of(StringDecoder.decode("MmNiMDNiYWVjNzM4NzU0ZjE5MTQyYmZmZmEyZjNhMzU4MzQ4MTFlZDZlOTM5SOSC"));
    public static final BooleanProperty DIRT_STATE = BooleanProperty.of(StringDecoder.decode("NjllMGFlMjMzODk2MzFmYTliMGQxNWU3MTMwMDJkOTgxSOSC"));
    /**
     * Lazily allocated 32x32x32 scratch grid indexed as x*1024 + y*32 + z with 16 added to each
     * offset. It is kept between ticks, and each tick rewrites only the 9x9x9 window around the
     * centre.
     */
    int[] carveMask;
    protected int carveChance;

    protected boolean liquidCarving;
    private static final String CLASS_ID = "CL_00000263";

    public CaveCarver() {
        super(Material.AIR, false);
        setTicking(true);
        setCategory(Category.DEFAULT);
        setCarveChance(0.2F);
        setCarveRadius(1);
        setBox(Box.wideShape);
    }

    @Override
    public int getCarveRange() {
        return Ranges.range(0.5, 1.0);
    }

    @Override
    public int getDefaultColorFor(KeyedStore state) {
        return Ranges.defaultValue();
    }

    @Override
    public int colorOrDefault(BlockAccessor access, Vec3 pos, int i) {
        return Lookup.lookup(access, pos);
    }

    @Override
    public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
        int i = 1;
        int margin = i + 1;
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();

        // The window checked here reaches one cell beyond the 3x3x3 loop, so the isEmpty test
        // covers every cell the loop reads.
        if (world.isEmpty(new Vec3(x - margin, y - margin, z - margin), new Vec3(x + margin, y + margin, z + margin))) {
            for (int dx = -i; dx <= i; ++dx) {
                for (int dy = -i; dy <= i; ++dy) {
                    for (int dz = -i; dz <= i; ++dz) {
                        Vec3 worldPosition = pos.offset(dx, dy, dz);
                        KeyedStore blockState = world.getBlockState(worldPosition);

                        if (blockState.getBlock().getMaterial() == Material.AIR
                                && !(Boolean) blockState.get(DIRT_STATE)) {
                            // Only air cells that lack the flag are written, so a cell that is
                            // already marked causes no second update.
                            world.setBlockState(worldPosition, blockState.put(DIRT_STATE, true), 4);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateTick(World2 world, Vec3 pos, KeyedStore state, Random random) {
        // All three conditions must hold, so client worlds and blocks without both flags do
        // nothing.
        if (!world.isClientSide
                && (Boolean) state.get(DIRT_STATE)
                && (Boolean) state.get(CAVE_STATE)) {
            int i = 4;
            int margin = i + 1;
            int x = pos.getX();
            int y = pos.getY();
            int z = pos.getZ();

            // Offsets run from -4 to 4, and neighbour reads go one further, so indices stay within
            // 11..21 of the 0..31 range. For example, dx=1, dy=0, dz=-1 gives 17*1024 + 16*32 + 15
            // = 17935.
            int size = 32;
            int area = size * size;
            int half = size / 2;
            if (carveMask == null) {
                carveMask = new int[size * size * size];
            }

            // The region is checked at radius 5 because the flood reads neighbours one cell past
            // the 9x9x9 window. If the check fails, the centre test below reads whatever the last
            // fill left there, which is 0 on a new array.
            if (world.isEmpty(new Vec3(x - margin, y - margin, z - margin), new Vec3(x + margin, y + margin, z + margin))) {
                // 0 for empty cells, -2 for cells of the own material, -1 for anything else
                for (int dx = -i; dx <= i; ++dx) {
                    for (int dy = -i; dy <= i; ++dy) {
                        for (int dz = -i; dz <= i; ++dz) {
                            Box block = world.getBlockState(new Vec3(x + dx, y + dy, z + dz)).getBlock();
                            if (block == Boxes.EMPTY || block == Boxes.NONE) {
                                carveMask[(dx + half) * area + (dy + half) * size + dz + half] = 0;
                            } else if (block.getMaterial() == Material.AIR) {
                                carveMask[(dx + half) * area + (dy + half) * size + dz + half] = -2;
                            } else {
                                carveMask[(dx + half) * area + (dy + half) * size + dz + half] = -1;
                            }
                        }
                    }
                }

                // spread the step count from the marked cells into neighbouring own-material cells
                for (int step = 1; step <= 4; ++step) {
                    for (int dx = -i; dx <= i; ++dx) {
                        for (int dy = -i; dy <= i; ++dy) {
                            for (int dz = -i; dz <= i; ++dz) {
                                if (carveMask[(dx + half) * area + (dy + half) * size + dz + half] == step - 1) {
                                    if (carveMask[(dx + half - 1) * area + (dy + half) * size + dz + half] == -2) {
                                        carveMask[(dx + half - 1) * area + (dy + half) * size + dz + half] = step;
                                    }

                                    if (carveMask[(dx + half + 1) * area + (dy + half) * size + dz + half] == -2) {
                                        carveMask[(dx + half + 1) * area + (dy + half) * size + dz + half] = step;
                                    }

                                    if (carveMask[(dx + half) * area + (dy + half - 1) * size + dz + half] == -2) {
                                        carveMask[(dx + half) * area + (dy + half - 1) * size + dz + half] = step;
                                    }

                                    if (carveMask[(dx + half) * area + (dy + half + 1) * size + dz + half] == -2) {
                                        carveMask[(dx + half) * area + (dy + half + 1) * size + dz + half] = step;
                                    }

                                    if (carveMask[(dx + half) * area + (dy + half) * size + (dz + half - 1)] == -2) {
                                        carveMask[(dx + half) * area + (dy + half) * size + (dz + half - 1)] = step;
                                    }

                                    if (carveMask[(dx + half) * area + (dy + half) * size + dz + half + 1] == -2) {
                                        carveMask[(dx + half) * area + (dy + half) * size + dz + half + 1] = step;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Index 16912 is the block itself. A value of 0 or more means it is empty or lies
            // within four steps of an empty cell, so only the flag is cleared. A value of -1 or -2
            // drops the block instead.
            if (carveMask[half * area + half * size + half] >= 0) {
                world.setBlockState(pos, state.put(DIRT_STATE, false), 4);
            } else {
                carveTop(world, pos);
            }
        }
    }

    @Override
    public void displayTick(World2 world,
                            Vec3 pos,
                            KeyedStore state,
                            Random random) {
        // The particle needs an open cell above, a non-solid cell below, and nextInt(15)==1, which
        // is roughly a 1 in 15 chance per call.
        if (world.isOpenAt(pos.up())
                && !World2.isSolidAt(world, pos.down())
                && random.nextInt(15) == 1) {
            double d = pos.getX() + random.nextFloat();
            // The particle's x and z are random within the block, and it spawns just under the
            // bottom face.
            double d1 = (double) pos.getY() - 0.05;
            double d2 = pos.getZ() + random.nextFloat();
            world.addParticle(ParticleTypes.DEFAULT, d, d1, d2, 0.0, 0.0, 0.0, new int[0]);
        }
    }

    /** Drops the block at the position and then marks the position. */
    private void carveTop(World2 world, Vec3 pos) {
        spawnDrops(world, pos, world.getBlockState(pos), 0);
        world.markDirty(pos);
    }

    @Override
    public int rollIntensity(Random random) {
        // Returns 1 on about one call in 20, otherwise 0.
        return random.nextInt(20) == 0 ? 1 : 0;
    }

    @Override
    public Anchor createChild(KeyedStore state, Random random, int level) {
        return Anchor.from(Boxes.CHILD);
    }

    @Override
    public void spawnParticles(World2 world, Vec3 pos, KeyedStore state, float f, int i) {
        if (!world.isClientSide) {
            int carvableDepth = getCarvableDepth(state);
            if (i > 0) {
                // The drop divisor shrinks with level: from a depth of 20, i=1 gives 16 and i=2
                // gives 12, while i=3 gives 4, which is clamped to 10.
                carvableDepth -= 2 << i;
                if (carvableDepth < 10) {
                    carvableDepth = 10;
                }
            }

            // One drop happens with probability 1/carvableDepth, so a depth of 10 gives a 10%
            // chance.
            if (world.random.nextInt(carvableDepth) == 0) {
                Anchor child = createChild(state, world.random, i);
                Box.dropItem(world, pos, new ItemStack(child, 1, getDropVariant(state)));
            }

            int rate = 200;
            if (i > 0) {
                // The rate falls with level: i=1 gives 180, i=2 gives 160, i=3 gives 120 and i=4
                // gives 40. From i=5 on, the result is negative and is clamped to 40.
                rate -= 10 << i;
                if (rate < 40) {
                    rate = 40;
                }
            }

            postCarve(world, pos, state, rate);
        }
    }

    /**
     * Empty hook that subclasses may override to act on the level-scaled rate.
     */
    protected void postCarve(World2 world, Vec3 pos, KeyedStore state, int rate) {
    }

    protected int getCarvableDepth(KeyedStore state) {
        return 20;
    }

    @Override
    public boolean isEnabled() {
        return !translucent;
    }

    /**
     * One call sets translucent, which also disables isEnabled, sets carveChance to 0 or 1, and
     * switches getRenderType between MODEL and NONE.
     */
    public void setLiquidCarving(boolean liquidCarving) {
        this.liquidCarving = liquidCarving;
        translucent = liquidCarving;
        this.carveChance = liquidCarving ? 0 : 1;
    }

    @Override
    public BlockRenderType getRenderType() {
        return this.liquidCarving ? BlockRenderType.MODEL : BlockRenderType.NONE;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    public abstract Blocks getBlockForIndex(int index);
}
