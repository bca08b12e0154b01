package unnamed;

import java.util.Random;

/**
 * Water and lava (GrowingPlantBlock.getPathfinder and BlockConstants name this class; no file of its
 * own existed). Each liquid has a flowing kind and a still kind (getBase). LEVEL 0 is a source, 1-7
 * a flow thinning away from it, 8 and up a flow falling from above. The flowing kind moves on its
 * scheduled ticks: it falls into the space below first, else spreads sideways one step thinner,
 * towards the nearest drop when one is near; a flow no longer fed dries up and one that stays as it
 * is settles into the still kind. The still kind turns back into the flowing one when a neighbour
 * changes. Lava touched by water turns into hard stone (source) or cobblestone (levels 1-4), and lava
 * falling onto water turns it into stone (GrowingPlantBlock.canGrow). Numbers chosen for this build
 * where the callers give none.
 */
public class DoorPathfinder extends Box {
    /** Property name chosen for this build. */
    public static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 15);
    private final boolean still;
    /** The other kind of the same liquid (flowing for the still kind, still for the flowing one). */
    private DoorPathfinder other;
    /** Set while a flow settles into this (still) kind, so that settling does not wake it again. */
    private boolean settling;

    public DoorPathfinder(Material material, boolean still) {
        super(material);
        this.still = still;
        this.setDefaultState(this.stateDefinition.getStore().put(LEVEL, Integer.valueOf(0)));
    }

    /** Joins the flowing and still kinds of one liquid. */
    public static void pair(DoorPathfinder flowing, DoorPathfinder still) {
        flowing.other = still;
        still.other = flowing;
    }

    /** The still kind of this liquid. */
    public DoorPathfinder getBase() {
        return this.still ? this : this.other;
    }

    /** The flowing kind of this liquid. */
    public DoorPathfinder getFlowing() {
        return this.still ? this.other : this;
    }

    private boolean isLava() {
        return this.material == Material.MIRRORED;
    }

    /** Water 5 ticks, lava 30 (10 in a dimension without sky), as GrowingPlantBlock.getTickRate gives. */
    @Override
    public int tickRate(World2 world) {
        return this.isLava() ? (world.hasNoSky() ? 10 : 30) : 5;
    }

    /** How much thinner a flow gets each block sideways: water 1, lava 2 (1 without sky). */
    private int getDrop(World2 world) {
        return this.isLava() && !world.hasNoSky() ? 2 : 1;
    }

    /** The level of the same liquid at pos, or -1 where there is none. */
    private int getLevel(World2 world, Vec3 pos) {
        if (!world.isLoaded(pos)) {
            return -1;
        }
        KeyedStore state = world.getBlockState(pos);
        return state.getBlock().getMaterial() == this.material ? ((Integer) state.get(LEVEL)).intValue() : -1;
    }

    /** Whether this liquid may flow into pos: air, or a block that is not solid (washed away), but no liquid. */
    private boolean canFlowInto(World2 world, Vec3 pos) {
        if (!world.isLoaded(pos) || pos.getY() < 0 || pos.getY() > 255) {
            return false;
        }
        Box block = world.getBlockState(pos).getBlock();
        Material m = block.getMaterial();
        return m == Material.AIR || (!m.isSolid() && m != Material.TINTED && m != Material.MIRRORED);
    }

    private void flowInto(World2 world, Vec3 pos, int level) {
        if (!world.isAir(pos)) {
            world.destroyBlock(pos, !this.isLava());
        }
        world.setBlockState(pos, this.getFlowing().getDefaultState().put(LEVEL, Integer.valueOf(level)), 3);
    }

    @Override
    public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
        if (this.mix(world, pos, state)) {
            return;
        }
        // A still liquid placed while a chunk is decorated stays as it is (lakes, seas), as does a settling flow.
        if (!this.still || !GenerationState.generating && !this.settling) {
            world.scheduleUpdate(pos, this, this.tickRate(world));
        }
    }

    @Override
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
        if (this.mix(world, pos, state)) {
            return;
        }
        // The still kind looks again on its next tick whether it has somewhere to go.
        world.scheduleUpdate(pos, this, this.tickRate(world));
    }

    /** The still kind becomes the flowing kind (same level) and flows on its next tick. */
    private void wake(World2 world, Vec3 pos, KeyedStore state) {
        DoorPathfinder flowing = this.getFlowing();
        world.setBlockState(pos, flowing.getDefaultState().put(LEVEL, state.get(LEVEL)), 2);
        world.scheduleUpdate(pos, flowing, flowing.tickRate(world));
    }

    /**
     * Lava touching water (on any side but below) hardens: a source into hard stone, a flow of level
     * 1-4 into cobblestone (GrowingPlantBlock.canGrow). True when it did.
     */
    private boolean mix(World2 world, Vec3 pos, KeyedStore state) {
        if (!this.isLava()) {
            return false;
        }
        for (Direction side : Direction.VALUES) {
            if (side != Direction.DOWN && world.isLoaded(pos.offset(side)) && world.getBlockState(pos.offset(side)).getBlock().getMaterial() == Material.TINTED) {
                int level = ((Integer) state.get(LEVEL)).intValue();
                if (level == 0) {
                    world.setBlockState(pos, Blocks.HARD_STONE.getDefaultState());
                    return true;
                }
                if (level <= 4) {
                    world.setBlockState(pos, Blocks.COBBLESTONE.getDefaultState());
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /** A scheduled tick: the still kind wakes; the flowing kind updates its level, then falls or spreads. */
    @Override
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
        if (this.still) {
            if (this.canMove(world, pos, ((Integer) state.get(LEVEL)).intValue())) {
                this.wake(world, pos, state);
                this.getFlowing().reset(world, pos, world.getBlockState(pos), random);
            }
            return;
        }
        int level = ((Integer) state.get(LEVEL)).intValue();
        int drop = this.getDrop(world);
        if (level > 0) {
            // Fed from the thinnest neighbour beside it, or from above.
            int fed = 100;
            int sources = 0;
            for (int i = 0; i < 4; ++i) {
                int beside = this.getLevel(world, pos.offset(Direction.fromHorizontalIndex(i)));
                if (beside >= 0) {
                    fed = Math.min(fed, beside >= 8 ? 0 : beside);
                    if (beside == 0) {
                        ++sources;
                    }
                }
            }
            int next = fed + drop;
            boolean fromAbove = this.getLevel(world, pos.up()) >= 0;
            if (fromAbove) {
                next = 8;
            }
            // Water between two sources, over solid ground or a source, is a source itself.
            if (!this.isLava() && sources >= 2) {
                KeyedStore below = world.getBlockState(pos.down());
                if (below.getBlock().getMaterial().isSolid() || (below.getBlock().getMaterial() == this.material && ((Integer) below.get(LEVEL)).intValue() == 0)) {
                    next = 0;
                }
            }
            if (next >= 8 && !fromAbove) {
                world.setAir(pos);
                return;
            }
            if (next != level) {
                level = next;
                state = state.put(LEVEL, Integer.valueOf(level));
                world.setBlockState(pos, state, 2);
                world.scheduleUpdate(pos, this, this.tickRate(world));
                world.notifyNeighbors(pos, this);
            } else {
                this.settle(world, pos, state);
            }
        } else {
            this.settle(world, pos, state);
        }
        Vec3 down = pos.down();
        if (this.isLava() && world.getBlockState(down).getBlock().getMaterial() == Material.TINTED) {
            // Lava falling onto water turns it into stone.
            world.setBlockState(down, Blocks.STONE.getDefaultState());
            return;
        }
        if (this.canFlowInto(world, down)) {
            this.flowInto(world, down, level >= 8 ? level : level + 8);
            return;
        }
        if (this.getLevel(world, down) >= 0) {
            // Already running down into the same liquid.
            return;
        }
        int next = level >= 8 ? 1 : level + drop;
        if (next >= 8) {
            return;
        }
        boolean[] ways = this.getFlowWays(world, pos);
        for (int i = 0; i < 4; ++i) {
            if (ways[i]) {
                this.flowInto(world, pos.offset(Direction.fromHorizontalIndex(i)), next);
            }
        }
    }

    /** Whether a liquid of this level at pos has somewhere to go or a level to change (not a source held in). */
    private boolean canMove(World2 world, Vec3 pos, int level) {
        if (level > 0 || this.canFlowInto(world, pos.down())) {
            return true;
        }
        for (int i = 0; i < 4; ++i) {
            if (this.canFlowInto(world, pos.offset(Direction.fromHorizontalIndex(i)))) {
                return true;
            }
        }
        return false;
    }

    /** A flow that stays as it is settles into the still kind. */
    private void settle(World2 world, Vec3 pos, KeyedStore state) {
        this.getBase().settling = true;
        try {
            world.setBlockState(pos, this.getBase().getDefaultState().put(LEVEL, state.get(LEVEL)), 2);
        } finally {
            this.getBase().settling = false;
        }
    }

    /**
     * The horizontal sides to spread to: those open sides from which a drop is nearest (within 4
     * blocks for water, 2 for lava), or every open side when no drop is near.
     */
    private boolean[] getFlowWays(World2 world, Vec3 pos) {
        int[] cost = new int[4];
        boolean[] open = new boolean[4];
        int best = 1000;
        int reach = this.isLava() && !world.hasNoSky() ? 2 : 4;
        for (int i = 0; i < 4; ++i) {
            cost[i] = 1000;
            Vec3 side = pos.offset(Direction.fromHorizontalIndex(i));
            if (!this.canFlowInto(world, side)) {
                continue;
            }
            open[i] = true;
            cost[i] = this.canFlowInto(world, side.down()) ? 0 : this.distanceToDrop(world, side, 1, reach, (i + 2) & 3);
            best = Math.min(best, cost[i]);
        }
        boolean[] ways = new boolean[4];
        for (int i = 0; i < 4; ++i) {
            ways[i] = best < 1000 ? cost[i] == best : open[i];
        }
        return ways;
    }

    /** Steps from pos (not back the way it came) to the nearest open space below, or 1000. */
    private int distanceToDrop(World2 world, Vec3 pos, int depth, int reach, int from) {
        int best = 1000;
        for (int i = 0; i < 4; ++i) {
            if (i == from) {
                continue;
            }
            Vec3 side = pos.offset(Direction.fromHorizontalIndex(i));
            if (!this.canFlowInto(world, side)) {
                continue;
            }
            if (this.canFlowInto(world, side.down())) {
                return depth;
            }
            if (depth < reach) {
                best = Math.min(best, this.distanceToDrop(world, side, depth + 1, reach, (i + 2) & 3));
            }
        }
        return best;
    }

    /** Water is drawn in the translucent (sorted) layer, lava with the solid blocks. */
    @Override
    public EnumBlockRenderType getRenderType() {
        return this.isLava() ? EnumBlockRenderType.MODEL : EnumBlockRenderType.SORTED;
    }

    /** No face against the same liquid; the top shows unless the liquid goes on above, the other sides unless hidden. */
    @Override
    public boolean shouldSideBeRendered(BlockAccessor world, Vec3 pos, Direction side) {
        if (world.getBlockState(pos).getBlock().getMaterial() == this.material) {
            return false;
        }
        return side == Direction.UP || super.shouldSideBeRendered(world, pos, side);
    }

    /**
     * The share of a block a liquid of this level leaves empty (GrowingPlantBlock.getGrowthFraction):
     * (level + 1) / 9, falling levels (8 and up) counting as 0.
     */
    /** The same as getEmptyShare (the name the drip particle uses). */
    public static float getAgeFactor(int level) {
        return getEmptyShare(level);
    }

    public static float getEmptyShare(int level) {
        return ((level >= 8 ? 0 : level) + 1) / 9.0F;
    }

    /**
     * The liquid surface height (0-1) at the corner of pos at its least x and z, averaged over the four
     * blocks sharing that corner (as AmbientBlockRenderer.getCorner): a source or falling liquid
     * counts eleven times, an open block as empty, a solid one not at all; the same liquid above any
     * of them pins the corner to 1.
     */
    public float getCornerHeight(BlockAccessor world, Vec3 pos) {
        int count = 0;
        float total = 0.0F;
        for (int i = 0; i < 4; ++i) {
            Vec3 at = pos.offset(-(i & 1), 0, -(i >> 1 & 1));
            if (world.getBlockState(at.up()).getBlock().getMaterial() == this.material) {
                return 1.0F;
            }
            KeyedStore state = world.getBlockState(at);
            Material m = state.getBlock().getMaterial();
            if (m == this.material) {
                int level = ((Integer) state.get(LEVEL)).intValue();
                if (level >= 8 || level == 0) {
                    total += getEmptyShare(level) * 10.0F;
                    count += 10;
                }
                total += getEmptyShare(level);
                ++count;
            } else if (!m.isSolid()) {
                ++total;
                ++count;
            }
        }
        return 1.0F - total / count;
    }

    /**
     * The way the liquid at pos runs (GrowingPlantBlock.getFlowVector), normalised: towards thinner
     * neighbours, strongly towards an open drop beside it, and down for a falling liquid with an open
     * side. Zero for still liquid.
     */
    public Vec32 getFlow(BlockAccessor world, Vec3 pos) {
        Vec32 flow = new Vec32(0.0D, 0.0D, 0.0D);
        int level = this.getFlowLevel(world, pos);
        for (int i = 0; i < 4; ++i) {
            Direction d = Direction.fromHorizontalIndex(i);
            Vec3 side = pos.offset(d);
            int beside = this.getFlowLevel(world, side);
            if (beside < 0) {
                if (!world.getBlockState(side).getBlock().getMaterial().isSolid()) {
                    int below = this.getFlowLevel(world, side.down());
                    if (below >= 0) {
                        int pull = below - (level - 8);
                        flow = flow.add(d.getOffsetX() * pull, 0.0D, d.getOffsetZ() * pull);
                    }
                }
            } else {
                int pull = beside - level;
                flow = flow.add(d.getOffsetX() * pull, 0.0D, d.getOffsetZ() * pull);
            }
        }
        if (((Integer) world.getBlockState(pos).get(LEVEL)).intValue() >= 8) {
            for (int i = 0; i < 4; ++i) {
                Vec3 side = pos.offset(Direction.fromHorizontalIndex(i));
                if (this.isOpen(world, side) || this.isOpen(world, side.up())) {
                    flow = flow.normalize().add(0.0D, -6.0D, 0.0D);
                    break;
                }
            }
        }
        return flow.normalize();
    }

    /** Whether pos holds neither this liquid nor a solid block. */
    private boolean isOpen(BlockAccessor world, Vec3 pos) {
        Material m = world.getBlockState(pos).getBlock().getMaterial();
        return m != this.material && !m.isSolid();
    }

    /** The level of the same liquid at pos, falling counting as 0, or -1 where there is none (GrowingPlantBlock.getAge). */
    private int getFlowLevel(BlockAccessor world, Vec3 pos) {
        KeyedStore state = world.getBlockState(pos);
        if (state.getBlock().getMaterial() != this.material) {
            return -1;
        }
        int level = ((Integer) state.get(LEVEL)).intValue();
        return level >= 8 ? 0 : level;
    }

    /**
     * Display effects on the client (GrowingPlantBlock.displayTick): running water now and then
     * sounds; lava under open air now and then throws a spark with a pop, or sounds; water over a
     * solid block with open space below that drips from its underside.
     */
    @Override
    public void clearState(World2 world, Vec3 pos, KeyedStore state, Random random) {
        double x = pos.getX();
        double y = pos.getY();
        double z = pos.getZ();
        int level = ((Integer) state.get(LEVEL)).intValue();
        if (!this.isLava() && level > 0 && level < 8 && random.nextInt(64) == 0) {
            world.playSound(x + 0.5D, y + 0.5D, z + 0.5D, StringDecoder.decode("NjdhZGIyZmE3NjFjYzE4ODQ0YjE3NGE1MDdkOWFkNDNhYzAwSOSC"), random.nextFloat() * 0.25F + 0.75F, random.nextFloat() + 0.5F, false);
        }
        Box above = world.getBlockState(pos.up()).getBlock();
        if (this.isLava() && above.getMaterial() == Material.AIR && !above.isFullCube()) {
            if (random.nextInt(100) == 0) {
                double px = x + random.nextFloat();
                double py = y + this.maxY;
                double pz = z + random.nextFloat();
                world.spawnParticles(ParticleType.LAVA, px, py, pz, 0.0D, 0.0D, 0.0D);
                world.playSound(px, py, pz, StringDecoder.decode("N2U5ZDIyODdiNzVhNmUxMDk2NzVjNjhiNmUwN2ExMjY1ODFjMTUxNDlhZmYzSOSC"), 0.2F + random.nextFloat() * 0.2F, 0.9F + random.nextFloat() * 0.15F, false);
            }
            if (random.nextInt(200) == 0) {
                world.playSound(x, y, z, StringDecoder.decode("NDcwMDA1ODc2N2RhNzRhYWU0MzcwYTc2NjlkMmZlZWU1MTNiODk4MjBlSOSC"), 0.2F + random.nextFloat() * 0.2F, 0.9F + random.nextFloat() * 0.15F, false);
            }
        }
        // water drips as falling drops, lava as the drip particle (Particle)
        if (random.nextInt(10) == 0 && World2.isSolid(world, pos.down())) {
            Material below = world.getBlockState(pos.down(2)).getBlock().getMaterial();
            if (!below.isSolid() && below != Material.TINTED && below != Material.MIRRORED) {
                world.spawnParticles(this.isLava() ? ParticleType.DRIP_LAVA : ParticleType.DROP, x + random.nextFloat(), y - 1.05D, z + random.nextFloat(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        return this.getDefaultState().put(LEVEL, Integer.valueOf(meta));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return ((Integer) state.get(LEVEL)).intValue();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, LEVEL);
    }
}
