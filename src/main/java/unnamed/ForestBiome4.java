/*
 * A crop stem that ages from 0 to 7 on random ticks and, once fully grown, places its paired block
 * on a free horizontal neighbour that sits above farmland, dirt or grass. The paired block is
 * given at construction. getActualState points FACING at the first adjacent copy of it, and reset
 * will not place another while one is adjacent. AGE sets the tint, the height set by updateShape,
 * the drop chance and the metadata. Through FeaturePlacer, fill raises age by 2 to 5, capped at 7,
 * and tryPlace reports whether the stem can still grow.
 */
package unnamed;

import java.util.Random;

public class ForestBiome4 extends ThinPaneBlock implements FeaturePlacer {
    public static final PropertyInteger AGE = PropertyInteger.create(StringDecoder.decode("OTNkMzVmNTgzOTc5YWQwMTU5OWQyZjQwYzY0NDg0OTk1MWRhMmVhZjBjSOSC"), 0, 7);
    public static final FilteredEnumSet FACING = FilteredEnumSet.createFiltered(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), new NotSentinelPredicate());
    /**
     * The grown block this stem produces and turns toward, compared by identity rather than by
     * state.
     */
    private final Box block;
    /** The stem's height at the position last shaped (updateShape). */
    private double smallShape;
    private static final String CLASS_ID = "CL_00000316";

    protected ForestBiome4(Box block) {
        this.setDefaultState(this.blockState.getBaseState().put(AGE, Integer.valueOf(0)).put(FACING, Direction.NORTH));
        this.block = block;
        this.setVisible(true);
        float f = 0.125F;
        // Default box is a quarter block wide, centred on the block, and a quarter block high; the
        // one-argument updateShape replaces the height per age.
        this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
        this.setHandler((ItemKind)null);
    }

    @Override
    public KeyedStore getActualState(KeyedStore state, BlockAccessor world, Vec3 pos) {
        // Starting from NORTH keeps a stem with no grown neighbour from keeping an old facing; the
        // loop takes the first match in Plane.HORIZONTAL order.
        KeyedStore actualState = state.put(FACING, Direction.NORTH);

        // face towards the first neighbouring grown block, if any
        for(Direction enumfacing : (Iterable<Direction>) Plane.HORIZONTAL) {
            Box block = world.getBlockState(pos.offset(enumfacing)).getBlock();
            if (block == this.block) {
                actualState = actualState.put(FACING, enumfacing);
                break;
            }
        }

        return actualState;
    }

    @Override
    protected boolean canConnectTo(Box blockIn) {
        return blockIn == Blocks.FARMLAND;
    }

    @Override
    public void reset(World2 worldIn, Vec3 pos, KeyedStore state, Random random) {
        super.reset(worldIn, pos, state, random);
        // The chance is 1 in (int)(25 / density) + 1; for example, a density of 5 gives 25 / 5 =
        // 5, then + 1, so 1 in 6.
        if (worldIn.getCount(pos.floor()) >= 9 && random.nextInt((int)(25.0F / Density.compute(this, worldIn, pos)) + 1) == 0) {
            int i = (Integer)state.get(AGE);
            if (i < 7) {
                worldIn.setBlockState(pos, state.put(AGE, Integer.valueOf(i + 1)), 2);
            } else {
                // A fully grown stem that already touches a grown block does nothing further on
                // this tick.
                for(Direction enumfacing : (Iterable<Direction>) Plane.HORIZONTAL) {
                    Box block = worldIn.getBlockState(pos.offset(enumfacing)).getBlock();
                    if (block == this.block) {
                        return;
                    }
                }

                // fully grown: place the grown block on a random free neighbour above suitable ground
                Vec3 blockpos = pos.offset(Plane.HORIZONTAL.random(random));
                Box block2 = worldIn.getBlockState(blockpos.down()).getBlock();
                if (worldIn.getBlockState(blockpos).getBlock().material == Material.AIR && (block2 == Blocks.FARMLAND || block2 == Blocks.DIRT || block2 == Blocks.GRASS)) {
                    worldIn.setBlockState(blockpos, this.block.getDefaultState());
                }
            }
        }

    }

    public void growLeaves(World2 worldIn, Vec3 pos, KeyedStore state) {
        // Example: age 4 plus a roll of 5 gives 9, which Math.min clamps to 7.
        int i = ((Integer)state.get(AGE)).intValue() + MathUtil.randomInRange(worldIn.random, 2, 5);
        worldIn.setBlockState(pos, state.put(AGE, Integer.valueOf(Math.min(7, i))), 2);
    }

    @Override
    public int getDefaultColorFor(KeyedStore state) {
        if (state.getBlock() != this) {
            return super.getDefaultColorFor(state);
        } else {
            // colour shifts with age
            int i = ((Integer)state.get(AGE)).intValue();
            // Red rises, green falls and blue rises with age; age 0 gives 0x00FF00, and age 7
            // gives j=224, k=199, l=28, so 0xE0C71C.
            int j = i * 32;
            int k = 255 - i * 8;
            int l = i * 4;
            return j << 16 | k << 8 | l;
        }
    }

    @Override
    public int colorOrDefault(BlockAccessor worldIn, Vec3 pos, int renderPass) {
        return this.getDefaultColorFor(worldIn.getBlockState(pos));
    }

    @Override
    public void updateShape() {
        float f = 0.125F;
        this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
    }

    @Override
    public void updateShape(BlockAccessor worldIn, Vec3 pos) {
        // Height is (age*2+2)/16, so age 0 gives 0.125 and age 7 gives 1.0; it is also stored in
        // smallShape.
        this.smallShape = (float)(((Integer)worldIn.getBlockState(pos).get(AGE)).intValue() * 2 + 2) / 16.0F;
        float f = 0.125F;
        this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, (float)this.smallShape, 0.5F + f);
    }

    @Override
    public void spawnParticles(World2 worldIn, Vec3 pos, KeyedStore state, float dropChance, int fortune) {
        super.spawnParticles(worldIn, pos, state, dropChance, fortune);
        // Three rolls run only on the non-remote side; each one drops when nextInt(15) <= age, a
        // chance of (age+1)/15, for example 8/15 at age 7.
        if (!worldIn.isRemote) {
            EntryRegistry5 dropItem = this.getTreeFeature();
            if (dropItem != null) {
                int i = ((Integer)state.get(AGE)).intValue();

                for(int j = 0; j < 3; ++j) {
                    if (worldIn.random.nextInt(15) <= i) {
                        Box.applyEffect(worldIn, pos, new ItemStack(dropItem));
                    }
                }
            }

        }
    }

    protected EntryRegistry5 getTreeFeature() {
        // Only oak and birch leaves map to a feature; any other paired block drops nothing, and
        // getEntry then returns null.
        return this.block == Blocks.OAK_LEAVES ? Features.OAK_TREE : (this.block == Blocks.BIRCH_LEAVES ? Features.BIRCH_TREE : null);
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random rand, int chunkPosX) {
        return null;
    }

    @Override
    public EntryRegistry5 getEntry(World2 worldIn, Vec3 pos) {
        EntryRegistry5 dropItem = this.getTreeFeature();
        if (dropItem != null) {
            return dropItem;
        } else {
            return null;
        }
    }

    @Override
    public boolean tryPlace(World2 worldIn, Vec3 pos, KeyedStore state, boolean plant) {
        // Growth is allowed until AGE reaches 7.
        return ((Integer)state.get(AGE)).intValue() != 7;
    }

    @Override
    public boolean tryFill(World2 worldIn, Random rand, Vec3 pos, KeyedStore state) {
        // Always true, so fill runs whenever tryPlace has allowed it.
        return true;
    }

    @Override
    public void fill(World2 worldIn, Random random, Vec3 pos, KeyedStore state) {
        this.growLeaves(worldIn, pos, state);
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        // Metadata holds only AGE; FACING is not stored and is worked out again by getActualState.
        return this.getDefaultState().put(AGE, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return ((Integer)state.get(AGE)).intValue();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, AGE, FACING);
    }
}
