package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Fire (Blocks.FIRE; no file of its own existed, its callers name it): stands on a solid block or
 * beside something that burns, ages on its own scheduled ticks, burns its burnable neighbours away
 * (priming TNT), spreads into the air around burnable blocks and burns out. Rain puts it out; an
 * entity inside it catches fire. Flint and steel and the fire charge light it. How readily each
 * block catches (spread) and burns away (burn) is set in init(); all numbers chosen for this build.
 */
public class FireBlock extends Box {
    /** Property name chosen for this build. */
    public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 15);
    /** Per block: {how readily fire spreads next to it, how readily it burns away}. */
    private static final Map<Box, int[]> BURNING = new IdentityHashMap<Box, int[]>();

    public FireBlock() {
        super(Material.CHARGED);
        this.setDefaultState(this.stateDefinition.getStore().put(AGE, Integer.valueOf(0)));
    }

    /** The blocks that burn; numbers chosen for this build. Called once the blocks are registered. */
    public static void init() {
        setBurning(Blocks.PLANKS, 5, 20);
        setBurning(Blocks.WOODEN_SLAB, 5, 20);
        setBurning(Blocks.DOUBLE_WOODEN_SLAB, 5, 20);
        setBurning(Blocks.FENCE, 5, 20);
        setBurning(Blocks.FENCE_GATE, 5, 20);
        setBurning(Blocks.LOG, 5, 5);
        setBurning(Blocks.LOG2, 5, 5);
        setBurning(Blocks.LEAVES, 30, 60);
        setBurning(Blocks.BOOKSHELF, 30, 20);
        setBurning(Blocks.TNT, 15, 100);
        setBurning(Blocks.TALL_GRASS, 60, 100);
        setBurning(Blocks.FLOWER, 60, 100);
        setBurning(Blocks.VINE, 15, 100);
        setBurning(Blocks.WOOL, 30, 60);
        setBurning(Blocks.CARPET, 60, 20);
        setBurning(Blocks.BALE, 60, 20);
    }

    public static void setBurning(Box block, int spread, int burn) {
        BURNING.put(block, new int[] {spread, burn});
    }

    /** How readily fire spreads next to the block (0: never). */
    public static int getSpreadChance(Box block) {
        int[] values = BURNING.get(block);
        return values == null ? 0 : values[0];
    }

    /** How readily the block burns away (0: never). */
    public static int getBurnChance(Box block) {
        int[] values = BURNING.get(block);
        return values == null ? 0 : values[1];
    }

    public static boolean canBurn(BlockAccessor world, Vec3 pos) {
        return getSpreadChance(world.getBlockState(pos).getBlock()) > 0;
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
        return null;
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    /** Drawn red: its material has no colour of its own (chosen for this build). */
    @Override
    public PaletteColor encodeColor(KeyedStore state) {
        return PaletteColor.LUMINOUS;
    }

    @Override
    public int rollIntensity(Random random) {
        return 0;
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int fortune) {
        return null;
    }

    @Override
    public int tickRate(World2 world) {
        // chosen for this build
        return 30;
    }

    /** On a solid block, or beside a block that burns. */
    public boolean canStay(World2 world, Vec3 pos) {
        return World2.isSideSolid(world, pos.down()) || this.hasBurningNeighbour(world, pos);
    }

    private boolean hasBurningNeighbour(World2 world, Vec3 pos) {
        for (Direction side : Direction.VALUES) {
            if (canBurn(world, pos.offset(side))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canPlaceAt(World2 world, Vec3 pos) {
        return this.canStay(world, pos);
    }

    @Override
    public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
        if (!this.canStay(world, pos)) {
            world.setAir(pos);
        } else {
            world.scheduleUpdate(pos, this, this.tickRate(world) + world.random.nextInt(10));
        }
    }

    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
        if (!this.canStay(world, pos)) {
            world.setAir(pos);
        }
    }

    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        if (!this.canStay(world, pos)) {
            world.setAir(pos);
            return;
        }
        int age = ((Integer) state.get(AGE)).intValue();
        // Rain puts it out more often the older it is (chosen for this build).
        if (world.isRainingAt(pos) && random.nextFloat() < 0.2F + age * 0.03F) {
            world.setAir(pos);
            return;
        }
        if (age < 15) {
            age = Math.min(15, age + random.nextInt(3) / 2);
            world.setBlockState(pos, state.put(AGE, Integer.valueOf(age)), 4);
        }
        world.scheduleUpdate(pos, this, this.tickRate(world) + random.nextInt(10));
        if (!this.hasBurningNeighbour(world, pos)) {
            // Nothing left to burn: it dies down on bare ground.
            if (!World2.isSideSolid(world, pos.down()) || age > 3) {
                world.setAir(pos);
            }
            return;
        }
        if (age == 15 && random.nextInt(4) == 0 && !canBurn(world, pos.down())) {
            world.setAir(pos);
            return;
        }
        // The six neighbours may burn away (the ones beside harder than above and below).
        for (Direction side : Direction.VALUES) {
            this.tryBurn(world, pos.offset(side), side.getAxis() == Axis.Y ? 250 : 300, random, age);
        }
        // It spreads into the air around that is next to something burnable, more readily the
        // more burnable that is; upwards farther than down.
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dz = -1; dz <= 1; ++dz) {
                for (int dy = -1; dy <= 4; ++dy) {
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue;
                    }
                    Vec3 target = pos.add(dx, dy, dz);
                    if (!world.isAir(target)) {
                        continue;
                    }
                    int odds = dy > 1 ? 100 + (dy - 1) * 100 : 100;
                    int chance = (this.getNeighbourSpread(world, target) + 40) / (age + 30);
                    if (this.getNeighbourSpread(world, target) > 0 && chance > 0 && random.nextInt(odds) <= chance && !world.isRainingAt(target)) {
                        world.setBlockState(target, state.put(AGE, Integer.valueOf(Math.min(15, age + random.nextInt(5) / 4))), 3);
                    }
                }
            }
        }
    }

    /** The block at pos burns away with odds by its burn chance: into fire, or air; TNT is primed. */
    private void tryBurn(World2 world, Vec3 pos, int odds, Random random, int age) {
        KeyedStore state = world.getBlockState(pos);
        Box block = state.getBlock();
        if (random.nextInt(odds) < getBurnChance(block)) {
            if (random.nextInt(age + 10) < 5 && !world.isRainingAt(pos)) {
                world.setBlockState(pos, this.getDefaultState().put(AGE, Integer.valueOf(Math.min(15, age + random.nextInt(5) / 4))), 3);
            } else {
                world.setAir(pos);
            }
            if (block == Blocks.TNT) {
                ((PoweredStateBlock) block).onEntityCollide(world, pos, state.withProperty(PoweredStateBlock.POWERED, Boolean.TRUE));
            }
        }
    }

    /** The highest spread chance among the neighbours of the air at pos. */
    private int getNeighbourSpread(World2 world, Vec3 pos) {
        int best = 0;
        for (Direction side : Direction.VALUES) {
            best = Math.max(best, getSpreadChance(world.getBlockState(pos.offset(side)).getBlock()));
        }
        return best;
    }

    @Override
    public void detachPart(World2 world, Vec3 pos, KeyedStore state, AbstractAnimatedWidget entity) {
        // An entity in the fire burns for eight seconds (chosen for this build).
        if (!world.isRemote) {
            entity.applyEffect(8);
        }
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        return this.getDefaultState().put(AGE, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return ((Integer) state.get(AGE)).intValue();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, AGE);
    }
}
