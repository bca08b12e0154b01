/*
 * Tests world behaviour: setting blocks and telling neighbours, scheduled ticks, light, block
 * states, block entities, pressure plates, friction, explosions, listeners, logs and leaves, and
 * saved data. A static block registers three test blocks and a block entity type once, before any
 * test runs. The static lists updated and ticked collect neighbour notices and scheduled ticks
 * from every world, so each test clears them before the calls it checks. Most tests make a fresh
 * World2 and place only the blocks they need.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

class WorldBlocksTest {
    /**
     * LEVEL takes 0 to 3 and LIT two values, so the watcher has 4 x 2 = 8 states, as
     * statePropertiesFollowTheirRules checks.
     */
    static final PropertyInteger LEVEL = PropertyInteger.create("level", 0, 3);
    static final BooleanProperty LIT = BooleanProperty.of("lit");
    /**
     * Shared by all tests and never reset by the worlds; a test must clear a list before relying
     * on its contents.
     */
    static final List<Vec3> updated = new ArrayList<>();
    static final List<Vec3> ticked = new ArrayList<>();

    /**
     * Records each neighbour notice in updated and each scheduled tick in ticked, with the
     * position it was given.
     */
    static class Watcher extends Box {
        Watcher() {
            super(Material.SOLID);
            this.setDefaultState(this.stateDefinition.getStore().withProperty(LEVEL, 0).withProperty(LIT, false));
        }
        @Override protected GroupedElements createBlockState() { return new GroupedElements(this, LEVEL, LIT); }
        /**
         * Meta keeps LEVEL in the low two bits and LIT in bit 2: level 2 lit gives 2 | 4 = 6, and
         * 6 decodes to level 2, lit.
         */
        @Override public KeyedStore getStateFromMeta(int meta) { return getDefaultState().withProperty(LEVEL, meta & 3).withProperty(LIT, meta >> 2 == 1); }
        @Override public int getMetaFromState(KeyedStore s) { return (Integer) s.getValue(LEVEL) | ((Boolean) s.getValue(LIT) ? 4 : 0); }
        @Override public void visitPair(World2 w, Vec3 pos, KeyedStore s, Box n) { updated.add(pos); }
        @Override public void reset(World2 w, Vec3 pos, KeyedStore s, Random r) { ticked.add(pos); }
    }

    /**
     * A block entity whose count survives a write and read through NBT under the key "count".
     */
    static class Counter extends TileEntity {
        int count;
        @Override public void readNbt(NbtCompound tag) { super.readNbt(tag); count = tag.getInt("count"); }
        @Override public void writeNbt(NbtCompound tag) { super.writeNbt(tag); tag.putInt("count", count); }
    }

    static class CounterBlock extends Box implements Lookup {
        CounterBlock() { super(Material.SOLID); }
        @Override public TileEntity find(World2 world, int meta) { return new Counter(); }
    }

    static final Box WATCHER = new Watcher();
    /**
     * Opacity 0 lets its light pass through its own cell, and light value 1.0 gives level 15 at
     * the lamp.
     */
    static final Box LAMP = new Box(Material.SOLID).setLightOpacity(0).setLightValue(1.0F);
    static final Box COUNTER = new CounterBlock();

    static {
        // Air goes in at id 0 beside the test blocks, and registerStates runs only after all four
        // are in.
        Box.register(0, Box.AIR_KEY, Blocks.AIR);
        // ids no block of the game has (chosen for this test): the registry is shared with the later tests
        Box.register(252, new ResourceKey("test_watcher"), WATCHER);
        Box.register(253, new ResourceKey("test_lamp"), LAMP);
        Box.register(254, new ResourceKey("test_counter"), COUNTER);
        Box.registerStates();
        // The id "test_counter" is what createAndLoad reads back from a tag to make a Counter
        // again.
        TileEntity.register(Counter.class, "test_counter");
    }

    @Test
    void blocksAreSetAndNeighboursTold() {
        // The watcher sits at x -1 and the changed block at x 0, so the notice crosses from
        // negative to non-negative x. setBlockState returns true only when the state changes; the
        // second identical call returns false.
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(-1, 64, 15);
        world.setBlockState(pos, WATCHER.getDefaultState());
        updated.clear();
        assertTrue(world.setBlockState(pos.east(), Blocks.STONE.getDefaultState()));
        assertSame(Blocks.STONE, world.getBlockState(pos.east()).getBlock());
        assertSame(WATCHER.getDefaultState(), world.getBlockState(pos));
        assertEquals(List.of(pos), updated);
        assertFalse(world.setBlockState(pos.east(), Blocks.STONE.getDefaultState()));
        assertTrue(world.isAir(pos.up()));
    }

    @Test
    void scheduledTickRunsOnceWhenDue() {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(3, 10, 3);
        world.setBlockState(pos, WATCHER.getDefaultState());
        ticked.clear();
        // Two requests for the same position and block run only once: nothing has run after the
        // first tick, and exactly one tick has run after the third.
        world.scheduleUpdate(pos, WATCHER, 2);
        world.scheduleUpdate(pos, WATCHER, 1);
        world.tick();
        assertTrue(ticked.isEmpty());
        world.tick();
        world.tick();
        assertEquals(List.of(pos), ticked);
        // Once run, the same tick can be asked for again.
        world.scheduleUpdate(pos, WATCHER, 1);
        // Once the first run is done, the same request is accepted again and reported as
        // scheduled; one more tick runs it a second time.
        assertTrue(world.isUpdateScheduled(pos, WATCHER));
        world.tick();
        assertEquals(List.of(pos, pos), ticked);
    }

    @Test
    void scheduledTicksAreKeptByChunkAndBoundsLimitWhatIsWalked() {
        // The TreeSet orders keys by timestamp, so far (time 1) comes first although added second.
        // contains finds a new key with the same position and block but no timestamp set. After
        // updateBounds(15, 15, 0, 0) the walk yields near at x 3, z 3 and skips far at x 40, z
        // -20.
        SpatialIndexSet ticks = new SpatialIndexSet(new java.util.TreeSet());
        SortableKey near = new SortableKey(new Vec3(3, 10, 3), WATCHER);
        SortableKey far = new SortableKey(new Vec3(40, 10, -20), WATCHER);
        near.withTimestamp(5L);
        far.withTimestamp(1L);
        ticks.add(near);
        ticks.add(far);
        assertTrue(ticks.contains(new SortableKey(new Vec3(3, 10, 3), WATCHER)));
        assertEquals(far, ticks.iterator().next());
        ticks.updateBounds(15, 15, 0, 0);
        List<Object> walked = new ArrayList<>();
        ticks.iterator().forEachRemaining(walked::add);
        assertEquals(List.of(near), walked);
        assertTrue(ticks.remove(near));
        assertFalse(ticks.contains(near));
    }

    @Test
    void lightSpreadsAndGoesWithItsSource() {
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(8, 70, 8);
        world.setBlockState(pos, LAMP.getDefaultState());
        // The lamp gives 15 at its own cell and 12 three steps away at (2,1,0), one level less per
        // step.
        assertEquals(15, world.getBlockLight(pos));
        assertEquals(12, world.getBlockLight(pos.add(2, 1, 0)));
        world.setBlockState(pos.down(), Blocks.STONE.getDefaultState());
        // The stone below holds no block light.
        assertEquals(0, world.getBlockLight(pos.down()));
        assertEquals(0, world.getSkyLight(pos.down(2)));
        // Removing the lamp takes its light too: the cell three steps off drops from 12 to 0.
        world.removeBlock(pos);
        assertEquals(0, world.getBlockLight(pos.add(2, 1, 0)));
    }

    @Test
    void statePropertiesFollowTheirRules() {
        KeyedStore state = WATCHER.getDefaultState().withProperty(LEVEL, 2);
        // States are interned: setting LIT and then clearing it gives back the very object reached
        // by setting LEVEL alone.
        assertSame(state, WATCHER.getDefaultState().withProperty(LIT, true).withProperty(LEVEL, 2).withProperty(LIT, false));
        // cycle wraps round: 2 goes to 3, then to 0.
        assertEquals(3, state.cycle(LEVEL).getValue(LEVEL));
        assertEquals(0, state.cycle(LEVEL).cycle(LEVEL).getValue(LEVEL));
        // A value outside 0 to 3, or a property the block lacks, throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> state.withProperty(LEVEL, 4));
        assertThrows(IllegalArgumentException.class, () -> Blocks.STONE.getDefaultState().getValue(LEVEL));
        // The lit level-2 state goes through meta 6 and back to the same instance.
        assertSame(state.withProperty(LIT, true), WATCHER.getStateFromMeta(WATCHER.getMetaFromState(state.withProperty(LIT, true))));
        assertEquals(8, WATCHER.getStateDefinition().getGroups().size());
    }

    @Test
    void blockEntityOfUnknownIdIsNotMade() {
        Counter tile = new Counter();
        tile.setPos(new Vec3(1, 2, 3));
        tile.count = 4;
        NbtCompound tag = new NbtCompound();
        // writeNbt stores the registered id with the position, which is how createAndLoad knows to
        // make a Counter.
        tile.writeNbt(tag);
        Counter back = (Counter) TileEntity.createAndLoad(tag);
        assertEquals(4, back.count);
        assertEquals(new Vec3(1, 2, 3), back.getPos());
        // Replacing the id with an unregistered one makes createAndLoad return null.
        tag.putString("id", "none");
        assertNull(TileEntity.createAndLoad(tag));
    }
    @Test
    void aMobSteppingOnAPlatePowersItAndOpensTheGateBesideUntilItLeaves() {
        World2 world = new World2(null, false);
        Vec3 plate = new Vec3(0, 64, 0);
        world.setBlockState(plate.down(), Blocks.STONE.getDefaultState());
        world.setBlockState(plate.east().down(), Blocks.STONE.getDefaultState());
        // A plate needs support below: plate.north() has no stone under it, so it cannot be placed
        // there.
        assertTrue(Blocks.STONE_PRESSURE_PLATE.canPlaceAt(world, plate));
        assertFalse(Blocks.STONE_PRESSURE_PLATE.canPlaceAt(world, plate.north()));
        world.setBlockState(plate, Blocks.STONE_PRESSURE_PLATE.getDefaultState());
        world.setBlockState(plate.east(), Blocks.FENCE_GATE.getDefaultState());
        EntityTest.Mob mob = new EntityTest.Mob(world);
        world.spawnEntity(mob);
        // Starting half a block up and moving down 0.5 puts the mob on the plate, which powers it,
        // gives 15 upward and sets the gate's PaneBlock7.NORTH value true.
        mob.setPosition(0.5D, 64.5D, 0.5D);
        mob.move(0.0D, -0.5D, 0.0D);
        assertEquals(Boolean.TRUE, world.getBlockState(plate).getValue(FilteredSlot.POWERED));
        assertEquals(15, world.getPowerTo(plate, Direction.UP));
        assertEquals(Boolean.TRUE, world.getBlockState(plate.east()).getValue(PaneBlock7.NORTH));
        // A weighted plate gives power by how many stand on it, out of its cap (one of 15: 1).
        assertEquals(1, ((ScalableSlot) Blocks.LIGHT_WEIGHTED_PRESSURE_PLATE).getPowerInput(world, plate));
        // Gone from the plate, its next check turns it off and the gate shuts.
        mob.setPosition(5.5D, 64.0D, 5.5D);
        // 21 ticks is the span the test allows for that check to run after the mob has left.
        for (int i = 0; i < 21; i++) world.tick();
        assertEquals(Boolean.FALSE, world.getBlockState(plate).getValue(FilteredSlot.POWERED));
        assertEquals(Boolean.FALSE, world.getBlockState(plate.east()).getValue(PaneBlock7.NORTH));
        // With the stone under it gone, the plate drops off.
        world.setBlockState(plate.down(), Blocks.AIR.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(plate).getBlock());
    }
    @Test
    void walkersSlideFartherOnSlickBlocksAndSinkIntoSlowSand() {
        // One mob stands on stone at x 0 and one on the slick block at x 8. Each is ticked once to
        // settle, then given motionX 0.01. The ratio after one more tick is the ground friction
        // times 0.91: 0.6 x 0.91 = 0.546 on stone and 0.98 x 0.91 = 0.8918 on the slick block.
        World2 world = new World2(null, false);
        world.setBlockState(new Vec3(0, 63, 0), Blocks.STONE.getDefaultState());
        world.setBlockState(new Vec3(8, 63, 0), Blocks.SLICK_BLOCK.getDefaultState());
        double[] kept = new double[2];
        for (int i = 0; i < 2; i++) {
            EntityTest.Mob mob = new EntityTest.Mob(world);
            mob.setPosition(i * 8 + 0.5D, 64.0D, 0.5D);
            mob.tick();
            double before = mob.motionX = 0.01D;
            mob.tick();
            assertTrue(mob.onGround);
            kept[i] = mob.motionX / before;
        }
        assertEquals(0.6F * 0.91F, kept[0], 1.0E-4);
        assertEquals(0.98F * 0.91F, kept[1], 1.0E-4);
        assertEquals(0, Blocks.SLICK_BLOCK.rollIntensity(null));
        // Slow sand stops walkers 1/8 below its top and slows those in it.
        Vec3 sand = new Vec3(16, 63, 0);
        world.setBlockState(sand, Blocks.SLOW_SAND.getDefaultState());
        // The collision top is 63 + 0.875 = 63.875, one eighth below the block's top at 64.
        assertEquals(63.875D, Blocks.SLOW_SAND.getCollisionBox(world, sand, Blocks.SLOW_SAND.getDefaultState()).maxY, 1.0E-6);
        EntityTest.Mob mob = new EntityTest.Mob(world);
        mob.setPosition(16.5D, 64.5D, 0.5D);
        // The mob falls onto the sand and stops at 63.875, and its motionX of 1.0 drops to 0.4.
        mob.motionX = 1.0D;
        mob.move(0.0D, -1.0D, 0.0D);
        assertEquals(63.875D, mob.posY, 1.0E-6);
        assertEquals(0.4D, mob.motionX, 1.0E-6);
    }
    @Test
    void explosionsBreakWeakBlocksNotStrongOnesAndHurtAndPushNearbyMobs() {
        World2 world = new World2(null, false);
        // Dirt lies east of the centre, a portal frame west, and the mob three blocks south at z
        // 3.5.
        Vec3 centre = new Vec3(0, 64, 0);
        world.setBlockState(centre.east(), Blocks.DIRT.getDefaultState());
        world.setBlockState(centre.west(), Blocks.PORTAL_FRAME.getDefaultState());
        EntityTest.Mob mob = new EntityTest.Mob(world);
        world.spawnEntity(mob);
        mob.setPosition(0.5D, 64.0D, 3.5D);
        float health = mob.getHealth();
        // Without breaking blocks only entities feel it.
        world.createExplosion(null, 0.5D, 64.5D, 0.5D, 2.0F, false);
        assertSame(Blocks.DIRT, world.getBlockState(centre.east()).getBlock());
        assertTrue(mob.getHealth() < health);
        // The push points along +z, away from the centre, since the mob is south of it.
        assertTrue(mob.motionZ > 0.0D);
        // With block breaking on, the dirt is in the affected list and turns to air, while the
        // portal frame stands.
        Explosion blast = world.createExplosion(null, 0.5D, 64.5D, 0.5D, 2.0F, true);
        assertTrue(blast.getAffectedBlocks().contains(centre.east()));
        assertSame(Blocks.AIR, world.getBlockState(centre.east()).getBlock());
        assertSame(Blocks.PORTAL_FRAME, world.getBlockState(centre.west()).getBlock());
    }
    @Test
    void listenersHearBlockChangesEntitiesAndSounds() {
        World2 world = new World2(null, false);
        List<String> heard = new ArrayList<>();
        // Each callback becomes a string, so order and content are checked by one comparison at
        // the end; the callbacks not under test do nothing.
        RenderSink listener = new RenderSink() {
            public void begin(Vec3 pos) { heard.add("block " + pos.getX()); }
            public void end(Vec3 pos) { }
            public void fillBox(int x1, int y1, int z1, int x2, int y2, int z2) { heard.add("range " + x1 + ".." + x2); }
            public void drawText(String text, double x, double y, double z, float scale, float alpha) { heard.add("sound " + text); }
            public void drawLabel(AbstractHighlightWidget w, String text, double x, double y, double z, float scale, float alpha) { }
            public void drawShape(int type, boolean force, double x, double y, double z, double dx, double dy, double dz, int... extra) { }
            public void enterEntity(AbstractAnimatedWidget entity) { heard.add("in"); }
            public void exitEntity(AbstractAnimatedWidget entity) { heard.add("out"); }
            public void drawStringAt(String text, Vec3 pos) { }
            public void drawPoint(int id, Vec3 pos, int data) { }
            public void drawItem(AbstractHighlightWidget w, int id, Vec3 pos, int data) { heard.add("event " + id + "/" + data); }
            public void drawArrow(int id, Vec3 pos, int data) { }
        };
        world.addListener(listener);
        // Only a change with flag 2 is told; flag 1 alone reaches the neighbours, not the listeners.
        world.setBlockState(new Vec3(1, 64, 0), Blocks.STONE.getDefaultState(), 1);
        // Flag 3 includes 2, so only this change, at x 2, is heard.
        world.setBlockState(new Vec3(2, 64, 0), Blocks.STONE.getDefaultState(), 3);
        world.markForRenderUpdate(new Vec3(0, 0, 0), new Vec3(4, 4, 4));
        world.playSound(0.5D, 64.5D, 0.5D, "test.sound", 1.0F, 1.0F);
        world.levelEvent(null, 7, new Vec3(0, 64, 0), 3);
        EntityTest.Mob mob = new EntityTest.Mob(world);
        world.spawnEntity(mob);
        // Spawning is heard as "in", and the removal as "out" by the time the tick has run.
        mob.remove();
        world.tick();
        world.removeListener(listener);
        // After removeListener this sound is no longer heard.
        world.playSound(0.5D, 64.5D, 0.5D, "unheard", 1.0F, 1.0F);
        assertEquals(List.of("block 2", "range 0..4", "sound test.sound", "event 7/3", "in", "out"), heard);
    }
    @Test
    void logsKeepVariantAndAxisInTheirMetaAndFlagLeavesThatDecayWithNoLogNear() {
        World2 world = new World2(null, false);
        Box log = Blocks.LOG;
        // Low two bits the wood variant, the next two the axis (12: bark all round, no axis).
        KeyedStore state = log.getStateFromMeta(10);
        assertEquals(WoodType.LIGHT, state.getValue(OrientedBlock.VARIANT_PROPERTY));
        assertEquals(Axis.Z, state.getValue(BoundedLayoutNode.AXIS_PROPERTY));
        assertEquals(Axis.NONE, log.getStateFromMeta(13).getValue(BoundedLayoutNode.AXIS_PROPERTY));
        assertEquals(13, log.getMetaFromState(log.getStateFromMeta(13)));
        assertEquals(2, log.getCapacity(state));
        // The second log holds the woods from meta 4 on: low bits 1 give the sixth wood, dropped as meta 1.
        assertEquals(WoodType.BLACK, Blocks.LOG2.getStateFromMeta(5).getValue(StateMapping.CODEC));
        assertEquals(1, Blocks.LOG2.getCapacity(Blocks.LOG2.getStateFromMeta(5)));
        assertEquals(5, Blocks.LOG2.getMetaFromState(Blocks.LOG2.getStateFromMeta(5)));
        // Placing against the UP face stands the log on the Y axis.
        assertEquals(Axis.Y, log.getStateForPlacement(world, null, Direction.UP, 0.5F, 1.0F, 0.5F, 0, null).getValue(BoundedLayoutNode.AXIS_PROPERTY));
        // Breaking a log flags the leaves around it (when all chunks around are loaded); on its tick a
        // flagged leaf with no log near decays.
        Vec3 pos = new Vec3(8, 64, 8);
        // Meta 4 is variant 0 with axis bits 1. One leaf sits directly above the log and another
        // eight blocks east of it.
        world.setBlockState(pos, log.getStateFromMeta(4));
        world.setBlockState(pos.up(), Blocks.LEAVES.getDefaultState());
        world.setBlockState(pos.east(8), Blocks.LEAVES.getDefaultState());
        world.setBlockState(pos, Blocks.AIR.getDefaultState());
        KeyedStore leaf = world.getBlockState(pos.up());
        assertEquals(Boolean.TRUE, leaf.getValue(LeavesBlock.CHECK_DECAY));
        assertEquals(Boolean.FALSE, world.getBlockState(pos.east(8)).getValue(LeavesBlock.CHECK_DECAY));
        // With a log two blocks above the leaf, a direct reset call finds it and clears the flag;
        // the fixed seed keeps the run repeatable.
        world.setBlockState(pos.up(3), log.getDefaultState());
        Blocks.LEAVES.reset(world, pos.up(), leaf, new Random(1L));
        assertEquals(Boolean.FALSE, world.getBlockState(pos.up()).getValue(LeavesBlock.CHECK_DECAY));
        // Its decay runs on a random tick of the world: the flagged leaf goes, the unflagged one stays.
        world.setBlockState(pos.up(3), Blocks.AIR.getDefaultState());
        // Random ticks may take many rounds to reach the leaf, so the loop allows up to 20000
        // ticks and stops as soon as it is gone.
        for (int i = 0; i < 20000 && world.getBlockState(pos.up()).getBlock() != Blocks.AIR; i++) world.tick();
        assertSame(Blocks.AIR, world.getBlockState(pos.up()).getBlock());
        assertSame(Blocks.LEAVES, world.getBlockState(pos.east(8)).getBlock());
    }

    @Test
    void savedDataIsWrittenToTheWorldFolderOnSaveAndSharedByItsDimensions(@org.junit.jupiter.api.io.TempDir java.io.File dir) {
        // The data set on world 0 is the same object when loaded through world 1.
        ServerThread server = new ServerThread(dir, "w");
        server.loadAllWorlds();
        BufferedNode walls = new BufferedNode("walls");
        NbtCompound range = new NbtCompound();
        range.putInt("n", 7);
        walls.setRange(range, 2, 3);
        server.worlds[0].setData("walls", walls);
        assertSame(walls, server.worlds[1].loadData(BufferedNode.class, "walls"));
        // only data marked changed is written
        server.saveAllWorlds();
        // A second server on the same folder finds nothing, so the save before flush wrote no
        // data.
        ServerThread unsaved = new ServerThread(dir, "w");
        unsaved.loadAllWorlds();
        assertNull(unsaved.worlds[0].loadData(BufferedNode.class, "walls"));
        walls.flush();
        server.saveAllWorlds();
        // After flush and a save the data is written, and isEnabled turns false.
        assertFalse(walls.isEnabled());

        // A third server reads back an equal but separate copy.
        ServerThread again = new ServerThread(dir, "w");
        again.loadAllWorlds();
        BufferedNode read = (BufferedNode) again.worlds[0].loadData(BufferedNode.class, "walls");
        assertNotSame(walls, read);
        NbtCompound out = new NbtCompound();
        read.accept(out);
        NbtCompound in = new NbtCompound();
        walls.accept(in);
        assertEquals(in, out);
        assertEquals(0, again.worlds[0].getDataStore().getUniqueDataId("map"));
        // A new server's third world hands out 1 as the next id, so the id taken through the first
        // world of again is seen from another dimension of the same folder.
        assertEquals(1, new ServerThread(dir, "w") {{ loadAllWorlds(); }}.worlds[2].getDataStore().getUniqueDataId("map"));
    }
}
