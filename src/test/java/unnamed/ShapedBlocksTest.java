package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ShapedBlocksTest {
    @Test
    void halfSlabTakesItsHalfFromTheClickedFaceAndKeepsItInItsMeta() {
        Box slab = Blocks.STONE_SLAB;
        // Against a block's underside, or a side above its middle: the top half; else the bottom.
        assertEquals(BlockHalf.TOP, slab.getStateForPlacement(null, null, Direction.DOWN, 0.5F, 0.2F, 0.5F, 0, null).getValue(BlockFence.FACING));
        assertEquals(BlockHalf.TOP, slab.getStateForPlacement(null, null, Direction.NORTH, 0.5F, 0.7F, 0.5F, 0, null).getValue(BlockFence.FACING));
        assertEquals(BlockHalf.BOTTOM, slab.getStateForPlacement(null, null, Direction.NORTH, 0.5F, 0.3F, 0.5F, 0, null).getValue(BlockFence.FACING));
        assertEquals(BlockHalf.BOTTOM, slab.getStateForPlacement(null, null, Direction.UP, 0.5F, 0.9F, 0.5F, 0, null).getValue(BlockFence.FACING));
        // Meta: variant in the low three bits, 8 for the top half.
        KeyedStore top = slab.getStateFromMeta(13);
        assertEquals(SlabType.SMOOTH, top.getValue(FlagBasedType.stateType));
        assertEquals(BlockHalf.TOP, top.getValue(BlockFence.FACING));
        assertEquals(13, slab.getMetaFromState(top));
        assertEquals(5, slab.getCapacity(top));
        // The double slab has no half, fills its space and drops two.
        KeyedStore full = Blocks.DOUBLE_STONE_SLAB.getStateForPlacement(null, null, Direction.DOWN, 0.5F, 0.2F, 0.5F, 13, null);
        assertFalse(full.getEntries().containsKey(BlockFence.FACING));
        assertTrue(Blocks.DOUBLE_STONE_SLAB.isEnabled5());
        assertFalse(slab.isEnabled5());
        assertEquals(2, Blocks.DOUBLE_STONE_SLAB.rollIntensity(null));
    }

    @Test
    void stairsFaceTheirPlacerAndTurnIntoCornersBesideOtherStairs() {
        World2 world = new World2(null, false);
        Box stairs = Blocks.STONE_STAIRS;
        EntityTest.Mob placer = new EntityTest.Mob(world);
        placer.yaw = 90.0F;
        KeyedStore placed = stairs.getStateForPlacement(world, null, Direction.NORTH, 0.5F, 0.8F, 0.5F, 0, placer);
        assertEquals(Direction.WEST, placed.getValue(BlockBehaviorBase.FACING));
        assertEquals(BlockHalf.TOP, placed.getValue(BlockBehaviorBase.HALF));
        assertEquals(BlockHalf.BOTTOM, stairs.getStateForPlacement(world, null, Direction.UP, 0.5F, 0.8F, 0.5F, 0, placer).getValue(BlockBehaviorBase.HALF));
        // Meta: 4 for the top half, 5 - facing index in the low bits.
        assertEquals(5, stairs.getMetaFromState(placed));
        assertSame(placed, stairs.getStateFromMeta(5));
        // Shape: straight alone, an outer corner with a crosswise stairs in front, an inner one behind.
        Vec3 pos = new Vec3(0, 64, 0);
        KeyedStore north = stairs.getStateFromMeta(3);
        world.setBlockState(pos, north);
        assertEquals(Ops.STRAIGHT, stairs.getActualState(north, world, pos).getValue(BlockBehaviorBase.SHAPE));
        world.setBlockState(pos.north(), stairs.getStateFromMeta(0));
        assertEquals(Ops.OUTER_LEFT, stairs.getActualState(north, world, pos).getValue(BlockBehaviorBase.SHAPE));
        world.setBlockState(pos.north(), Blocks.AIR.getDefaultState());
        world.setBlockState(pos.south(), stairs.getStateFromMeta(1));
        assertEquals(Ops.INNER_LEFT, stairs.getActualState(north, world, pos).getValue(BlockBehaviorBase.SHAPE));
    }

    @Test
    void trapdoorHangsOnTheBlockBehindItAndKeepsItsStateInItsMeta() {
        Box trapdoor = Blocks.TRAPDOOR;
        KeyedStore placed = trapdoor.getStateForPlacement(null, null, Direction.NORTH, 0.5F, 0.7F, 0.5F, 0, null);
        assertEquals(Direction.NORTH, placed.getValue(PaneBlock9.FACING));
        assertEquals(BlockHalf.TOP, placed.getValue(PaneBlock9.SIDE_PROPERTY));
        assertEquals(Boolean.TRUE, trapdoor.getStateFromMeta(13).getValue(PaneBlock9.ENABLED));
        assertEquals(13, trapdoor.getMetaFromState(trapdoor.getStateFromMeta(13)));
        // Told of a change, it stays while the block behind its facing holds it, else it goes.
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 64, 0);
        world.setBlockState(pos.south(), Blocks.STONE.getDefaultState());
        world.setBlockState(pos, placed);
        trapdoor.visitPair(world, pos, placed, Blocks.AIR);
        assertSame(trapdoor, world.getBlockState(pos).getBlock());
        world.setBlockState(pos.south(), Blocks.AIR.getDefaultState());
        trapdoor.visitPair(world, pos, placed, Blocks.AIR);
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
    }

    @Test
    void ladderGoesOnlyBesideAFullBlockAndFacesAwayFromIt() {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 64, 0);
        assertFalse(world.placeBox(Blocks.LADDER, pos, true, Direction.UP, null, null));
        world.setBlockState(pos.east(), Blocks.STONE.getDefaultState());
        assertTrue(world.placeBox(Blocks.LADDER, pos, true, Direction.UP, null, null));
        // A click on the floor turns it to the first held side: facing west, off the stone.
        KeyedStore state = Blocks.LADDER.getStateForPlacement(world, pos, Direction.UP, 0.5F, 0.0F, 0.5F, 0, null);
        assertEquals(Direction.WEST, state.getValue(BlockSlabEdge.FACES));
        assertEquals(state, Blocks.LADDER.getStateFromMeta(Blocks.LADDER.getMetaFromState(state)));
    }
}
