/*
 * Checks how shaped blocks choose their state on placement, encode that state in meta and back,
 * and read neighbours to shape, hold up or remove themselves. Placement tests feed a clicked face,
 * hit position and sometimes a placer with a set yaw, then read properties off the returned state.
 * World tests build a fresh World2, set states at fixed positions and query actual state,
 * collision boxes, passability or the block left at a position. The slab and trapdoor placement
 * calls pass null world, position and placer, so those placement paths must work from the face and
 * hit point alone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ShapedBlocksTest {
    @Test
    void halfSlabTakesItsHalfFromTheClickedFaceAndKeepsItInItsMeta() {
        Box slab = Blocks.STONE_SLAB;
        // Against a block's underside, or a side above its middle: the top half; else the bottom.
        assertEquals(BlockHalf.TOP, slab.getStateForPlacement(null, null, Direction.DOWN, 0.5F, 0.2F, 0.5F, 0, null).getValue(BlockFence.FACING));
        // A side face decides by hit y: 0.7 is above the middle, so top; 0.3 on the next line is
        // below it, so bottom.
        assertEquals(BlockHalf.TOP, slab.getStateForPlacement(null, null, Direction.NORTH, 0.5F, 0.7F, 0.5F, 0, null).getValue(BlockFence.FACING));
        assertEquals(BlockHalf.BOTTOM, slab.getStateForPlacement(null, null, Direction.NORTH, 0.5F, 0.3F, 0.5F, 0, null).getValue(BlockFence.FACING));
        // On the top face the result is bottom even at hit y 0.9, so the face outranks the hit
        // height.
        assertEquals(BlockHalf.BOTTOM, slab.getStateForPlacement(null, null, Direction.UP, 0.5F, 0.9F, 0.5F, 0, null).getValue(BlockFence.FACING));
        // Meta: variant in the low three bits, 8 for the top half.
        KeyedStore top = slab.getStateFromMeta(13);
        // 13 is 8 plus 5: bit 8 gives the top half and the low bits 5 give the SMOOTH variant.
        assertEquals(SlabType.SMOOTH, top.getValue(FlagBasedType.stateType));
        assertEquals(BlockHalf.TOP, top.getValue(BlockFence.FACING));
        assertEquals(13, slab.getMetaFromState(top));
        // getCapacity returns the variant bits without the half bit: 13 & 7 = 5.
        assertEquals(5, slab.getCapacity(top));
        // The double slab has no half, fills its space and drops two.
        KeyedStore full = Blocks.DOUBLE_STONE_SLAB.getStateForPlacement(null, null, Direction.DOWN, 0.5F, 0.2F, 0.5F, 13, null);
        // The double slab's state has no FACING key at all, even though it was placed with meta 13
        // against an underside.
        assertFalse(full.getEntries().containsKey(BlockFence.FACING));
        assertTrue(Blocks.DOUBLE_STONE_SLAB.isEnabled5());
        assertFalse(slab.isEnabled5());
        assertEquals(2, Blocks.DOUBLE_STONE_SLAB.rollIntensity(null));
    }

    @Test
    void stairsFaceTheirPlacerAndTurnIntoCornersBesideOtherStairs() {
        World2 world = new World2(null, false);
        Box stairs = Blocks.STONE_STAIRS;
        // A yaw of 90 makes this placer put the stairs facing west, as the next assertions check.
        EntityTest.Mob placer = new EntityTest.Mob(world);
        placer.yaw = 90.0F;
        KeyedStore placed = stairs.getStateForPlacement(world, null, Direction.NORTH, 0.5F, 0.8F, 0.5F, 0, placer);
        assertEquals(Direction.WEST, placed.getValue(BlockBehaviorBase.FACING));
        assertEquals(BlockHalf.TOP, placed.getValue(BlockBehaviorBase.HALF));
        // Clicking a top face gives the bottom half even at hit y 0.8, so as with slabs the face
        // outranks the hit height.
        assertEquals(BlockHalf.BOTTOM, stairs.getStateForPlacement(world, null, Direction.UP, 0.5F, 0.8F, 0.5F, 0, placer).getValue(BlockBehaviorBase.HALF));
        // Meta: 4 for the top half, 5 - facing index in the low bits.
        assertEquals(5, stairs.getMetaFromState(placed));
        // assertSame shows decoding returns the same shared state instance that placement built,
        // not merely an equal one.
        assertSame(placed, stairs.getStateFromMeta(5));
        // Shape: straight alone, an outer corner with a crosswise stairs in front, an inner one behind.
        Vec3 pos = new Vec3(0, 64, 0);
        // Meta 3 is bottom stairs facing north, as in the ray test below.
        KeyedStore north = stairs.getStateFromMeta(3);
        world.setBlockState(pos, north);
        assertEquals(Ops.STRAIGHT, stairs.getActualState(north, world, pos).getValue(BlockBehaviorBase.SHAPE));
        world.setBlockState(pos.north(), stairs.getStateFromMeta(0));
        // A meta 0 stairs directly north, in front of this one, turns it into an outer corner.
        assertEquals(Ops.OUTER_LEFT, stairs.getActualState(north, world, pos).getValue(BlockBehaviorBase.SHAPE));
        // Clearing the front neighbour leaves the stairs behind as the only one that can shape the
        // corner.
        world.setBlockState(pos.north(), Blocks.AIR.getDefaultState());
        world.setBlockState(pos.south(), stairs.getStateFromMeta(1));
        assertEquals(Ops.INNER_LEFT, stairs.getActualState(north, world, pos).getValue(BlockBehaviorBase.SHAPE));
    }

    @Test
    void aRayDownOnStairsMeetsTheStepOrTheLowerHalfWhereTheStepIsMissing() {
        World2 world = new World2(null, false);
        Box stairs = Blocks.STONE_STAIRS;
        Vec3 pos = new Vec3(0, 64, 0);
        // Bottom stairs facing north: the step stands on the north half, the south upper quarter is empty.
        world.setBlockState(pos, stairs.getStateFromMeta(3));
        // The ray drops at z 0.25, over the north half where the step stands, so it stops at 65,
        // the top of the block at y 64.
        Payload onStep = stairs.choosePlacement(world, pos, new Vec32(0.5D, 66.0D, 0.25D), new Vec32(0.5D, 63.0D, 0.25D));
        assertEquals(65.0D, onStep.pos.yCoord, 1.0E-6);
        // The world's ray (what the player looks at) goes through the same trace.
        Payload below = world.checkSegment(new Vec32(0.5D, 66.0D, 0.75D), new Vec32(0.5D, 63.0D, 0.75D), false, false, false);
        // At z 0.75 the step is missing, so the ray falls through to the lower half and stops at
        // 64.5 on its upper face.
        assertEquals(64.5D, below.pos.yCoord, 1.0E-6);
        assertEquals(Direction.UP, below.direction);
        // At x 2.5 the ray passes beside the block at x 0 and misses it, so null is returned.
        assertNull(stairs.choosePlacement(world, pos, new Vec32(2.5D, 66.0D, 0.5D), new Vec32(2.5D, 63.0D, 0.5D)));
    }

    @Test
    void trapdoorHangsOnTheBlockBehindItAndKeepsItsStateInItsMeta() {
        Box trapdoor = Blocks.TRAPDOOR;
        // A north face clicked at hit y 0.7 gives a trapdoor facing north in its top half.
        KeyedStore placed = trapdoor.getStateForPlacement(null, null, Direction.NORTH, 0.5F, 0.7F, 0.5F, 0, null);
        assertEquals(Direction.NORTH, placed.getValue(PaneBlock9.FACING));
        assertEquals(BlockHalf.TOP, placed.getValue(PaneBlock9.SIDE_PROPERTY));
        assertEquals(Boolean.TRUE, trapdoor.getStateFromMeta(13).getValue(PaneBlock9.ENABLED));
        assertEquals(13, trapdoor.getMetaFromState(trapdoor.getStateFromMeta(13)));
        // Told of a change, it stays while the block behind its facing holds it, else it goes.
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 64, 0);
        // A trapdoor facing north is held by the block south of it, so the stone goes at
        // pos.south().
        world.setBlockState(pos.south(), Blocks.STONE.getDefaultState());
        world.setBlockState(pos, placed);
        trapdoor.visitPair(world, pos, placed, Blocks.AIR);
        assertSame(trapdoor, world.getBlockState(pos).getBlock());
        world.setBlockState(pos.south(), Blocks.AIR.getDefaultState());
        // The same change notice, now with nothing behind, replaces the trapdoor with air.
        trapdoor.visitPair(world, pos, placed, Blocks.AIR);
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
    }

    @Test
    void ladderGoesOnlyBesideAFullBlockAndFacesAwayFromIt() {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 64, 0);
        // With no neighbour to hold it the ladder is refused and placeBox returns false.
        assertFalse(world.placeBox(Blocks.LADDER, pos, true, Direction.UP, null, null));
        world.setBlockState(pos.east(), Blocks.STONE.getDefaultState());
        assertTrue(world.placeBox(Blocks.LADDER, pos, true, Direction.UP, null, null));
        // A click on the floor turns it to the first held side: facing west, off the stone.
        KeyedStore state = Blocks.LADDER.getStateForPlacement(world, pos, Direction.UP, 0.5F, 0.0F, 0.5F, 0, null);
        // The only full block is east, so the ladder faces west, away from it, even though the
        // floor was clicked.
        assertEquals(Direction.WEST, state.getValue(BlockSlabEdge.FACES));
        // Equality, not identity, is what this round trip through meta checks.
        assertEquals(state, Blocks.LADDER.getStateFromMeta(Blocks.LADDER.getMetaFromState(state)));
    }
    @Test
    void woodenAndSecondStoneSlabsKeepTheirVariantAndHalfInTheirMeta() {
        // 12 is 8 plus 4: the top half and variant 4, which is GREY.
        KeyedStore top = Blocks.WOODEN_SLAB.getStateFromMeta(12);
        assertEquals(WoodType.GREY, top.getValue(VariantShape.VARIANTS));
        assertEquals(BlockHalf.TOP, top.getValue(BlockFence.FACING));
        assertEquals(12, Blocks.WOODEN_SLAB.getMetaFromState(top));
        // Capacity again drops the half bit: 12 & 7 = 4.
        assertEquals(4, Blocks.WOODEN_SLAB.getCapacity(top));
        // The double wooden slab decodes meta 9 with FLAG set.
        assertEquals(Boolean.TRUE, Blocks.DOUBLE_WOODEN_SLAB.getStateFromMeta(9).getValue(VariantShape.FLAG));
        assertFalse(Blocks.WOODEN_SLAB.isEnabled5());
        // The second stone slab: bit 8 for the top half; its double has no half.
        KeyedStore upper = Blocks.STONE_SLAB2.getStateFromMeta(8);
        assertEquals(BlockHalf.TOP, upper.getValue(BlockFence.FACING));
        assertEquals(8, Blocks.STONE_SLAB2.getMetaFromState(upper));
        // On the double slab meta 8 adds no half: FACING is absent from its state.
        assertFalse(Blocks.DOUBLE_STONE_SLAB2.getStateFromMeta(8).getEntries().containsKey(BlockFence.FACING));
        assertTrue(Blocks.DOUBLE_STONE_SLAB2.isEnabled5());
    }

    @Test
    void fencesAndWallsJoinTheirNeighboursAndGatesOpenToLetEntitiesThrough() {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 64, 0);
        world.setBlockState(pos, Blocks.FENCE.getDefaultState());
        world.setBlockState(pos.north(), Blocks.STONE.getDefaultState());
        world.setBlockState(pos.east(), Blocks.FENCE_GATE.getDefaultState());
        // The fence joins the stone to the north and the gate to the east, but not the air south
        // and west.
        KeyedStore fence = Blocks.FENCE.getActualState(Blocks.FENCE.getDefaultState(), world, pos);
        assertEquals(Boolean.TRUE, fence.getValue(PaneBlock5.NORTH));
        assertEquals(Boolean.TRUE, fence.getValue(PaneBlock5.EAST));
        assertEquals(Boolean.FALSE, fence.getValue(PaneBlock5.SOUTH));
        assertEquals(Boolean.FALSE, fence.getValue(PaneBlock5.WEST));
        // Collision: one arm reaching north, one east, both 1.5 high.
        java.util.List boxes = new java.util.ArrayList();
        // The query box spans the whole block and more, so each box the fence has is added to the
        // list.
        Blocks.FENCE.addIfMatching(world, pos, fence, new BoundingBox(-1, 63, -1, 2, 66, 2), boxes, null);
        assertEquals(2, boxes.size());
        // The first arm reaches the block's north edge at z 0.
        assertEquals(0.0D, ((BoundingBox) boxes.get(0)).minZ, 1.0E-6);
        // 64 plus 1.5 gives 65.5, higher than a full block.
        assertEquals(65.5D, ((BoundingBox) boxes.get(0)).maxY, 1.0E-6);
        // A gate: closed it blocks, 1.5 high; open (meta bit 4) it is passable and has no box.
        KeyedStore closed = Blocks.FENCE_GATE.getStateFromMeta(1);
        // Meta 1 decodes as horizontal facing index 1, with the open bit clear.
        assertEquals(Direction.byHorizontalIndex(1), closed.getValue(AbstractContainer2.FACING));
        assertEquals(65.5D, Blocks.FENCE_GATE.getCollisionBox(world, pos, closed).maxY, 1.0E-6);
        // 5 is 1 plus 4: the same facing with the open bit set.
        KeyedStore open = Blocks.FENCE_GATE.getStateFromMeta(5);
        // The open gate must be in the world because isPassable reads the state at the position.
        world.setBlockState(pos.east(), open);
        assertNull(Blocks.FENCE_GATE.getCollisionBox(world, pos.east(), open));
        assertTrue(Blocks.FENCE_GATE.isPassable(world, pos.east()));
        assertEquals(5, Blocks.FENCE_GATE.getMetaFromState(open));
        // A wall with walls north and south only is a narrow straight run.
        Vec3 wall = new Vec3(8, 64, 8);
        world.setBlockState(wall.north(), Blocks.WALL.getDefaultState());
        world.setBlockState(wall.south(), Blocks.WALL.getDefaultState());
        BoundingBox box = Blocks.WALL.getCollisionBox(world, wall, Blocks.WALL.getDefaultState());
        // 8 plus 5/16 gives 8.3125 for the narrow side, while z starts at 8.0 because the run
        // spans the block's full length.
        assertEquals(8.3125D, box.minX, 1.0E-6);
        assertEquals(8.0D, box.minZ, 1.0E-6);
        assertEquals(65.5D, box.maxY, 1.0E-6);
        KeyedStore actual = Blocks.WALL.getActualState(Blocks.WALL.getDefaultState(), world, wall);
        assertEquals(Boolean.TRUE, actual.getValue(PaneBlock6.SOUTH));
        assertEquals(Boolean.TRUE, actual.getValue(PaneBlock6.EAST));
        assertEquals(Boolean.FALSE, actual.getValue(PaneBlock6.NORTH));
        assertEquals(Boolean.FALSE, actual.getValue(PaneBlock6.UP));
    }
    @Test
    void doorStandsInTwoHalvesOpensOnUseOrPowerAndFallsWithoutGround() {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 64, 0);
        Box door = Blocks.WOODEN_DOOR;
        // Nothing is below yet, so the door cannot be placed.
        assertFalse(door.canPlaceAt(world, pos));
        world.setBlockState(pos.down(), Blocks.STONE.getDefaultState());
        assertTrue(door.canPlaceAt(world, pos));
        EntityTest.Mob placer = new EntityTest.Mob(world);
        placer.yaw = 90.0F;
        KeyedStore lower = door.getStateForPlacement(world, pos, Direction.UP, 0.5F, 1.0F, 0.5F, 0, placer);
        world.setBlockState(pos, lower);
        // onPlaced is what adds the upper half at pos.up().
        door.onPlaced(world, pos, lower, placer, null);
        assertEquals(BlockHalf.TOP, world.getBlockState(pos.up()).getValue(PaneBlock4.ITEM));
        // The upper half's facing is read through getActualState, which sees the lower half placed
        // with a yaw of 90.
        assertEquals(Direction.WEST, door.getActualState(world.getBlockState(pos.up()), world, pos.up()).getValue(PaneBlock4.FACING));
        // Every meta from 0 to 11 survives a decode and encode unchanged.
        for (int meta = 0; meta < 12; meta++) {
            assertEquals(meta, door.getMetaFromState(door.getStateFromMeta(meta)));
        }
        // Closed it blocks and is a thin panel; a use opens it.
        assertFalse(door.isPassable(world, pos));
        BoundingBox closed = door.getCollisionBox(world, pos, lower);
        // A closed door is a panel 3/16 thick: 0.1875.
        assertEquals(0.1875D, closed.maxX - closed.minX, 1.0E-6);
        // A use on the upper half opens the door; the open flag is then read from the lower half.
        assertTrue(door.onBlockPlaced(world, pos.up(), world.getBlockState(pos.up()), null, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(Boolean.TRUE, world.getBlockState(pos).getValue(PaneBlock4.WATERLOGGED));
        assertTrue(door.isPassable(world, pos));
        // An iron door takes the use but stays shut; power beside it opens it.
        Vec3 iron = new Vec3(4, 64, 0);
        world.setBlockState(iron.down(), Blocks.STONE.getDefaultState());
        world.setBlockState(iron, Blocks.IRON_DOOR.getDefaultState());
        Blocks.IRON_DOOR.onPlaced(world, iron, Blocks.IRON_DOOR.getDefaultState(), null, null);
        // The use on the iron door still returns true, but the next line shows it stays shut.
        assertTrue(Blocks.IRON_DOOR.onBlockPlaced(world, iron, world.getBlockState(iron), null, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertFalse(Blocks.IRON_DOOR.isPassable(world, iron));
        // A pressure plate with meta 1, placed east of the iron door, powers it open.
        world.setBlockState(iron.east(), Blocks.STONE_PRESSURE_PLATE.getStateFromMeta(1));
        assertTrue(Blocks.IRON_DOOR.isPassable(world, iron));
        // Without the ground under it both halves go.
        world.setBlockState(pos.down(), Blocks.AIR.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
        assertSame(Blocks.AIR, world.getBlockState(pos.up()).getBlock());
    }
    @Test
    void carpetKeepsItsColourAndNeedsABlockUnderIt() {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 64, 0);
        Box carpet = Blocks.CARPET;
        assertFalse(carpet.canPlaceAt(world, pos));
        world.setBlockState(pos.down(), Blocks.STONE.getDefaultState());
        assertTrue(carpet.canPlaceAt(world, pos));
        // Meta 14 is the colour id: DyeColor.byId(14).
        KeyedStore red = carpet.getStateFromMeta(14);
        assertEquals(DyeColor.byId(14), red.getValue(ThinPlateBlock.COLOR));
        assertEquals(14, carpet.getMetaFromState(red));
        // For carpet, capacity equals the whole meta, 14.
        assertEquals(14, carpet.getCapacity(red));
        world.setBlockState(pos, red);
        // Removing the block underneath turns the carpet into air with no further call.
        world.setBlockState(pos.down(), Blocks.AIR.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
    }
}
