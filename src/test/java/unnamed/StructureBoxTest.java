/*
 * Tests structure generation: the box maths of turned pieces, filling a piece into a world clipped
 * to a box, where temple starts may appear in each 32-chunk cell, and full builds of a swamp hut,
 * jungle temple, mineshaft, village and fortress. The checks cover blocks, tile entities, entities
 * and round trips through saved tags. Several tests build a world through flatWorldOf, walk chunks
 * until canSpawnStructureAtCoords holds, call generate there to make the start, then call
 * generateStructures on nearby chunks to place its pieces. A fresh generator given the same world
 * is then expected to find the start again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

class StructureBoxTest {
    @Test
    void directionBoxTurnsWithFacingAndMeetsOnlyOverlappingBoxes() {
        // Base 10, 60, 10 with offset -1, 0, 0 and size 3 by 3 by 5: facing north, x spans 9..11
        // and y 60..62, and the 5-long side runs toward negative z, from 10 down to 6, as the tag
        // below shows.
        BoundingBox2 north = BoundingBox2.createBox(10, 60, 10, -1, 0, 0, 3, 3, 5, Direction.NORTH);
        assertArrayEquals(new int[]{9, 60, 6, 11, 62, 10}, north.createTag().asIntArray());
        // Facing east, the long side turns onto x (10..14) and the -1 offset moves onto z, giving
        // 9..11.
        BoundingBox2 east = BoundingBox2.createBox(10, 60, 10, -1, 0, 0, 3, 3, 5, Direction.EAST);
        assertArrayEquals(new int[]{10, 60, 9, 14, 62, 11}, east.createTag().asIntArray());
        // They share x 10..11, y 60..62 and z 9..10, so they intersect.
        assertTrue(north.intersects(east));
        // This box starts at x 12, one past north's maxX of 11, so bounds are inclusive at both
        // ends and do not meet.
        assertFalse(north.intersects(new BoundingBox2(12, 0, 0, 20, 100, 20)));
        assertTrue(north.contains(new Vec3(11, 62, 6)));
        // y 63 is one above maxY 62.
        assertFalse(north.contains(new Vec3(11, 63, 6)));
        // encompass grows the empty box to the union, x 9..14, y 60..62, z 6..11; offset then
        // lifts y to 61..63.
        BoundingBox2 all = BoundingBox2.createEmpty();
        all.encompass(north);
        all.encompass(east);
        all.offset(0, 1, 0);
        assertArrayEquals(new int[]{9, 61, 6, 14, 63, 11}, all.createTag().asIntArray());
        // An empty list yields null.
        assertSame(null, AbstractBoxFiller.findIntersecting(List.of(), all));
    }

    /**
     * Minimal piece whose local coordinates the base class turns by orientation and clips to the
     * box passed to collidesWith.
     */
    static class Shed extends AbstractBoxFiller {
        Shed(BoundingBox2 box, Direction facing) {
            this.boundingBox = box;
            this.orientation = facing;
        }

        public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {
            // Local 0..2, 0..2, 0..4 spans the whole box; the asserts below show the first state
            // on the border (corner 9, 60, 10 is cobblestone) and the second inside (10, 61, 9 is
            // glass).
            this.fillWithBlocks(world, box, 0, 0, 0, 2, 2, 4, Blocks.COBBLESTONE.getDefaultState(), Blocks.GLASS.getDefaultState(), false);
            // Local 1, 1, 0 is the middle of the end face at local z 0.
            this.placeBlock(world, Blocks.GLOWSTONE.getDefaultState(), 1, 1, 0, box);
            return true;
        }
    }

    @Test
    void pieceFillsItsBoxInTurnedCoordinatesOnlyInsideTheClip() {
        // Blocks never set read back as air here, which the far-end check relies on.
        World2 world = new World2(null, false);
        BoundingBox2 box = BoundingBox2.createBox(10, 60, 10, -1, 0, 0, 3, 3, 5, Direction.NORTH);
        Shed shed = new Shed(box, Direction.NORTH);
        // Clip to z 8..10: the far end of the shed (z 6..7) stays empty.
        shed.collidesWith(world, new Random(1), new BoundingBox2(0, 0, 8, 20, 100, 10));
        assertSame(Blocks.COBBLESTONE, world.getBlockState(new Vec3(9, 60, 10)).getBlock());
        assertSame(Blocks.GLASS, world.getBlockState(new Vec3(10, 61, 9)).getBlock());
        // Local z 0 is the south end when facing north.
        assertSame(Blocks.GLOWSTONE, world.getBlockState(new Vec3(10, 61, 10)).getBlock());
        // z 7 lies outside the clip of 8..10, so nothing was placed there.
        assertSame(Blocks.AIR, world.getBlockState(new Vec3(9, 60, 7)).getBlock());
        // findIntersecting tests the piece's whole box, not what was built: the query at x 11, y
        // 61, z 6 lies in the unbuilt far end yet still finds the shed.
        assertSame(shed, AbstractBoxFiller.findIntersecting(List.of(shed), new BoundingBox2(11, 61, 6, 30, 61, 6)));
    }

    /** A flat world of one biome (grass on top at y 63), made as the server makes it: with its dimension. */
    private static World2 flatWorldOf(Biome biome) {
        // The decoded parts are joined with digits and the biome's id into one generator options
        // string.
        String part = StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC");
        String times = StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC");
        String section = StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC");
        World2 world = new World2(null, false);
        // Seed 5 and the flat type; the options string ends with biome.biomeId, so each world made
        // here differs only in its biome.
        world.setGenerator(5L, Listener2.FLAT, "1" + section + "39" + part + "62" + times + "3" + part + "2" + section + biome.biomeId, null);
        world.setProvider(DimensionProvider2.createProvider(0));
        return world;
    }

    @Test
    void templeStartsAreOneChunkPerCellAtAnOffsetAndOnlyInTheirBiomes() {
        // canSpawnStructureAtCoords depends on the world assigned here; reassigning it later
        // switches the biome the same generator checks.
        ChunkStructureGenerator temples = new ChunkStructureGenerator();
        temples.world = flatWorldOf(Biome.SWAMP);
        // the cells -32..-1 and 0..31 (negative chunks floor into their own cell): one start each,
        // no nearer than 8 chunks to the cell's far edge
        for (int cell = -1; cell <= 0; ++cell) {
            int found = 0;
            for (int x = cell * 32; x < cell * 32 + 32; ++x) {
                for (int z = 0; z < 32; ++z) {
                    // z needs no cell offset because both cells are scanned over z 0..31.
                    if (temples.canSpawnStructureAtCoords(x, z)) {
                        ++found;
                        assertTrue(x - cell * 32 < 24 && z < 24);
                    }
                }
            }
            // Exactly one start per cell; zero or two would break the one-per-cell rule.
            assertEquals(1, found);
        }
        // Plains world with the same seed and the same cells, yet no chunk qualifies, so the biome
        // decides and not the position.
        temples.world = flatWorldOf(Biome.PLAINS);
        for (int x = 0; x < 32; ++x) {
            for (int z = 0; z < 32; ++z) {
                assertFalse(temples.canSpawnStructureAtCoords(x, z));
            }
        }
    }

    @Test
    void swampHutStandsOnTheGroundInsideItsBoxAndItsStartIsSavedWithTheWorld() {
        World2 world = flatWorldOf(Biome.SWAMP);
        ChunkStructureGenerator temples = new ChunkStructureGenerator();
        temples.world = world;
        int cx = 0;
        int cz = 0;
        // Walks chunks row by row: cx runs 0..31 and wraps to 0 while cz advances; the previous
        // test shows a swamp start within the first 32 by 32 cell, so the loop ends.
        while (!temples.canSpawnStructureAtCoords(cx, cz)) {
            cx = cx == 31 ? 0 : cx + 1;
            cz = cx == 0 ? cz + 1 : cz;
        }
        // the start is made as a chunk near it is generated, and built as the chunk is decorated
        temples.generate(null, world, cx, cz, null);
        // the hut (7 by 9 from the start chunk's corner) is built by the chunks whose areas meet it
        boolean built = false;
        // The four chunks at offsets -1..0 around the start chunk; built ORs their results, so a
        // single true result passes.
        for (int dx = -1; dx <= 0; ++dx) {
            for (int dz = -1; dz <= 0; ++dz) {
                built |= temples.generateStructures(world, new Random(2), new IntPair(cx + dx, cz + dz));
            }
        }
        assertTrue(built);
        // starts is keyed by the packed pair of the start chunk.
        SpacePartition start = (SpacePartition) temples.starts.get(IntPair.pack(cx, cz));
        // The swamp start's first child is the hut piece.
        assertInstanceOf(VillageStart.class, start);
        BoundingBox2 hut = ((AbstractBoxFiller) start.getChildren().getFirst()).getChildBox();
        // Grass tops the ground at y 63, so the floor sits one above and the box is 5 blocks tall,
        // 64..68.
        assertEquals(64, hut.minY);
        assertEquals(68, hut.maxY);
        int planks = 0;
        // Scans 48 by 48 columns from 8 blocks before the start chunk's corner over y 64..71, past
        // the hut's top at 68; any non-air block found must lie in the hut's box.
        for (int x = cx * 16 - 8; x < cx * 16 + 40; ++x) {
            for (int z = cz * 16 - 8; z < cz * 16 + 40; ++z) {
                for (int y = 64; y < 72; ++y) {
                    Box block = world.getBlockState(new Vec3(x, y, z)).getBlock();
                    if (block != Blocks.AIR) {
                        assertTrue(hut.contains(new Vec3(x, y, z)), block + " outside the hut at " + x + " " + y + " " + z);
                        planks += block == Blocks.PLANKS ? 1 : 0;
                    }
                }
            }
        }
        // More than 20 planks shows the hut was built, not just laid out.
        assertTrue(planks > 20);
        // its posts reach down only to the ground
        for (int i = 0; i < 9 * 9 * 59; ++i) {
            // i walks a 9 by 9 footprint from the hut's min corner over y 1..59: x from i % 9, z
            // from i / 9 % 9, y from 1 + i / 81; for the last i, 4778, that gives x + 8, z + 8, y
            // 59. No log may stand there, deep under the surface at 63.
            assertNotSame(Blocks.LOG, world.getBlockState(new Vec3(hut.minX + i % 9, 1 + i / 81, hut.minZ + i / 9 % 9)).getBlock());
        }
        assertEquals(1, world.countOf(WanderingMobEntity2.class), "the hut's witch, spawned once");
        // A point two blocks into the hut and one above its floor counts as inside a village.
        assertTrue(temples.isVillageAt(new Vec3(hut.minX + 2, hut.minY + 1, hut.minZ + 2)));
        // a generator made later reads the start back from the world's saved data
        ChunkStructureGenerator reloaded = new ChunkStructureGenerator();
        reloaded.world = world;
        // Nothing was generated through reloaded, so a true answer comes from the start read back
        // from the world.
        assertTrue(reloaded.isInsideStructure(new Vec3(hut.maxX, hut.maxY, hut.maxZ)));
        assertTrue(reloaded.isVillageAt(new Vec3(hut.minX + 2, hut.minY + 1, hut.minZ + 2)));
    }

    @Test
    void jungleTempleIsBuiltWithFilledChestsAndDispensersAndATripwireThatPowersItsHooks() {
        // The rainforest biome gives a jungle temple start from the same generator.
        World2 world = flatWorldOf(Biome.RAINFOREST);
        ChunkStructureGenerator temples = new ChunkStructureGenerator();
        temples.world = world;
        int cx = 0;
        int cz = 0;
        while (!temples.canSpawnStructureAtCoords(cx, cz)) {
            cx = cx == 31 ? 0 : cx + 1;
            cz = cx == 0 ? cz + 1 : cz;
        }
        temples.generate(null, world, cx, cz, null);
        // All nine chunks from cx-1..cx+1 and cz-1..cz+1 are decorated, a wider ring than the
        // hut's.
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dz = -1; dz <= 1; ++dz) {
                temples.generateStructures(world, new Random(3), new IntPair(cx + dx, cz + dz));
            }
        }
        SpacePartition start = (SpacePartition) temples.starts.get(IntPair.pack(cx, cz));
        BoundingBox2 box = ((AbstractBoxFiller) start.getChildren().getFirst()).getChildBox();
        // The first child of a rainforest start is a FeatureGenerator2 piece.
        assertInstanceOf(FeatureGenerator2.class, start.getChildren().getFirst());
        int mossy = 0, chests = 0, dispensers = 0, hooks = 0, levers = 0;
        Vec3 wire = null;
        List<DoubleSequence> traps = new java.util.ArrayList<>();
        for (int x = box.minX; x <= box.maxX; ++x) {
            for (int z = box.minZ; z <= box.maxZ; ++z) {
                // The scan reaches 4 below the box's floor, so the counts include blocks under the
                // box.
                for (int y = box.minY - 4; y <= box.maxY; ++y) {
                    Vec3 pos = new Vec3(x, y, z);
                    Box block = world.getBlockState(pos).getBlock();
                    mossy += block == Blocks.MOSSY_COBBLESTONE ? 1 : 0;
                    levers += block == Blocks.LEVER ? 1 : 0;
                    // Keeps the last tripwire met in x, z, y scan order; the trap check below
                    // trips that one.
                    wire = block == Blocks.TRIPWIRE ? pos : wire;
                    if (block == Blocks.TRIPWIRE_HOOK) {
                        ++hooks;
                        // Each hook found must already be joined to its partner across the wire.
                        assertTrue((Boolean) world.getBlockState(pos).get(TripwireHookBlock.ATTACHED), "hook joined to its partner");
                    }
                    TileEntity tile = world.getTileEntity(pos);
                    // Chests and dispensers are both read as DoubleSequence; dispensers are also
                    // kept for the arrow count.
                    if (tile instanceof ChestInventory || tile instanceof PooledEntryCache) {
                        chests += tile instanceof ChestInventory ? 1 : 0;
                        dispensers += tile instanceof PooledEntryCache ? 1 : 0;
                        DoubleSequence items = (DoubleSequence) tile;
                        if (tile instanceof PooledEntryCache) {
                            traps.add(items);
                        }
                        boolean filled = false;
                        for (int i = 0; i < items.size(); ++i) {
                            filled |= items.get(i) != null;
                            // Dispenser slots hold only arrows; chests may hold any item.
                            assertTrue(tile instanceof ChestInventory || items.get(i) == null || items.get(i).getItem() == Items.ARROW);
                        }
                        // Each chest and dispenser holds at least one item.
                        assertTrue(filled);
                    }
                }
            }
        }
        assertEquals(2, chests);
        assertEquals(2, dispensers);
        assertEquals(4, hooks);
        assertEquals(3, levers);
        assertTrue(mossy > 50);
        // a mob walking into a wire powers the hooks of its line, and through blocks and wire its trap's dispenser
        int arrows = arrowsIn(traps);
        PassiveCreature2 cow = new PassiveCreature2(world);
        cow.setPosition(wire.getX() + 0.5D, wire.getY(), wire.getZ() + 0.5D);
        world.spawnEntity(cow);
        // Trips the wire with the cow, which was spawned standing on it.
        Blocks.TRIPWIRE.detachPart(world, wire, world.getBlockState(wire), cow);
        List<Vec3> line = new java.util.ArrayList<>();
        // Looks up to 4 blocks from the wire in each horizontal direction; a hook there must give
        // power 15, the full redstone level, toward that side.
        for (Direction side : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            for (int i = 1; i < 5; ++i) {
                KeyedStore state = world.getBlockState(wire.offset(side, i));
                if (state.getBlock() == Blocks.TRIPWIRE_HOOK) {
                    assertEquals(15, world.getPowerTo(wire.offset(side, i), side));
                    line.add(wire.offset(side, i));
                }
            }
        }
        // Exactly two hooks bound this wire's line.
        assertEquals(2, line.size());
        // Ten ticks let scheduled updates carry the power on to the dispenser.
        for (int i = 0; i < 10; ++i) {
            world.tick();
        }
        assertEquals(arrows - 1, arrowsIn(traps), "the trap's dispenser shot an arrow");
        // taking one hook away leaves the other unattached and without power
        world.setBlockState(line.get(0), Blocks.AIR.getDefaultState());
        assertFalse((Boolean) world.getBlockState(line.get(1)).get(TripwireHookBlock.ATTACHED));
        assertEquals(0, world.getPowerTo(line.get(1), Direction.UP));
    }

    @Test
    void mineshaftGrowsFromItsRoomWithoutOverlapsIsCarvedUnderGroundAndSavedWithTheWorld() {
        // Empty world with no generator: the mineshaft is built into air.
        World2 world = new World2(null, false);
        // Seed 6 with the arguments 2 and 3, which createTag receives again below; the pieces are
        // laid out by the constructor.
        RandomRoom start = new RandomRoom(world, new Random(6L), 2, 3);
        List<AbstractBoxFiller> pieces = start.getChildren();
        assertInstanceOf(ScatteredRoomStructure.class, pieces.get(0));
        assertTrue(pieces.size() > 10);
        for (int i = 0; i < pieces.size(); ++i) {
            // Each piece's box tops out below 63.
            assertTrue(pieces.get(i).getChildBox().maxY < 63);
            // j starts at i + 1, so each pair is checked once.
            for (int j = i + 1; j < pieces.size(); ++j) {
                assertFalse(pieces.get(i).getChildBox().intersects(pieces.get(j).getChildBox()));
            }
        }
        assertTrue(pieces.stream().anyMatch(p -> p instanceof GroupSpawner) && pieces.stream().anyMatch(p -> p instanceof RandomPlacementRules));
        // built into open space (stone on the room's floor becomes dirt): corridors stand on fence
        // posts under planks; nothing outside the pieces
        AbstractBoxFiller room = pieces.get(0);
        Vec3 corner = new Vec3(room.getChildBox().minX, room.getChildBox().minY, room.getChildBox().minZ);
        // A stone block at the room's min corner tests the floor rule: building turns it into
        // dirt.
        world.setBlockState(corner, Blocks.STONE.getDefaultState());
        // Builds the pieces clipped to the start's whole box.
        start.removeIntersecting(world, new Random(1L), start.getBoundingBox());
        assertSame(Blocks.DIRT, world.getBlockState(corner).getBlock());
        BoundingBox2 all = start.getBoundingBox();
        int fences = 0;
        for (int x = all.minX; x <= all.maxX; ++x) {
            for (int z = all.minZ; z <= all.maxZ; ++z) {
                // Starts one below minY so blocks under the lowest pieces are checked too.
                for (int y = all.minY - 1; y <= all.maxY; ++y) {
                    Vec3 pos = new Vec3(x, y, z);
                    if (!world.isAir(pos)) {
                        fences += world.getBlockState(pos).getBlock() == Blocks.FENCE ? 1 : 0;
                        // A block may also sit one below a piece's box, which contains(pos.up())
                        // allows.
                        assertTrue(pieces.stream().anyMatch(p -> p.getChildBox().contains(pos) || p.getChildBox().contains(pos.up())), "outside the pieces at " + pos);
                    }
                }
            }
        }
        assertTrue(fences > 0);
        // a piece meeting water is not built
        world.setBlockState(corner, Blocks.WATER.getDefaultState());
        // With water at the corner, collidesWith returns false.
        assertFalse(room.collidesWith(world, new Random(1L), room.getChildBox()));
        // saved and read back: the same pieces in the same boxes
        SpacePartition back = NameRegistry2.createPrimary(start.createTag(2, 3), world);
        assertInstanceOf(RandomRoom.class, back);
        assertEquals(pieces.size(), back.getChildren().size());
        for (int i = 0; i < pieces.size(); ++i) {
            AbstractBoxFiller piece = (AbstractBoxFiller) back.getChildren().get(i);
            assertSame(pieces.get(i).getClass(), piece.getClass());
            // Equal tags per piece mean the boxes and saved fields match.
            assertEquals(pieces.get(i).createTag(), piece.createTag());
        }
    }

    @Test
    void villageGrowsFromItsWellInAPlainsWorldStandsInsideItsPiecesAndHousesItsVillagers() {
        World2 world = flatWorldOf(Biome.PLAINS);
        // a flat world without groups has a village group of its own: an empty group list leaves only this one
        String section = StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC");
        // Appends the decoded part to the current options and sets the provider again, in the same
        // order as flatWorldOf.
        world.setGenerator(5L, Listener2.FLAT, world.getGeneratorOptions() + section, null);
        world.setProvider(DimensionProvider2.createProvider(0));
        ScatterPiece villages = new ScatterPiece();
        villages.world = world;
        // cx starts at -1, so the first step of the walk lands on chunk 0, 0.
        int cx = -1;
        int cz = 0;
        SpacePartition start = null;
        // the first village with a hall: the other house kinds may fill a village without one
        while (start == null || start.getChildren().stream().noneMatch(p -> p instanceof RoomPiece2)) {
            cx = cx == 31 ? 0 : cx + 1;
            cz = cx == 0 ? cz + 1 : cz;
            // Starts are made only at qualifying chunks; start keeps the last one made until one
            // with a RoomPiece2 child appears.
            if (villages.canSpawnStructureAtCoords(cx, cz)) {
                villages.generate(null, world, cx, cz, null);
                start = (SpacePartition) villages.starts.get(IntPair.pack(cx, cz));
            }
        }
        assertInstanceOf(MazeStructure.class, start);
        assertTrue(start.isValid());
        List<AbstractBoxFiller> pieces = start.getChildren();
        assertInstanceOf(TexturedBoxPart.class, pieces.get(0));
        assertTrue(pieces.stream().anyMatch(p -> p instanceof BranchingStructurePiece));
        assertTrue(pieces.stream().anyMatch(p -> p instanceof RoomPiece2));
        BoundingBox2 all = start.getBoundingBox();
        // >> 4 floors block coordinates to chunk coordinates for negatives too: -1 >> 4 is -1.
        for (int x = all.minX >> 4; x <= all.maxX >> 4; ++x) {
            for (int z = all.minZ >> 4; z <= all.maxZ >> 4; ++z) {
                // Seed x * 31 + z gives each chunk its own random.
                villages.generateStructures(world, new Random(x * 31 + z), new IntPair(x, z));
            }
        }
        // every block put above the flat ground lies inside a piece's box (a hall's eaves reach one row past it)
        for (int x = all.minX - 2; x <= all.maxX + 2; ++x) {
            for (int z = all.minZ - 2; z <= all.maxZ + 2; ++z) {
                for (int y = 64; y < 80; ++y) {
                    Vec3 pos = new Vec3(x, y, z);
                    if (world.getBlockState(pos).getBlock() != Blocks.AIR) {
                        // Each piece's box is widened by one on x and z for the eaves.
                        assertTrue(pieces.stream().anyMatch(p -> grown(p.getChildBox()).contains(pos)), "block outside the pieces at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
                    }
                }
            }
        }
        BoundingBox2 well = pieces.get(0).getChildBox();
        assertEquals(67, well.maxY, "the well stands on the ground (63)");
        // Cobblestone at the well's top, one in from its min corner.
        assertSame(Blocks.COBBLESTONE, world.getBlockState(new Vec3(well.minX + 1, well.maxY, well.minZ + 1)).getBlock());
        List<AbstractBoxFiller> halls = pieces.stream().filter(p -> p instanceof RoomPiece2).toList();
        halls.forEach(h -> assertEquals(64, h.getChildBox().minY, "a hall's floor lies on the ground"));
        // two villagers in each hall and L-shaped house, one in each of three other house kinds
        long villagers = pieces.stream().mapToLong(p -> p instanceof RoomPiece2 || p instanceof RoomPiece6 ? 2 : p instanceof VillageHouse || p instanceof GridRoomPiece2 || p instanceof StructureRoomPiece2 ? 1 : 0).sum();
        // The villagers are counted as ConfigHolder entities.
        assertEquals(villagers, world.countOf(ConfigHolder.class), "the houses' villagers");
        // a generator made later reads the start back from the world's saved data
        ScatterPiece reloaded = new ScatterPiece();
        reloaded.world = world;
        assertTrue(reloaded.isInsideStructure(new Vec3(well.minX, well.maxY, well.minZ)));
    }

    /**
     * Sums stack counts over each slot of the given dispensers; empty slots read as null and add
     * nothing.
     */
    private static int arrowsIn(List<DoubleSequence> dispensers) {
        int arrows = 0;
        for (DoubleSequence items : dispensers) {
            for (int i = 0; i < items.size(); ++i) {
                arrows += items.get(i) == null ? 0 : items.get(i).count;
            }
        }
        return arrows;
    }

    /**
     * Copy one block wider on each x and z side with y unchanged: x 0..4 becomes -1..5.
     */
    private static BoundingBox2 grown(BoundingBox2 box) {
        return new BoundingBox2(box.minX - 1, box.minY, box.minZ - 1, box.maxX + 1, box.maxY, box.maxZ + 1);
    }

    @Test
    void fortressGrowsFromItsCrossingAtNetherHeightWithoutOverlapsAndBuildsNetherBrick() {
        World2 world = new World2(null, false);
        // Seed 4 with the arguments 3 and -2; the pieces are laid out by the constructor.
        StructureStartImpl start = new StructureStartImpl(world, new Random(4L), 3, -2);
        List<AbstractBoxFiller> pieces = start.getChildren();
        // The first child is the crossing that is built below.
        assertInstanceOf(Population.class, pieces.get(0));
        assertTrue(pieces.size() > 5);
        for (int i = 0; i < pieces.size(); ++i) {
            for (int j = i + 1; j < pieces.size(); ++j) {
                assertFalse(pieces.get(i).getChildBox().intersects(pieces.get(j).getChildBox()));
            }
        }
        BoundingBox2 all = start.getBoundingBox();
        // The whole start's top falls within 48..70.
        assertTrue(all.maxY >= 48 && all.maxY <= 70);
        // the crossing's walkway floor (local level 3) lies in nether brick across its middle, open above
        AbstractBoxFiller crossing = pieces.get(0);
        BoundingBox2 box = crossing.getChildBox();
        // Building the crossing into the empty world returns true.
        assertTrue(crossing.collidesWith(world, new Random(1L), box));
        assertSame(Blocks.NETHER_BRICK, world.getBlockState(new Vec3(box.minX + 9, box.minY + 3, box.minZ + 9)).getBlock());
        assertTrue(world.isAir(new Vec3(box.minX + 9, box.minY + 5, box.minZ + 9)));
        // the weighted picker hands out several of the registered kinds
        assertTrue(pieces.stream().map(Object::getClass).distinct().count() > 3);
        // saved with the world and read back under its registered names
        SpacePartition back = NameRegistry2.createPrimary(start.createTag(3, -2), world);
        assertInstanceOf(StructureStartImpl.class, back);
        // Pieces come back in the same order, so index i matches.
        for (int i = 0; i < pieces.size(); ++i) {
            assertEquals(pieces.get(i).createTag(), ((AbstractBoxFiller) back.getChildren().get(i)).createTag());
        }
    }
}
