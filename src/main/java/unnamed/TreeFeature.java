/*
 * A wood block with one boolean property which, on random ticks and only on the server, either
 * turns itself back into a plain log or spreads into nearby plain logs, depending on the light
 * level at its position. For `createChild` it acts as a plain log, and now and then it emits
 * smoke.
 */
package unnamed;

import java.util.Random;

public class TreeFeature extends Box {

    public static final BooleanProperty PERSISTENT =
            BooleanProperty.of(StringDecoder.decode("MmEwYjM3OWM3NWNiZThiZGM2NjQ2Nzc3MTRhNDU3NjBhYTVhNGY3SOSC"));
    private static final String NAME = "CL_00000273";

    protected TreeFeature() {
        super(Settings.WOOD);
        // PERSISTENT starts false. `placeBlock` sets it again whenever the block is placed.
        setDefaultState(stateContainer.getBaseState()
                .with(PERSISTENT, Boolean.valueOf(false)));
        setVisible(true);
        setHandler(Handler.DEFAULT);
    }

    /**
     * Sets the persistent flag depending on the block above.
     */
    @Override
    public KeyedStore placeBlock(KeyedStore state,
                                 BlockAccessor world, Vec3 pos) {
        // This reads the box at pos itself. PERSISTENT becomes true only if that box is BARK or
        // LEAVES.
        Box above = world.getBlockState(pos.toPos())
                .getBox();
        return state.with(PERSISTENT, Boolean.valueOf(
                above == Kind.BARK || above == Kind.LEAVES));
    }

    /**
     * Turns back into a plain log when dark and covered, otherwise
     * spreads to nearby plain logs while the light is high enough.
     */
    @Override
    public void reset(World2 world,
                               Vec3 pos, KeyedStore state, Random random) {
        if (!world.isClientSide) {
            // The dark check runs first. Because the branch below is an else-if, a block at light
            // below 4 whose count is 2 or less does nothing.
            if (world.getLightLevel(pos.toPos()) < 4 &&
                    world.getBlockState(pos.toPos()).getBox().getCount() > 2) {
                world.setBlock(pos, Kind.LOG.getDefaultState()
                        .with(Properties.PART, Part.NONE));
            } else if (world.getLightLevel(pos.toPos()) >= 9) {
                // Each try picks an offset of -1..1 on x and z and -3..1 on y, so targets lean
                // downward. Four tries may land on the same spot.
                for (int i = 0; i < 4; ++i) {
                    Vec3 target = pos.add(
                            random.nextInt(3) - 1,
                            random.nextInt(5) - 3,
                            random.nextInt(3) - 1);
                    KeyedStore targetState = world.getBlockState(target);
                    Box aboveTarget = world.getBlockState(
                            target.toPos()).getBox();
                    if (targetState.getBox() == Kind.LOG &&
                            targetState.get(Properties.PART) == Part.NONE &&
                            world.getLightLevel(target.toPos()) >= 4 &&
                            aboveTarget.getCount() <= 2) {
                        world.setBlock(target, getDefaultState());
                    }
                }
            }
        }
    }

    @Override
    public void clearState(World2 world,
                            Vec3 pos, KeyedStore state, Random random) {
        super.clearState(world, pos, state, random);
        // Smoke appears on one call in ten, at a random x/z inside the block and 1.1 above its
        // base.
        if (random.nextInt(10) == 0) {
            world.addParticle(ParticleTypes.SMOKE,
                    pos.getX() + random.nextFloat(),
                    pos.getY() + 1.1F,
                    pos.getZ() + random.nextFloat(),
                    0.0D, 0.0D, 0.0D, new int[0]);
        }
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state,
                                                Random random, int i) {
        // This delegates to LOG in its NONE part state.
        return Kind.LOG.createChild(Kind.LOG.getDefaultState()
                .with(Properties.PART, Part.NONE), random, i);
    }

    @Override
    public int getDepth(KeyedStore state) {
        return 0;
    }

    @Override
    protected GroupedElements createGroups() {
        return new GroupedElements(this, PERSISTENT);
    }
}
