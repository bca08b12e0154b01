/*
 * Defines a directional placeable element that, once placed, checks the surrounding world against
 * lazily built shape solvers and turns a matched shape into a creature. onPlace runs the parent
 * logic, then spawnSpiral tries the coreTexture shape first and the flameTexture shape only if
 * that fails. On a match, the matched cells are set to empty, an entity is added at a fixed cell,
 * 120 particles are emitted, and neighbours of every cleared cell are notified. isValidPlacement
 * instead consults primarySolver and glowTexture, which leave out the '^' rule. Facing is the only
 * state property and round-trips through metadata as a direction id.
 */
package unnamed;

public class SpiralParticleEffect
        extends AbstractContainer2 {

    private PredicateSolver primarySolver;
    private PredicateSolver coreTexture;
    private PredicateSolver glowTexture;
    private PredicateSolver flameTexture;
    private static final String CLASS_ID = "CL_00000291";

    protected SpiralParticleEffect() {
        super(ParticleKind.SPIRAL);
        // The facing defaults to UP until placement or metadata overrides it.
        this.setDefaultState(this.stateManager.getDefaultState().with(AbstractContainer2.FACING, Direction.UP));
        this.setTranslucent(true);
        this.setTickHandler(ParticleRegistry.SPIRAL);
    }

    @Override
    public void onPlace(World2 world, Vec3 pos, KeyedStore state) {
        super.onPlace(world, pos, state);
        this.spawnSpiral(world, pos);
    }

    public boolean isValidPlacement(World2 world, Vec3 pos) {
        // Either shape is enough. Neither solver maps '^', so both test the frame shapes without
        // the marker cell.
        return this.getPrimarySolver().solve(world, pos) != null || this.getGlowTexture().solve(world, pos) != null;
    }

    // Clears a completed structure and spawns the matching creature in its place.
    private void spawnSpiral(World2 world, Vec3 pos) {
        // The assignment inside the condition keeps the match so its cells can be addressed after
        // the test.
        CachedChunkLookup cache;
        if ((cache = this.getCoreTexture().solve(world, pos)) != null) {
            // Only column cells (0, i, 0) are cleared, for i below getCount, each with update flag
            // 2.
            for (int i = 0; i < this.getCoreTexture().getCount(); ++i) {
                world.setBlockState(cache.getChunk(0, i, 0).offset(), Blocks.EMPTY.getDefaultState(), 2);
            }
            WanderingCreature spiral = new WanderingCreature(world);
            // The spawn cell (0, 2, 0) is read from the match after clearing, and only its
            // position is used.
            Vec3 center = cache.getChunk(0, 2, 0).offset();
            // The +0.5 offsets centre the entity on the cell and +0.05 lifts it slightly. For
            // example, a cell at (10, 64, -3) gives (10.5, 64.05, -2.5).
            spiral.setOrigin(center.getX() + 0.5, center.getY() + 0.05, center.getZ() + 0.5, 0.0f, 0.0f);
            world.addEntity(spiral);
            for (int i = 0; i < 120; ++i) {
                // Each particle lands at a random point within one cell horizontally and 2.5 cells
                // vertically above the spawn cell.
                world.addParticle(ParticleTypes.FLAME, center.getX() + world.random.nextDouble(), center.getY() + world.random.nextDouble() * 2.5, center.getZ() + world.random.nextDouble(), 0.0, 0.0, 0.0, new int[0]);
            }
            // Neighbours are notified in a separate pass, after every cell is empty and the entity
            // exists, so each update already sees the shape removed.
            for (int i = 0; i < this.getCoreTexture().getCount(); ++i) {
                world.notifyNeighbors(cache.getChunk(0, i, 0).offset(), Blocks.EMPTY);
            }
        } else {
            CachedChunkLookup cache2;
            // This branch is reached only when the core shape did not match, so the core shape
            // takes priority.
            if ((cache2 = this.getFlameTexture().solve(world, pos)) != null) {
                // The flame shape is cleared as a grid of getInnerSize by getCount cells at depth
                // 0.
                for (int i = 0; i < this.getFlameTexture().getInnerSize(); ++i) {
                    for (int i1 = 0; i1 < this.getFlameTexture().getCount(); ++i1) {
                        world.setBlockState(cache2.getChunk(i, i1, 0).offset(), Blocks.EMPTY.getDefaultState(), 2);
                    }
                }
                // Here the spawn cell is (1, 2, 0), one column in from the core shape's spawn
                // column.
                Vec3 center = cache2.getChunk(1, 2, 0).offset();
                PassiveCreature passive = new PassiveCreature(world);
                passive.setFireTicks(true);
                passive.setOrigin(center.getX() + 0.5, center.getY() + 0.05, center.getZ() + 0.5, 0.0f, 0.0f);
                world.addEntity(passive);
                for (int i = 0; i < 120; ++i) {
                    // The vertical spread is 3.9 cells rather than 2.5.
                    world.addParticle(ParticleTypes.SPARK, center.getX() + world.random.nextDouble(), center.getY() + world.random.nextDouble() * 3.9, center.getZ() + world.random.nextDouble(), 0.0, 0.0, 0.0, new int[0]);
                }
                for (int i = 0; i < this.getFlameTexture().getInnerSize(); ++i) {
                    for (int i1 = 0; i1 < this.getFlameTexture().getCount(); ++i1) {
                        world.notifyNeighbors(cache2.getChunk(i, i1, 0).offset(), Blocks.EMPTY);
                    }
                }
            }
        }
    }

    @Override
    public boolean canStay(World2 world, Vec3 pos) {
        // The element stays only while the block at pos has solid material and isAirAbove holds
        // for the position above it.
        return world.getBlockState(pos).getBlock().material.isSolid() && World2.isAirAbove(world, pos.up());
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction facing, float hitX, float hitY, float hitZ, int meta, PlacingEntity placer) {
        // The element faces back toward the entity that placed it.
        return this.getDefaultState().with(AbstractContainer2.FACING, placer.getFacing().getOpposite());
    }

    @Override
    public KeyedStore getStateFromMeta(int meta) {
        // getMetaFromState inverts this through getId, so meta and facing map one to one.
        return this.getDefaultState().with(AbstractContainer2.FACING, Direction.fromIndex(meta));
    }

    @Override
    public int getMetaFromState(KeyedStore state) {
        return ((Direction) state.get(AbstractContainer2.FACING)).getId();
    }

    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, AbstractContainer2.FACING);
    }

    protected PredicateSolver getPrimarySolver() {
        // Each solver is built on the first call and then reused from its field.
        if (this.primarySolver == null) {
            // The three row strings form the shape, with '#' matching PATTERN_BLOCK.
            this.primarySolver = SolverBuilder.builder().addRule(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"), StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC"), StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC")).withOp('#', RuleSet.of(BlockMatcher.forBlock(Blocks.PATTERN_BLOCK))).build();
        }
        return this.primarySolver;
    }

    protected PredicateSolver getCoreTexture() {
        if (this.coreTexture == null) {
            // This is the primary shape with an added '^' key for MARKER_BLOCK.
            this.coreTexture = SolverBuilder.builder().addRule(StringDecoder.decode("MjgxNzAzOGFlZmY3MDAxMWRmNmQ2MWY0NTgzNTEwNDcxYzNmMjJkZjJiMzdmSOSC"), StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC"), StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC")).withOp('^', RuleSet.of(BlockMatcher.forBlock(Blocks.MARKER_BLOCK))).withOp('#', RuleSet.of(BlockMatcher.forBlock(Blocks.PATTERN_BLOCK))).build();
        }
        return this.coreTexture;
    }

    protected PredicateSolver getGlowTexture() {
        if (this.glowTexture == null) {
            // Here '#' matches FRAME_BLOCK and '~' requires empty cells.
            this.glowTexture = SolverBuilder.builder().addRule(StringDecoder.decode("ZjNhMDUxNzFlNDI0YjZmNWQ0M2U3NThiY2M3ZTkyMzQ0MWQxSOSC"), StringDecoder.decode("NmVjMWVkZmM0OTczNWRmNTc2YWY4ZmY0NTAzZjg5MmVkMTc1MmQzYmUxNTU3SOSC"), StringDecoder.decode("OGI1NGNkNDk1NTJlNzM5ODViMGVkNjUxNmFmNmU2MmRhNzMyNGQ5SOSC")).withOp('#', RuleSet.of(BlockMatcher.forBlock(Blocks.FRAME_BLOCK))).withOp('~', RuleSet.of(BlockMatcher.forBlock(Blocks.EMPTY))).build();
        }
        return this.glowTexture;
    }

    protected PredicateSolver getFlameTexture() {
        if (this.flameTexture == null) {
            // This is the glow shape with an added '^' key for MARKER_BLOCK.
            this.flameTexture = SolverBuilder.builder().addRule(StringDecoder.decode("MzZiYzM2ZGJhNmEwMDJjNzQ0ZGZlNTI0NzkyMzlhODI3ZDVhYzE5ZDc3SOSC"), StringDecoder.decode("NmVjMWVkZmM0OTczNWRmNTc2YWY4ZmY0NTAzZjg5MmVkMTc1MmQzYmUxNTU3SOSC"), StringDecoder.decode("OGI1NGNkNDk1NTJlNzM5ODViMGVkNjUxNmFmNmU2MmRhNzMyNGQ5SOSC")).withOp('^', RuleSet.of(BlockMatcher.forBlock(Blocks.MARKER_BLOCK))).withOp('#', RuleSet.of(BlockMatcher.forBlock(Blocks.FRAME_BLOCK))).withOp('~', RuleSet.of(BlockMatcher.forBlock(Blocks.EMPTY))).build();
        }
        return this.flameTexture;
    }

}
