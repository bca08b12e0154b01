/*
 * Drives blocks in worlds made with World2(null, false) through placing, item use, hits, random
 * ticks, scheduled world ticks and packets, then asserts the resulting block states, drops, power
 * levels and saved data. Most tests build their own world; floorWorld shares one setup with a
 * single stone block at (5,60,5), and its flag picks whether the chunks round the origin are
 * loaded first, which changes how falling blocks behave. liquidLevel reads a liquid cell's level
 * and returns -1 for any other block. Many tests read Items.BOOK first: reading a static field
 * runs the Items class's static initialization before any block's item is looked up.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BlocksWorldTest {
    /**
     * Builds a world whose only block is stone at (5,60,5), for other blocks to stand on or fall
     * onto. With loadArea, getChunk is asked for each chunk from -3 to 3 on both axes, 49 in all,
     * before the stone is set. The falling tests depend on this choice: without loaded chunks a
     * falling block moves down in place, with them it becomes an entity.
     */
    static World2 floorWorld(boolean loadArea) {
        World2 world = new World2(null, false);
        // The loadArea test sits in the outer loop's condition, so when it is false neither loop
        // runs and no chunk is ever requested.
        for (int x = -3; loadArea && x <= 3; ++x) {
            for (int z = -3; z <= 3; ++z) {
                world.getChunk(x, z);
            }
        }
        // The stone goes in after the chunks are requested, so it lands in a loaded chunk when
        // loadArea is set.
        world.setBlockState(new Vec3(5, 60, 5), Blocks.STONE.getDefaultState());
        return world;
    }

    @Test
    void breakingBlocksTiresThePlayerButNotAnInvulnerableOne() {
        // Two players share one world; only the second has abilities.active set, the flag that is
        // expected to spare it any exhaustion from breaking.
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        ClientPlayer invulnerable = new ClientPlayer(world, "q");
        invulnerable.abilities.active = true;
        // 0.025 a block: the 161st passes the 4.0 that costs one point of saturation
        for (int i = 0; i < 161; ++i) {
            // refreshLayer is the call a player's break goes through; the two players break at
            // different positions, so neither call touches the other's block, and the 161 rounds
            // give each the same number of breaks.
            Blocks.ICE.refreshLayer(world, player, new Vec3(0, 65, 0), Blocks.ICE.getDefaultState(), null);
            Blocks.STONE.refreshLayer(world, invulnerable, new Vec3(4, 65, 0), Blocks.STONE.getDefaultState(), null);
        }
        // The cost shows only after each player's emitters tick once. The invulnerable player's
        // unchanged 5.0 is the starting value, so the player's 4.0 is exactly one point lost to
        // 161 × 0.025 = 4.025.
        player.getEmitters().tick(player);
        invulnerable.getEmitters().tick(invulnerable);
        assertEquals(4.0F, player.getEmitters().getGlideCharge(), 1.0E-4F);
        assertEquals(5.0F, invulnerable.getEmitters().getGlideCharge(), 1.0E-4F);
    }

    @Test
    void fallingBlockFallsAfterItsScheduledTick() {
        Vec3 top = new Vec3(5, 64, 5);
        Vec3 rest = new Vec3(5, 61, 5);
        // Around unloaded chunks the block moves down at once when its tick comes.
        World2 world = floorWorld(false);
        world.setBlockState(top, Blocks.GRAVEL.getDefaultState());
        // The first tick leaves the gravel where it is: its fall waits for a scheduled tick, and
        // only the second world tick moves it.
        world.tick();
        assertSame(Blocks.GRAVEL, world.getBlockState(top).getBlock());
        world.tick();
        assertSame(Blocks.AIR, world.getBlockState(top).getBlock());
        // It comes to rest at y 61, on top of the floorWorld stone at y 60, three cells below
        // where it was set.
        assertSame(Blocks.GRAVEL, world.getBlockState(rest).getBlock());
        // With the area loaded it falls as an entity and is set down where it lands.
        world = floorWorld(true);
        world.setBlockState(top, Blocks.GRAVEL.getDefaultState());
        world.tick();
        world.tick();
        // After two ticks the first entity in the world is the falling block, of type FlyingMob
        // here, and the cell it left is air.
        assertTrue(world.entities.get(0) instanceof FlyingMob);
        assertSame(Blocks.AIR, world.getBlockState(top).getBlock());
        // Up to 40 more ticks are allowed for the landing; the loop stops as soon as the entity
        // list empties, and if it never does the next assertion fails.
        for (int i = 0; i < 40 && !world.entities.isEmpty(); ++i) {
            world.tick();
        }
        assertTrue(world.entities.isEmpty());
        assertSame(Blocks.GRAVEL, world.getBlockState(rest).getBlock());
    }

    @Test
    void axisBlockKeepsItsAxisInMetaAndTakesThePlacedFace() {
        Box bale = Blocks.BALE;
        // Metas 5 and 12 read as Y and X, and a Z state writes as 8, which pins the meta mapping
        // in both directions.
        assertEquals(Axis.Y, bale.getStateFromMeta(5).getValue(BaseCodecEntry.AXIS));
        assertEquals(Axis.X, bale.getStateFromMeta(12).getValue(BaseCodecEntry.AXIS));
        KeyedStore z = bale.getDefaultState().withProperty(BaseCodecEntry.AXIS, Axis.Z);
        assertEquals(8, bale.getMetaFromState(z));
        // getStateId and getStateById must give back the very same state instance, which
        // assertSame checks rather than equality.
        assertSame(z, Box.getStateById(Box.getStateId(z)));
        World2 world = new World2(null, false);
        // Placed against the north face, the bale takes axis Z, the north–south axis; the hit
        // point is all zeros and there is no placer, so the face alone decides.
        assertEquals(Axis.Z, bale.getStateForPlacement(world, Vec3.ZERO, Direction.NORTH, 0, 0, 0, 0, null).getValue(BaseCodecEntry.AXIS));
    }

    @Test
    void colouredBlockDropsItsOwnItemWithItsColourAsMeta() {
        // Reading Items.BOOK runs the Items class's static initialization before the wool block's
        // item is looked up by createChild.
        assertNotNull(Items.BOOK);
        Box wool = Blocks.WOOL;
        KeyedStore red = wool.getStateFromMeta(14);
        assertSame(DyeColor.RED, red.getValue(VariantBlock.COLOR));
        assertEquals(14, wool.getMetaFromState(red));
        // createChild returns the item registered for the wool block itself, and getCapacity gives
        // 14 for red wool but 0 for stone, the colour carried as the drop's meta.
        assertSame(EntryRegistry5.getByKey(wool), wool.createChild(red, new java.util.Random(), 0));
        assertEquals(14, wool.getCapacity(red));
        assertEquals(0, Blocks.STONE.getCapacity(Blocks.STONE.getDefaultState()));
        assertSame(DyeColor.RED.getMapColor(), wool.encodeColor(red));
        // Both passability queries pass a null world and position zero; wool is not passable and
        // air is.
        assertFalse(wool.isPassable(null, Vec3.ZERO));
        assertTrue(Blocks.AIR.isPassable(null, Vec3.ZERO));
    }

    @Test
    void glassDropsNothingAndHidesOnlyItsFacesTowardGlass() {
        Box glass = Blocks.GLASS;
        // rollIntensity is the number of items dropped, and glass gives 0 whatever the random.
        assertEquals(0, glass.rollIntensity(new java.util.Random()));
        assertTrue(glass.isEnabled2());
        World2 world = floorWorld(true);
        Vec3 pos = new Vec3(5, 64, 5);
        world.setBlockState(pos, glass.getDefaultState());
        world.setBlockState(pos.offset(Direction.EAST), glass.getDefaultState());
        world.setBlockState(pos.offset(Direction.WEST), Blocks.STONE.getDefaultState());
        // The cache spans from the stone west of pos to the glass east of it with a padding of 1,
        // so every position asked about below lies inside it.
        ChunkCache cache = new ChunkCache(world, pos.offset(Direction.WEST), pos.offset(Direction.EAST), 1);
        // The face query is made at the neighbouring cell in the face's direction: east of pos is
        // glass and that face is hidden, west of pos is stone and that face is drawn.
        assertFalse(glass.shouldSideBeRendered(cache, pos.offset(Direction.EAST), Direction.EAST));
        assertTrue(glass.shouldSideBeRendered(cache, pos.offset(Direction.WEST), Direction.WEST));
        // Stone is asked in the same way: true where the looked-up cell holds glass, false where
        // it holds stone.
        assertTrue(Blocks.STONE.shouldSideBeRendered(cache, pos, Direction.EAST));
        assertFalse(Blocks.STONE.shouldSideBeRendered(cache, pos.offset(Direction.WEST), Direction.EAST));
    }

    @Test
    void frameKeepsFacingAndFillingInMetaAndGainsAPostWhenFilled() {
        Box frame = Blocks.PORTAL_FRAME;
        // Meta 6 holds both the facing and the filled flag; the round trip back to 6 shows the two
        // share the meta without loss.
        KeyedStore filled = frame.getStateFromMeta(6);
        assertEquals(Direction.NORTH, filled.getValue(HalfHeightBlock.VALID_FACINGS));
        assertEquals(Boolean.TRUE, filled.getValue(HalfHeightBlock.IS_CONNECTED));
        assertEquals(6, frame.getMetaFromState(filled));
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(5, 64, 5);
        // The box spans x 4..7, y 63..66 and z 4..7 around the frame at (5,64,5), wide enough to
        // catch all its collision boxes: one for the empty frame, two once it holds its filling.
        BoundingBox around = new BoundingBox(4, 63, 4, 7, 66, 7);
        world.setBlockState(pos, frame.getDefaultState());
        assertEquals(1, world.getCollisionBoxes(null, around).size());
        world.setBlockState(pos, filled);
        assertEquals(2, world.getCollisionBoxes(null, around).size());
        // The filled frame gives the comparator 15, and it drops nothing, so createChild returns
        // null.
        assertEquals(15, frame.getComparatorLevel(world, pos));
        assertNull(frame.createChild(filled, new java.util.Random(), 0));
    }

    @Test
    void gameRulesAreSavedAndLoaded() {
        SnapshotSettings rules = new World2(null, false).getGameRules();
        // The first rule listed among the defaults is used as a known boolean rule; it starts out
        // true.
        String rule = (String) rules.getRules().iterator().next();
        assertTrue(rules.getBoolean(rule));
        // Rule values go in as strings: the existing rule is set to false and a new rule named
        // limit is created holding 42.
        rules.setOrCreateGameRule(rule, "false");
        rules.setOrCreateGameRule("limit", "42");
        SnapshotSettings loaded = new SnapshotSettings();
        // Writing to NBT and reading into a fresh SnapshotSettings must carry both the changed
        // default and the newly created rule.
        loaded.readFromNbt(rules.writeToNbt());
        assertFalse(loaded.getBoolean(rule));
        assertEquals(42, loaded.getInt("limit"));
        // A value of 42 reads as 42 through getInt but false through getBoolean, and a rule made
        // by setOrCreateGameRule is typed ANY_VALUE.
        assertFalse(loaded.getBoolean("limit"));
        assertTrue(loaded.areSameType("limit", ValueType.ANY_VALUE));
        // An unknown rule is absent, and getString on it gives an empty string rather than null.
        assertFalse(loaded.hasRule("missing"));
        assertEquals("", loaded.getString("missing"));
        // A boolean-typed value made from the text true reads as the int 1.
        assertEquals(1, new ConfigValue("true", ValueType.BOOLEAN_VALUE).getIntValue());
    }

    @Test
    void worldInfoRoundTrip() {
        StateSnapshot info = new StateSnapshot();
        info.setName("world");
        // copyFirstFrom takes a position's three coordinates, which come back after loading as
        // getFirstCount, getSecondCount and getThirdCount.
        info.copyFirstFrom(new Vec3(10, 70, -3));
        // The long setters pair with the getters by value rather than by name: setCount's 1200
        // reads back as getSecondLong and setSecondLong's 600 as getThirdLong.
        info.setCount(1200L);
        info.setSecondLong(600L);
        info.setActive2(true);
        info.setHeight(300);
        info.getSettings().setOrCreateGameRule("limit", "5");
        NbtCompound player = new NbtCompound();
        player.putInt("level", 3);
        // bindView writes the info with the given player compound attached; constructing from that
        // compound reads every field back.
        StateSnapshot loaded = new StateSnapshot(info.bindView(player));
        assertEquals("world", loaded.getName());
        assertEquals(10, loaded.getFirstCount());
        assertEquals(70, loaded.getSecondCount());
        assertEquals(-3, loaded.getThirdCount());
        assertEquals(1200L, loaded.getSecondLong());
        assertEquals(600L, loaded.getThirdLong());
        assertTrue(loaded.isActive2());
        assertEquals(300, loaded.getHeight());
        // isEnabled was never set, so it loads as false.
        assertFalse(loaded.isEnabled());
        assertEquals(5, loaded.getSettings().getInt("limit"));
        // create writes the loaded info out again; the player compound survives this second round
        // as getSecondCompound, still holding level 3.
        assertEquals(3, new StateSnapshot(loaded.create()).getSecondCompound().getInt("level"));
        // No timestamp was set on the original, yet the loaded one is positive, so the value comes
        // from the save itself.
        assertTrue(loaded.getTimestamp() > 0);
    }

    @Test
    void worldBorderBoundsAndShrinking() {
        Particle3 border = new World2(null, false).getWorldBorder();
        // A one-element array lets the anonymous listener record a value from inside its callback;
        // only scaleBy stores anything, the other callbacks ignore their calls.
        double[] told = new double[1];
        border.addOperation(new RenderOps() {
            public void scaleBy(Particle3 p, double size) { told[0] = size; }
            public void fadeTo(Particle3 p, double from, double to, long time) {}
            public void moveTo(Particle3 p, double x, double z) {}
            public void setColor(Particle3 p, int color) {}
            public void setLayer(Particle3 p, int layer) {}
            public void setDelay(Particle3 p, double delay) {}
            public void setWidth(Particle3 p, double width) {}
        });
        // Centre (100, 0) with size 20 puts each edge 10 from the centre, so x runs 90..110 and z
        // runs -10..10; the listener hears the new size 20 and the bounds read 90 and 10.
        border.moveTo(100, 0);
        border.setLimit(20);
        assertEquals(20, told[0]);
        assertEquals(90, border.getLowerBound());
        assertEquals(10, border.getUpperLimit());
        // z -10 on the edge counts as inside while x 110 on the edge counts as outside.
        assertTrue(border.overlaps(new Vec3(109, 64, -10)));
        assertFalse(border.overlaps(new Vec3(110, 64, 0)));
        // From x 115 the nearest edge, x 110, is 5 away; being outside the border makes the
        // distance negative.
        assertEquals(-5, border.computeDistance(115, 0));
        assertEquals(Mode.EQUAL, border.getMode());
        // fadeTo from 20 to 10 over 60000 sets the mode to BELOW for a shrinking border; the same
        // call with time 0 jumps to 10 at once and the mode returns to EQUAL.
        border.fadeTo(20, 10, 60000);
        assertEquals(Mode.BELOW, border.getMode());
        border.fadeTo(20, 10, 0);
        assertEquals(10, border.getProgress());
        assertEquals(Mode.EQUAL, border.getMode());
    }
    @Test
    void localDifficultyGrowsWithDifficultyTimeAndStay() {
        // Peaceful gives level 0 however old the world or chunk and however full the moon.
        assertEquals(0.0F, new TimeLevel(Difficulty.PEACEFUL, 2000000L, 4000000L, 1.0F).getLevel());
        TimeLevel fresh = new TimeLevel(Difficulty.EASY, 0L, 0L, 1.0F);
        // Easy with a fresh world and chunk gives just 0.75, and progress is 0.
        assertEquals(0.75F, fresh.getLevel(), 1.0E-6F);
        assertEquals(0.0F, fresh.getProgress());
        // Hard, old world, long-lived chunk, full moon: 3 * (1 + 1 + 0.25).
        TimeLevel late = new TimeLevel(Difficulty.HARD, 1512000L, 3600000L, 1.0F);
        assertEquals(6.75F, late.getLevel(), 1.0E-5F);
        // Progress is 0 at level 0.75 and 1 at 6.75, so it stays within 0..1 at both ends.
        assertEquals(1.0F, late.getProgress());
        // Easy halves the variable part: 1 * (0.75 + 0.75 * 0.5 / 2).
        assertEquals(0.9375F, new TimeLevel(Difficulty.EASY, 0L, 1800000L, 0.0F).getLevel(), 1.0E-6F);
    }

    @Test
    void seedsPlantACropThatGrowsOnWetFarmlandAndDriedFarmlandTurnsToDirt() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        Vec3 farm = new Vec3(0, 64, 0);
        world.setBlockState(farm, Blocks.FARMLAND.getDefaultState());
        world.setBlockState(new Vec3(3, 64, 0), Blocks.WATER.getDefaultState());
        ItemStack seeds = new ItemStack(Items.SEEDS, 2);
        // Seeds used on a side face of the farmland do nothing; the top-face use plants wheat
        // above it and uses one of the two seeds.
        assertFalse(Items.SEEDS.canPlace(seeds, player, world, farm, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertTrue(Items.SEEDS.canPlace(seeds, player, world, farm, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, seeds.count);
        Vec3 crop = farm.up();
        assertSame(Blocks.WHEAT, world.getBlockState(crop).getBlock());
        // Water four blocks away keeps the farmland wet; a wet field makes the crop grow to its last age.
        java.util.Random random = new java.util.Random(1L);
        // One random tick with water in reach sets the farmland's moisture, read through the
        // LAYERS property, to its highest value, 7.
        Blocks.FARMLAND.randomTick(world, farm, world.getBlockState(farm), random);
        assertEquals(7, world.getBlockState(farm).getValue(SnowLayerBlock.LAYERS));
        // 400 random ticks from a Random seeded with 1 take the wheat to age 7; the fixed seed
        // keeps the run repeatable.
        for (int i = 0; i < 400; ++i) {
            Blocks.WHEAT.randomTick(world, crop, world.getBlockState(crop), random);
        }
        assertEquals(7, world.getBlockState(crop).getValue(StructureHutPiece.AGE));
        // The grown wheat's createChild gives Items.EGG with the same random.
        assertSame(Items.EGG, Blocks.WHEAT.createChild(world.getBlockState(crop), random, 0));
        // Without water it dries step by step; with the crop on it, it stays farmland.
        world.setBlockState(new Vec3(3, 64, 0), Blocks.AIR.getDefaultState());
        // Ten ticks cover the seven steps from moisture 7 down to 0; ticks at 0 with the wheat
        // still standing leave the block farmland.
        for (int i = 0; i < 10; ++i) {
            Blocks.FARMLAND.randomTick(world, farm, world.getBlockState(farm), random);
        }
        assertEquals(0, world.getBlockState(farm).getValue(SnowLayerBlock.LAYERS));
        assertSame(Blocks.FARMLAND, world.getBlockState(farm).getBlock());
        // Dry and bare, it turns to dirt, and a crop is not kept on dirt.
        world.setBlockState(crop, Blocks.AIR.getDefaultState());
        // With no moisture and no crop, a single random tick turns the farmland to dirt.
        Blocks.FARMLAND.randomTick(world, farm, world.getBlockState(farm), random);
        assertSame(Blocks.DIRT, world.getBlockState(farm).getBlock());
        world.setBlockState(crop, Blocks.WHEAT.getDefaultState());
        // Wheat set on dirt is removed by its own random tick, leaving air.
        Blocks.WHEAT.randomTick(world, crop, world.getBlockState(crop), random);
        assertSame(Blocks.AIR, world.getBlockState(crop).getBlock());
    }

    @Test
    void pressedButtonPowersPrimesTntAndReleasesAfterItsDelay() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        Vec3 wall = new Vec3(0, 64, 0);
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        assertNotNull(Items.BOOK);
        // getByKey gives the item form of the stone button, whose canPlace does the placing.
        EntryRegistry5 buttonItem = EntryRegistry5.getByKey(Blocks.STONE_BUTTON);
        // Not against air: the block behind must be solid.
        assertFalse(buttonItem.canPlace(new ItemStack(buttonItem), player, world, new Vec3(5, 64, 5), Direction.NORTH, 0.5F, 0.5F, 0.0F));
        // The cell at (5,64,5) in the line above is air, so placing against it fails; against the
        // stone wall it succeeds and the button sits north of the wall, facing north.
        assertTrue(buttonItem.canPlace(new ItemStack(buttonItem), player, world, wall, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        Vec3 button = wall.north();
        assertEquals(Direction.NORTH, world.getBlockState(button).getValue(PaneBlock10.FACING));
        Vec3 tnt = button.east();
        world.setBlockState(tnt, Blocks.TNT.getDefaultState());
        world.setBlockState(tnt.down(), Blocks.STONE.getDefaultState());
        // onBlockPlaced is the use action: pressing returns true, sets CONNECTED, and the button
        // then gives 15 power on its west side.
        assertTrue(Blocks.STONE_BUTTON.onBlockPlaced(world, button, world.getBlockState(button), player, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertTrue((Boolean) world.getBlockState(button).getValue(PaneBlock10.CONNECTED));
        // The TNT east of the button sits on stone and is primed by this power during the press
        // itself, before any tick.
        assertEquals(15, world.getPowerTo(button, Direction.WEST));
        // The powered TNT beside it is primed: the block goes, a lit TNT entity takes its place.
        assertSame(Blocks.AIR, world.getBlockState(tnt).getBlock());
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof DriftEntity));
        // The press holds through 19 ticks and has let go after two more, at which point its power
        // is 0.
        for (int i = 0; i < 19; ++i) {
            world.tick();
        }
        assertTrue((Boolean) world.getBlockState(button).getValue(PaneBlock10.CONNECTED));
        world.tick();
        world.tick();
        assertFalse((Boolean) world.getBlockState(button).getValue(PaneBlock10.CONNECTED));
        assertEquals(0, world.getPowerTo(button, Direction.WEST));
        // The fuse burns down and the blast takes the button with it.
        for (int i = 0; i < 100; ++i) {
            world.tick();
        }
        // The 100 ticks run with no early stop; after them no lit TNT entity remains and the
        // button cell is air.
        assertFalse(world.entities.stream().anyMatch(e -> e instanceof DriftEntity));
        assertSame(Blocks.AIR, world.getBlockState(button).getBlock());
    }

    @Test
    void arrowStuckInAWoodenButtonKeepsItPressedUntilItIsGone() {
        World2 world = new World2(null, false);
        Vec3 wall = new Vec3(0, 64, 0);
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        Vec3 button = wall.north();
        world.setBlockState(button, Blocks.WOODEN_BUTTON.getDefaultState().withProperty(PaneBlock10.FACING, Direction.NORTH));
        // The arrow starts at z -4 at the button's height and is fired toward +z at speed 1.5 with
        // no spread, into the button at z -1.
        ClientSettingsWriter arrow = new ClientSettingsWriter(world, 0.5D, 64.4D, -4.0D);
        arrow.setHeading(0.0D, 0.0D, 1.0D, 1.5F, 0.0F);
        world.spawnEntity(arrow);
        // Ten ticks bring it into the button; it stays alive and the button reads pressed.
        for (int i = 0; i < 10; ++i) {
            world.tick();
        }
        assertTrue(arrow.isAlive());
        assertTrue((Boolean) world.getBlockState(button).getValue(PaneBlock10.CONNECTED));
        // After 40 more ticks, 50 in all, the button is still pressed while the arrow stays in it.
        for (int i = 0; i < 40; ++i) {
            world.tick();
        }
        assertTrue((Boolean) world.getBlockState(button).getValue(PaneBlock10.CONNECTED));
        // Once the arrow is removed, 35 ticks give the button time to check again, find nothing in
        // it and let go.
        arrow.remove();
        for (int i = 0; i < 35; ++i) {
            world.tick();
        }
        assertFalse((Boolean) world.getBlockState(button).getValue(PaneBlock10.CONNECTED));
    }

    @Test
    void aWebSlowsWhatFallsIntoItAndDropsString() {
        World2 world = floorWorld(true);
        Vec3 top = new Vec3(5, 70, 5);
        // The web at y 66 sits between the gravel at y 70 and the floorWorld stone at y 60, with
        // the chunks loaded so the gravel falls as an entity.
        world.setBlockState(new Vec3(5, 66, 5), Blocks.WEB.getDefaultState());
        world.setBlockState(top, Blocks.GRAVEL.getDefaultState());
        for (int i = 0; i < 20; ++i) {
            world.tick();
        }
        // Without the web the falling block lands on the floor within 20 ticks; caught, it is still on its way.
        assertFalse(world.entities.isEmpty());
        FlyingMob falling = (FlyingMob) world.entities.get(0);
        // The entity is still between y 65 and 67, in and around the web's cell, so the web has
        // slowed it.
        assertTrue(falling.posY < 67.0D && falling.posY > 65.0D);
        // Broken, the web drops string.
        assertSame(Items.STRING, Blocks.WEB.createChild(Blocks.WEB.getDefaultState(), world.random, 0));
    }

    @Test
    void cactusGrowsOnSandToThreeHighAndBreaksBesideASolidBlock() {
        World2 world = new World2(null, false);
        Vec3 base = new Vec3(0, 64, 0);
        world.setBlockState(base.down(), Blocks.SAND.getDefaultState());
        // Cactus needs sand below: base.east().up() has air under it while base stands on the
        // sand.
        assertFalse(Blocks.CACTUS.canPlaceAt(world, base.east().up()));
        assertTrue(Blocks.CACTUS.canPlaceAt(world, base));
        world.setBlockState(base, Blocks.CACTUS.getDefaultState());
        java.util.Random random = new java.util.Random(3L);
        // Each of the 100 rounds scans the column upward from the base over four cells; a cell
        // grown during a round can be ticked later in that same round.
        for (int i = 0; i < 100; ++i) {
            for (int y = 0; y < 4; ++y) {
                Vec3 pos = base.up(y);
                if (world.getBlockState(pos).getBlock() == Blocks.CACTUS) {
                    Blocks.CACTUS.randomTick(world, pos, world.getBlockState(pos), random);
                }
            }
        }
        // Each growth step takes sixteen ticks; the column stops at three.
        assertSame(Blocks.CACTUS, world.getBlockState(base.up(2)).getBlock());
        assertSame(Blocks.AIR, world.getBlockState(base.up(3)).getBlock());
        // Stone beside the top cactus breaks that cell at once; the cell below, with only air
        // beside it, stays.
        world.setBlockState(base.up(2).east(), Blocks.STONE.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(base.up(2)).getBlock());
        assertSame(Blocks.CACTUS, world.getBlockState(base.up()).getBlock());
    }

    @Test
    void blocksDropTheirOwnItemsWithFortuneCapped() {
        assertNotNull(Items.BOOK);
        Vec3 pos = new Vec3(0, 64, 0);
        // Each round uses a fresh world, so the entity list holds only that round's drops.
        for (int round = 0; round < 20; ++round) {
            World2 world = new World2(null, false);
            // spawnParticles with chance 1.0 is the drop call and its last argument is the
            // fortune: glowstone with fortune 3 must give 2..4 dust and melon with fortune 10 3..9
            // slices, so both counts are capped.
            Blocks.GLOWSTONE.spawnParticles(world, pos, Blocks.GLOWSTONE.getDefaultState(), 1.0F, 3);
            Blocks.MELON.spawnParticles(world, pos, Blocks.MELON.getDefaultState(), 1.0F, 10);
            int dust = 0;
            int slices = 0;
            for (Object e : world.entities) {
                // Every entity is taken as a dropped item, so the drop calls must spawn nothing
                // else.
                EntryRegistry5 item = ((ConfigApplier) e).getItem().getItem();
                dust += item == Items.GLOWSTONE_DUST ? 1 : 0;
                slices += item == Items.MELON_SLICE ? 1 : 0;
            }
            assertTrue(dust >= 2 && dust <= 4, "glowstone: " + dust);
            assertTrue(slices >= 3 && slices <= 9, "melon: " + slices);
        }
        // pickRandom(fortune, random) gives the drop count: the bookshelf gives 3 even with
        // fortune 5, and clay gives 4 with fortune 0.
        assertEquals(3, Blocks.BOOKSHELF.pickRandom(5, new java.util.Random()));
        assertSame(Items.BOOK, Blocks.BOOKSHELF.createChild(Blocks.BOOKSHELF.getDefaultState(), new java.util.Random(), 0));
        assertEquals(4, Blocks.CLAY.pickRandom(0, new java.util.Random()));
        for (int i = 0; i < 20; ++i) {
            // With fortune 10 over seeds 0..19, the light block's count stays within 2..5.
            int crystals = Blocks.LIGHT_BLOCK.pickRandom(10, new java.util.Random(i));
            assertTrue(crystals >= 2 && crystals <= 5, "light block: " + crystals);
        }
        // A potato plants the potato crop on farmland; a grown one gives potatoes back.
        World2 world = new World2(null, false);
        world.setBlockState(pos, Blocks.FARMLAND.getDefaultState());
        assertTrue(Items.POTATO.canPlace(new ItemStack(Items.POTATO), new ClientPlayer(world, "p"), world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.POTATOES, world.getBlockState(pos.up()).getBlock());
        // Meta 7 is the grown potato state, and it drops potatoes.
        assertSame(Items.POTATO, Blocks.POTATOES.createChild(Blocks.POTATOES.getStateFromMeta(7), new java.util.Random(), 0));
    }

    @Test
    void aMobLandingHardOnFarmlandTramplesItToDirt() {
        World2 world = new World2(null, false);
        Vec3 farm = new Vec3(0, 64, 0);
        world.setBlockState(farm, Blocks.FARMLAND.getDefaultState());
        PassiveCreature2 cow = new PassiveCreature2(world);
        // Moving down one block from y 65.5 lands on the farmland's top at 65; a fall distance of
        // 0.4 is too soft to trample it.
        cow.setPosition(0.5D, 65.5D, 0.5D);
        world.spawnEntity(cow);
        cow.fallDistance = 0.4F;
        cow.move(0.0D, -1.0D, 0.0D);
        assertSame(Blocks.FARMLAND, world.getBlockState(farm).getBlock());
        cow.setPosition(0.5D, 65.5D, 0.5D);
        // The same landing with a fall distance of 3 turns the farmland to dirt.
        cow.fallDistance = 3.0F;
        cow.move(0.0D, -1.0D, 0.0D);
        assertSame(Blocks.DIRT, world.getBlockState(farm).getBlock());
    }

    @Test
    void aMobFallingOnTheBouncyBlockBouncesUnhurtUnlessItSneaks() {
        World2 world = new World2(null, false);
        Vec3 pad = new Vec3(0, 64, 0);
        world.setBlockState(pad, Blocks.BOUNCY_BLOCK.getDefaultState());
        PassiveCreature2 cow = new PassiveCreature2(world);
        world.spawnEntity(cow);
        float health = cow.getHealth();
        cow.setPosition(0.5D, 65.5D, 0.5D);
        cow.fallDistance = 10.0F;
        // A fall of 10 with motionY -1: landing on the pad turns the speed round to exactly +1,
        // and health is unchanged.
        cow.motionY = -1.0D;
        cow.move(0.0D, -1.0D, 0.0D);
        // Landing turns the fall back upward and the fall hurts nothing.
        assertEquals(1.0D, cow.motionY, 1.0E-9D);
        assertEquals(health, cow.getHealth());
        // A sneaking mob lands as on any block: it stops and takes the fall.
        cow.setSneaking(true);
        // Sneaking, the same drop stops the cow with motionY 0 and takes health from it.
        cow.setPosition(0.5D, 65.5D, 0.5D);
        cow.fallDistance = 10.0F;
        cow.motionY = -1.0D;
        cow.move(0.0D, -1.0D, 0.0D);
        assertEquals(0.0D, cow.motionY, 1.0E-9D);
        assertTrue(cow.getHealth() < health);
    }

    @Test
    void stairsPassWalkingClicksAndBreaksOnToTheirModelBlock() {
        World2 world = new World2(null, false);
        java.util.List<String> heard = new java.util.ArrayList<>();
        // The model records which of its callbacks run: attachPart is walking on it, applyOffset a
        // click and onVisit being broken; alwaysTrue returning false is what lets a look pass
        // through it.
        Box model = new Box(Material.SOLID) {
            public void attachPart(World2 w, Vec3 p, AbstractAnimatedWidget e) { heard.add("walk"); }
            public void applyOffset(World2 w, Vec3 p, AbstractHighlightWidget h) { heard.add("click"); }
            public void onVisit(World2 w, Vec3 p, KeyedStore s) { heard.add("broken"); }
            public boolean alwaysTrue() { return false; }
        };
        // stairs wraps cobblestone and over wraps the recording model; each passes the three calls
        // on to its model in the order given.
        Box stairs = new BlockBehaviorBase(Blocks.COBBLESTONE.getDefaultState()) {};
        Box over = new BlockBehaviorBase(model.getDefaultState()) {};
        over.attachPart(world, Vec3.ZERO, null);
        over.applyOffset(world, Vec3.ZERO, null);
        over.onVisit(world, Vec3.ZERO, null);
        assertEquals(java.util.Arrays.asList("walk", "click", "broken"), heard);
        // A model a look passes through makes its stairs passed through as well.
        assertFalse(over.shouldProcess(null, false));
        assertTrue(stairs.shouldProcess(null, false));
        // A look down stops on stone stairs.
        Vec3 pos = new Vec3(0, 64, 0);
        world.setBlockState(pos, Blocks.STONE_STAIRS.getDefaultState());
        // checkSegment traces from y 66 down to y 63 through the stairs at y 64; the hit's
        // getSettings is the stairs' position.
        Payload hit = world.checkSegment(new Vec32(0.5D, 66.0D, 0.5D), new Vec32(0.5D, 63.0D, 0.5D), false, false, false);
        assertNotNull(hit);
        assertEquals(pos, hit.getSettings());
    }

    @Test
    void snowLayersStandOnSolidGroundCollideALayerLowerDropSnowballsAndMeltInBlockLight() {
        World2 world = new World2(null, false);
        Box snow = Blocks.SNOW_LAYER;
        Vec3 ground = new Vec3(0, 64, 0);
        Vec3 pos = ground.up();
        world.setBlockState(ground, Blocks.STONE.getDefaultState());
        // Snow stands on the stone at pos but not one cell higher, where only air is below.
        assertTrue(snow.canPlaceAt(world, pos));
        assertFalse(snow.canPlaceAt(world, pos.up()));
        // Meta 2 is three layers: the count is the meta plus one.
        KeyedStore three = snow.getStateFromMeta(2);
        world.setBlockState(pos, three);
        assertEquals(3, (int) (Integer) three.get(PaneBlock8.COUNT));
        assertEquals(2, snow.getMetaFromState(three));
        // Three layers collide at 65.25: 0.25 is two eighths, one layer under the three shown.
        assertEquals(65.25D, snow.getCollisionBox(world, pos, three).maxY, 1.0E-6D);
        // Seven layers carry another layer; fewer do not.
        world.setBlockState(pos, snow.getStateFromMeta(6));
        // Meta 6, seven layers, carries another layer on top; the three-layer state put back below
        // would not.
        assertTrue(snow.canPlaceAt(world, pos.up()));
        world.setBlockState(pos, three);
        // A player breaking it gets one snowball more than its layers.
        ClientPlayer player = new ClientPlayer(world, "p");
        // The cell is cleared first, as in a break, then refreshLayer runs the player's drop for
        // the three-layer state: four snowballs, the last entity spawned.
        world.setAir(pos);
        snow.refreshLayer(world, player, pos, three, null);
        ConfigApplier drop = (ConfigApplier) world.entities.get(world.entities.size() - 1);
        assertSame(Items.SNOWBALL, drop.getItem().getItem());
        assertEquals(4, drop.getItem().count);
        // Bright block light melts it; losing its ground takes it away.
        world.setBlockState(pos, three);
        // In darkness the seeded melt check leaves the snow; with the light block one cell east,
        // the same check turns it to air.
        snow.reset(world, pos, three, new java.util.Random(1L));
        assertSame(snow, world.getBlockState(pos).getBlock());
        world.setBlockState(pos.add(1, 0, 0), Blocks.LIGHT_BLOCK.getDefaultState());
        snow.reset(world, pos, three, new java.util.Random(1L));
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
        world.setBlockState(pos, three);
        // Taking away the stone under it removes the snow at once, without a tick.
        world.setBlockState(ground, Blocks.AIR.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
    }

    @Test
    void theServerBreaksADugBlockWhenTheDigEndsAndDropsWhatTheBlockGives(@org.junit.jupiter.api.io.TempDir java.io.File dir) {
        // The anonymous server loads no worlds and always reports ready, so a ServerPlayHandler
        // can be built over it with only the temporary directory behind it.
        ServerThread server = new ServerThread(dir, "A dug world") {
            protected void loadAllWorlds() {}

            public boolean isReady() {
                return true;
            }
        };
        World2 world = new World2(null, false);
        // The snow, meta 1 or two layers, sits on stone at y 4, and a DEFAULT block stands two
        // cells above it.
        Vec3 pos = new Vec3(0, 5, 0);
        world.setBlockState(pos.down(), Blocks.STONE.getDefaultState());
        world.setBlockState(pos, Blocks.SNOW_LAYER.getStateFromMeta(1));
        world.setBlockState(pos.up(2), Blocks.DEFAULT.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        // The player stands two blocks off on x and z from the snow at pos.
        player.setPosition(2.5D, 5.0D, 2.5D);
        player.connection = new ServerPlayHandler(server, new ClientPlayTest.Recording(), player);
        // A FIRST dig packet starts the dig and leaves the block; a THIRD packet ends it and
        // breaks the block.
        player.connection.visit(new StatePacket(ConnectionState2.FIRST, pos, Direction.UP));
        assertSame(Blocks.SNOW_LAYER, world.getBlockState(pos).getBlock());
        player.connection.visit(new StatePacket(ConnectionState2.THIRD, pos, Direction.UP));
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
        ConfigApplier drop = (ConfigApplier) world.entities.get(world.entities.size() - 1);
        assertSame(Items.SNOWBALL, drop.getItem().getItem());
        // Two layers drop three snowballs, layers plus one, as in the snow test.
        assertEquals(3, drop.getItem().count);
        // An unbreakable block stays.
        player.connection.visit(new StatePacket(ConnectionState2.THIRD, pos.up(2), Direction.UP));
        assertSame(Blocks.DEFAULT, world.getBlockState(pos.up(2)).getBlock());
    }

    @Test
    void aHungryPlayerEatsTheCakeASliceAtATimeUntilItIsGone() {
        World2 world = new World2(null, false);
        Box cake = Blocks.CAKE;
        Vec3 pos = new Vec3(0, 65, 0);
        // Over air the cake cannot be placed; stone below makes the same cell valid.
        assertFalse(cake.canPlaceAt(world, pos));
        world.setBlockState(pos.down(), Blocks.STONE.getDefaultState());
        assertTrue(cake.canPlaceAt(world, pos));
        world.setBlockState(pos, cake.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        // A fed player takes nothing, though the use is taken.
        assertTrue(cake.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(0, world.getBlockState(pos).get(PaneBlock.AGE));
        // Capacity 4 makes the player hungry; the first slice raises it to 6.
        player.getEmitters().setCapacity(4);
        // A hit eats a slice too; each slice feeds and narrows the cake from its west side.
        cake.applyOffset(world, pos, player);
        assertEquals(1, world.getBlockState(pos).get(PaneBlock.AGE));
        assertEquals(6, player.getEmitters().getCapacity());
        // 0.1875 is 3/16, where the box begins on x after one slice.
        assertEquals(0.1875D, cake.getCollisionBox(world, pos, world.getBlockState(pos)).minX, 1.0E-6D);
        assertEquals(12, cake.getComparatorLevel(world, pos));
        // Six more uses eat the remaining slices and the block is gone; each use must have eaten,
        // or the cake would still stand.
        for (int i = 0; i < 6; ++i) {
            cake.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 0.5F, 0.5F);
        }
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
        // Losing the ground under it takes it away.
        world.setBlockState(pos, cake.getDefaultState());
        world.setBlockState(pos.down(), Blocks.AIR.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
    }

    @Test
    void chestAndRecordPlayerKeepTheirItemsThroughSaveAndLoad() {
        // Reading Blocks.STONE runs the Blocks class's static initialization before items and tile
        // entities are used.
        assertNotNull(Blocks.STONE);
        ChestInventory chest = new ChestInventory();
        chest.setPos(new Vec3(1, 64, 2));
        ItemStack big = new ItemStack(Items.BOOK, 70, 0);
        // The chest has 27 slots, 0..26; slot 3 gets 70 books and slot 26 five.
        chest.set(3, big);
        // An over-full stack is cut to 64 in place.
        assertEquals(64, big.count);
        chest.set(26, new ItemStack(Items.BOOK, 5, 0));
        // getStack(slot, n) splits n items off the slot and returns them, leaving 3 of the 5.
        ItemStack taken = chest.getStack(26, 2);
        assertEquals(2, taken.count);
        assertEquals(3, chest.getStack(26).count);
        // An empty custom name counts as no name, so isEnabled is false; the later name box is
        // written and reloaded.
        chest.setCustomName("");
        assertFalse(chest.isEnabled());
        chest.setCustomName("box");
        NbtCompound tag = new NbtCompound();
        // createAndLoad rebuilds a ChestInventory from the written tag, with position, slots and
        // name.
        chest.writeNbt(tag);
        TileEntity loaded = TileEntity.createAndLoad(tag);
        assertTrue(loaded instanceof ChestInventory);
        ChestInventory copy = (ChestInventory) loaded;
        assertEquals(new Vec3(1, 64, 2), copy.getPos());
        assertEquals(64, copy.getStack(3).count);
        assertSame(Items.BOOK, copy.getStack(3).getItem());
        assertEquals(3, copy.getStack(26).count);
        // A slot never set loads as null rather than an empty stack.
        assertNull(copy.getStack(0));
        assertEquals("box", copy.getName());
        // trimToSize on the copy leaves slot 3 empty.
        copy.trimToSize();
        assertNull(copy.getStack(3));
        // The record player keeps its record; empty, it writes nothing for it.
        SlotStackHandler player = new SlotStackHandler();
        NbtCompound empty = new NbtCompound();
        player.writeNbt(empty);
        assertNull(((SlotStackHandler) TileEntity.createAndLoad(empty)).getStack());
        player.setStack(new ItemStack(Items.BOOK, 1, 0));
        NbtCompound full = new NbtCompound();
        player.writeNbt(full);
        assertSame(Items.BOOK, ((SlotStackHandler) TileEntity.createAndLoad(full)).getStack().getItem());
    }

    @Test
    void spawnerBlockSpawnsItsMobsOnlyWhileAPlayerIsNearAndKeepsItsMobThroughSaveAndLoad() {
        World2 world = floorWorld(true);
        // A 17 by 17 grass floor at y 63 round the spawner gives the spawned sheep ground to stand
        // on.
        for (int x = -8; x <= 8; ++x) {
            for (int z = -8; z <= 8; ++z) {
                world.setBlockState(new Vec3(x, 63, z), Blocks.GRASS.getDefaultState());
            }
        }
        Vec3 pos = new Vec3(0, 64, 0);
        world.setBlockState(pos, Blocks.SPAWNER.getDefaultState());
        SessionHandler spawner = (SessionHandler) world.getTileEntity(pos);
        spawner.getHelper().setEntityType("Sheep");
        // With no player in the world, 40 ticks spawn no sheep inside the 40-wide box.
        for (int i = 0; i < 40; ++i) {
            world.tick();
        }
        assertTrue(world.getEntities(Sheep.class, new BoundingBox(-20, 0, -20, 20, 255, 20)).isEmpty());
        ClientPlayer player = new ClientPlayer(world, "p");
        // A player three blocks off on x and z sets it going; after 40 ticks between 1 and 4 sheep
        // must be there.
        player.setPosition(3.0D, 64.0D, 3.0D);
        world.spawnEntity(player);
        for (int i = 0; i < 40; ++i) {
            world.tick();
        }
        int sheep = world.getEntities(Sheep.class, new BoundingBox(-20, 0, -20, 20, 255, 20)).size();
        assertTrue(sheep > 0 && sheep <= 4, "spawned " + sheep);
        NbtCompound tag = new NbtCompound();
        // The entity type written by the spawner comes back through createAndLoad.
        spawner.writeNbt(tag);
        SessionHandler copy = (SessionHandler) TileEntity.createAndLoad(tag);
        assertEquals("Sheep", copy.getHelper().getEntityType());
    }

    @Test
    void planksKeepTheirWoodTypeInMetaAndDropIt() {
        Box planks = Blocks.PLANKS;
        // WoodType's meta is the block meta, the drop's capacity and a round trip through the
        // state id, and the default state holds WoodType.DEFAULT.
        KeyedStore red = planks.getStateFromMeta(WoodType.RED.getMeta());
        assertSame(WoodType.RED, red.get(ItemTypeRegistry.MATERIAL_TYPES));
        assertEquals(WoodType.RED.getMeta(), planks.getMetaFromState(red));
        assertSame(red, Box.getStateById(Box.getStateId(red)));
        assertEquals(WoodType.RED.getMeta(), planks.getCapacity(red));
        assertSame(WoodType.DEFAULT, planks.getDefaultState().get(ItemTypeRegistry.MATERIAL_TYPES));
    }

    @Test
    void torchStandsOnSolidTopsOrWallsFacesAwayFromItsSupportAndFallsWithIt() {
        World2 world = new World2(null, false);
        Box torch = Blocks.TORCH;
        Vec3 pos = new Vec3(0, 65, 0);
        assertFalse(torch.canPlaceAt(world, pos));
        // Stone west of pos gives the torch a wall to hang on even with nothing below.
        world.setBlockState(pos.west(), Blocks.STONE.getDefaultState());
        assertTrue(torch.canPlaceAt(world, pos));
        // Clicked on the top of nothing, it turns to the wall that holds it.
        KeyedStore placed = torch.getStateForPlacement(world, pos, Direction.UP, 0, 0, 0, 0, null);
        // Clicked on a top face with nothing under it, the torch turns to face east, away from the
        // wall west of it.
        assertEquals(Direction.EAST, placed.get(FenceBlock3.SENTINEL_SET));
        // The placed facing round trips through meta to the very same state.
        assertSame(placed, torch.getStateFromMeta(torch.getMetaFromState(placed)));
        world.setBlockState(pos, placed);
        // Removing the wall removes the torch in the same call.
        world.setBlockState(pos.west(), Blocks.AIR.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
        // Upright on glass; never on the underside of a block.
        world.setBlockState(pos.down(), Blocks.GLASS.getDefaultState());
        // Glass below counts as a top to stand on, so the same top-face click now gives UP.
        assertEquals(Direction.UP, torch.getStateForPlacement(world, pos, Direction.UP, 0, 0, 0, 0, null).get(FenceBlock3.SENTINEL_SET));
        // DOWN is not among the property's values, so no torch state can hang from an underside.
        assertFalse(FenceBlock3.SENTINEL_SET.getValues().contains(Direction.DOWN));
    }

    @Test
    void vineNeedsASolidSideAndGoesWhenItsSupportGoes() {
        World2 world = floorWorld(false);
        // south is the cell south of the floorWorld stone, with no chunks loaded round it.
        Vec3 stone = new Vec3(5, 60, 5);
        Vec3 south = stone.south();
        Box vine = Blocks.VINE;
        // Only the face of a solid block holds a vine; the open side above the stone does not.
        assertTrue(vine.canConnectTo(world, south, Direction.SOUTH));
        // The two faces queried at that cell give opposite answers, showing the direction decides
        // which neighbour must be solid.
        assertFalse(vine.canConnectTo(world, south, Direction.NORTH));
        KeyedStore placed = vine.getStateForPlacement(world, south, Direction.SOUTH, 0, 0, 0, 0, null);
        // Blocks.LOG_SOUTH is the meta a vine placed on the south face writes, and reading that
        // meta gives the same state back.
        assertEquals(Blocks.LOG_SOUTH, vine.getMetaFromState(placed));
        assertSame(placed, vine.getStateFromMeta(Blocks.LOG_SOUTH));
        world.setBlockState(south, placed);
        // setAir on its stone removes the vine as well.
        world.setAir(stone);
        assertSame(Blocks.AIR, world.getBlockState(south).getBlock());
    }

    @Test
    void chestsPlacedSideBySideFaceAlikeOpenAsOneDoubleWindowRefuseAThirdAndDropTheirItems() {
        World2 world = floorWorld(false);
        Vec3 stone = new Vec3(5, 60, 5);
        world.setBlockState(stone.east(), Blocks.STONE.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        // The chest window is opened through the player's connection; this one records what would
        // be sent, with no server behind it.
        player.connection = new ServerPlayHandler(null, new ClientPlayTest.Recording(), player);
        EntryRegistry5 item = EntryRegistry5.getByKey(Blocks.CHEST);
        // Two chest items used on the top faces of the stone and the stone east of it place two
        // chests side by side at y 61.
        assertTrue(item.canPlace(new ItemStack(item), player, world, stone, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(item.canPlace(new ItemStack(item), player, world, stone.east(), Direction.UP, 0.5F, 1.0F, 0.5F));
        Vec3 west = stone.up();
        Vec3 east = west.east();
        // Placed by a player looking south, both halves look back north.
        assertEquals(Direction.NORTH, world.getBlockState(west).get(ConnectingBarBlock.CONNECTABLE));
        assertEquals(Direction.NORTH, world.getBlockState(east).get(ConnectingBarBlock.CONNECTABLE));
        // A third chest west of the pair is refused.
        assertFalse(Blocks.CHEST.canPlaceAt(world, west.west()));
        ((ChestInventory) world.getTileEntity(east)).set(0, new ItemStack(Items.BOOK, 3, 0));
        // Used from either half, the window shows the west half first, then the player's 36 slots.
        assertTrue(Blocks.CHEST.onBlockPlaced(world, east, world.getBlockState(east), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        // The double window has 54 chest slots then the player's 36; the west half comes first, so
        // slot 27 is the east half's slot 0, holding the three books.
        assertEquals(54 + 36, player.openContainer.slots.size());
        assertEquals(3, player.openContainer.getSlot(27).getStack().count);
        // Breaking the east half drops its one stack as a single item entity.
        world.setAir(east);
        assertEquals(1, world.getEntities(ConfigApplier.class, new BoundingBox(0, 0, 0, 10, 70, 10)).size());
    }

    @Test
    void anEnderChestOpensThePlayersOwnSlotsUnlessCoveredAndThePlayerKeepsThem() {
        World2 world = new World2(null, false);
        Vec3 first = new Vec3(0, 65, 0);
        Vec3 second = new Vec3(4, 65, 0);
        world.setBlockState(first, Blocks.ENDER_CHEST.getDefaultState());
        world.setBlockState(second, Blocks.ENDER_CHEST.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        // The player stands between the two ender chests, at x 2 on the line from x 0 to x 4.
        player.setPosition(2.0D, 65.0D, 0.5D);
        player.connection = new ServerPlayHandler(null, new ClientPlayTest.Recording(), player);
        // The player's own slot 2 holds four books, and the window opened at the second chest
        // shows them at slot 2, before the player's 36 slots.
        player.getPalette().set(2, new ItemStack(Items.BOOK, 4, 0));
        assertTrue(Blocks.ENDER_CHEST.onBlockPlaced(world, second, world.getBlockState(second), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(27 + 36, player.openContainer.slots.size());
        assertEquals(4, player.openContainer.getSlot(2).getStack().count);
        // The tile entity of the chest that opened reads mode 1.
        assertEquals(1, ((FlyingCreature) world.getTileEntity(second)).mode);
        // A solid block on top keeps it shut.
        BlockSlider open = player.openContainer;
        world.setBlockState(first.up(), Blocks.STONE.getDefaultState());
        assertTrue(Blocks.ENDER_CHEST.onBlockPlaced(world, first, world.getBlockState(first), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        // The blocked use still returns true, and the window from the other chest stays the open
        // one.
        assertSame(open, player.openContainer);
        NbtCompound tag = new NbtCompound();
        // The ender slots are written with the player: a new player reading the tag has the four
        // books back.
        player.writeNbt(tag);
        ClientPlayer loaded = new ClientPlayer(world, "p");
        loaded.readNbt(tag);
        assertEquals(4, loaded.getPalette().getStack(2).count);
    }

    @Test
    void aMushroomStaysOnlyOnAFullBlockInTheDarkAndSpreadsThereUpToFiveNearby() {
        World2 world = new World2(null, false);
        // a closed stone room 5x3x5 inside, floor at y 40
        for (int x = -3; x <= 3; ++x) {
            for (int y = 40; y <= 44; ++y) {
                for (int z = -3; z <= 3; ++z) {
                    if (x == -3 || x == 3 || z == -3 || z == 3 || y == 40 || y == 44) {
                        world.setBlockState(new Vec3(x, y, z), Blocks.STONE.getDefaultState());
                    }
                }
            }
        }
        // pos stands on the stone floor inside the dark room; above the roof at y 45 the mushroom
        // is refused.
        Vec3 pos = new Vec3(0, 41, 0);
        assertTrue(Blocks.MUSHROOM.canPlaceAt(world, pos));
        assertFalse(Blocks.MUSHROOM.canPlaceAt(world, new Vec3(0, 45, 0)));
        world.setBlockState(pos, Blocks.MUSHROOM.getDefaultState());
        java.util.Random random = new java.util.Random(3);
        // 3000 seeded spread attempts from the one mushroom; afterwards the room's inside must
        // hold exactly five, each directly on stone.
        for (int i = 0; i < 3000; ++i) {
            Blocks.MUSHROOM.reset(world, pos, world.getBlockState(pos), random);
        }
        int count = 0;
        // spanRange walks every position from (-2,41,-2) to (2,43,2), the room's whole inside of 5
        // × 3 × 5 cells.
        for (Object p : Vec3.spanRange(new Vec3(-2, 41, -2), new Vec3(2, 43, 2))) {
            if (world.getBlockState((Vec3) p).getBlock() == Blocks.MUSHROOM) {
                ++count;
                assertSame(Blocks.STONE, world.getBlockState(((Vec3) p).down()).getBlock());
            }
        }
        assertEquals(5, count);
    }

    @Test
    void stainedGlassPlacedFromItsColouredItemHidesItsFaceOnlyAgainstGlassOfItsColour() {
        World2 world = floorWorld(false);
        Vec3 stone = new Vec3(5, 60, 5);
        Box glass = Blocks.STAINED_GLASS;
        EntryRegistry5 item = EntryRegistry5.getByKey(glass);
        java.util.List listed = new java.util.ArrayList();
        // addPlacement lists one stack per dye colour, 16 in all.
        glass.addPlacement(item, null, listed);
        assertEquals(16, listed.size());
        ClientPlayer player = new ClientPlayer(world, "p");
        // A stack whose meta is red's places red glass on top of the stone.
        assertTrue(item.canPlace(new ItemStack(item, 1, DyeColor.RED.getMeta()), player, world, stone, Direction.UP, 0.5F, 1.0F, 0.5F));
        Vec3 pos = stone.up();
        KeyedStore red = world.getBlockState(pos);
        assertSame(DyeColor.RED, red.get(VariantChooser.VARIANTS));
        assertSame(DyeColor.RED.getMapColor(), glass.encodeColor(red));
        world.setBlockState(pos.east(), red);
        // Against red glass its east face is hidden; once the neighbour is blue it is drawn again.
        assertFalse(glass.shouldSideBeRendered(world, pos.east(), Direction.EAST));
        world.setBlockState(pos.east(), glass.getStateFromMeta(DyeColor.BLUE.getMeta()));
        assertTrue(glass.shouldSideBeRendered(world, pos.east(), Direction.EAST));
        // Stained glass drops nothing: pickRandom gives 0.
        assertEquals(0, glass.pickRandom(0, world.random));
    }

    @Test
    void aShrubPlantedFromItsItemOnGrassGrowsToItsLastStageAndThenDropsMore() {
        World2 world = new World2(null, false);
        Vec3 grass = new Vec3(0, 64, 0);
        world.setBlockState(grass, Blocks.GRASS.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        assertTrue(Items.SHRUB.canPlace(new ItemStack(Items.SHRUB), player, world, grass, Direction.UP, 0.5F, 1.0F, 0.5F));
        Vec3 pos = grass.up();
        assertSame(Blocks.SHRUB, world.getBlockState(pos).getBlock());
        // unripe it gives back its one item
        Blocks.SHRUB.spawnParticles(world, pos, world.getBlockState(pos), 1.0F, 0);
        // Unripe, the drop call gives exactly one item entity.
        assertEquals(1, world.getEntities(ConfigApplier.class, new BoundingBox(-2, 60, -2, 2, 70, 2)).size());
        java.util.Random random = new java.util.Random(5);
        // 200 seeded resets take the shrub to its last age, 3.
        for (int i = 0; i < 200; ++i) {
            Blocks.SHRUB.reset(world, pos, world.getBlockState(pos), random);
        }
        assertEquals(3, world.getBlockState(pos).get(ShrubGenerator.AGE));
        Blocks.SHRUB.spawnParticles(world, pos, world.getBlockState(pos), 1.0F, 0);
        // One is taken off the count for the unripe drop still lying there; ripe, the shrub gives
        // 2..4 items.
        int items = world.getEntities(ConfigApplier.class, new BoundingBox(-2, 60, -2, 2, 70, 2)).size() - 1;
        assertTrue(items >= 2 && items <= 4, "dropped " + items);
        // off grass it does not stay
        world.setBlockState(grass, Blocks.STONE.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
    }

    @Test
    void aNoteBlockPlaysItsNextNoteWhenUsedAndWhenPoweredButNotUnderABlock() {
        World2 world = new World2(null, false);
        // The listener below fills this list with the pitch of each matching sound.
        java.util.List<Float> pitches = new java.util.ArrayList<>();
        // Only drawText calls whose text starts with the decoded prefix are recorded, by pitch;
        // every other callback ignores its call.
        world.addListener(new RenderSink() {
            public void begin(Vec3 pos) { }
            public void end(Vec3 pos) { }
            public void fillBox(int x1, int y1, int z1, int x2, int y2, int z2) { }
            public void drawText(String text, double x, double y, double z, float volume, float pitch) { if (text.startsWith(StringDecoder.decode("MDc3YzI4Mzg3MThiZmY0ZGRlMWVmMGQwYjliMjQxZjc0SOSC"))) pitches.add(pitch); }
            public void drawLabel(AbstractHighlightWidget w, String text, double x, double y, double z, float scale, float alpha) { }
            public void drawShape(int type, boolean force, double x, double y, double z, double dx, double dy, double dz, int... extra) { }
            public void enterEntity(AbstractAnimatedWidget entity) { }
            public void exitEntity(AbstractAnimatedWidget entity) { }
            public void drawStringAt(String text, Vec3 pos) { }
            public void drawPoint(int id, Vec3 pos, int data) { }
            public void drawItem(AbstractHighlightWidget w, int id, Vec3 pos, int data) { }
            public void drawArrow(int id, Vec3 pos, int data) { }
        });
        Vec3 pos = new Vec3(0, 65, 0);
        world.setBlockState(pos.down(), Blocks.STONE.getDefaultState());
        world.setBlockState(pos, Blocks.NOTE_BLOCK.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        // Each use returns true and plays one note, so twelve uses record twelve pitches.
        for (int i = 0; i < 12; ++i) {
            assertTrue(Blocks.NOTE_BLOCK.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        }
        // the twelfth use plays the middle note, pitch 1
        assertEquals(12, pitches.size());
        assertEquals(1.0F, pitches.get(11), 1.0E-6F);
        // a pressed button beside it plays the same note again
        Vec3 wall = pos.east().east();
        // The wall two cells east leaves one cell between it and the note block; the button put on
        // the wall's west face fills that cell.
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        EntryRegistry5 buttonItem = EntryRegistry5.getByKey(Blocks.STONE_BUTTON);
        assertTrue(buttonItem.canPlace(new ItemStack(buttonItem), player, world, wall, Direction.WEST, 0.0F, 0.5F, 0.5F));
        // Pressing the button powers the note block, which plays once more and sets triggered on
        // its tile entity.
        Blocks.STONE_BUTTON.onBlockPlaced(world, pos.east(), world.getBlockState(pos.east()), player, Direction.WEST, 0.0F, 0.5F, 0.5F);
        assertEquals(13, pitches.size());
        assertTrue(((StateCycler) world.getTileEntity(pos)).triggered);
        // a block on top mutes it
        world.setBlockState(pos.up(), Blocks.STONE.getDefaultState());
        Blocks.NOTE_BLOCK.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F);
        assertEquals(13, pitches.size());
    }

    @Test
    void railsJoinTheirNeighboursCurveRiseToAHigherRailAndDropWithoutSupport() {
        // Reading Items.BOOK initializes the items before the rail items are looked up.
        assertNotNull(Items.BOOK);
        World2 world = new World2(null, false);
        // A 5 by 5 stone floor at y 64 holds every rail at y 65.
        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                world.setBlockState(new Vec3(x, 64, z), Blocks.STONE.getDefaultState());
            }
        }
        ClientPlayer player = new ClientPlayer(world, "p");
        EntryRegistry5 item = EntryRegistry5.getByKey(Blocks.RAIL);
        Vec3 a = new Vec3(0, 65, 0);
        // Two rails placed side by side along x both read Mode3.NORTH.
        assertTrue(item.canPlace(new ItemStack(item), player, world, a.down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(item.canPlace(new ItemStack(item), player, world, a.east().down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(Mode3.NORTH, world.getBlockState(a).get(StructureStartProvider.KEY));
        assertEquals(Mode3.NORTH, world.getBlockState(a.east()).get(StructureStartProvider.KEY));
        // a rail south of the first turns it into a curve, keeping its east end
        assertTrue(item.canPlace(new ItemStack(item), player, world, a.south().down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        // The third rail, south of the first, reads SOUTH, and the first becomes FIRST_EXCLUDED,
        // the curve between its east and south neighbours.
        assertEquals(Mode3.SOUTH, world.getBlockState(a.south()).get(StructureStartProvider.KEY));
        assertEquals(Mode3.FIRST_EXCLUDED, world.getBlockState(a).get(StructureStartProvider.KEY));
        // the east rail rises towards a rail a block higher on its east
        world.setBlockState(a.east().east(), Blocks.STONE.getDefaultState());
        // Stone at a.east().east() raises the rail placed on it to y 66; the east rail is then
        // removed and placed again so it forms against that higher rail.
        assertTrue(item.canPlace(new ItemStack(item), player, world, a.east().east(), Direction.UP, 0.5F, 1.0F, 0.5F));
        world.setAir(a.east());
        assertTrue(item.canPlace(new ItemStack(item), player, world, a.east().down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(Mode3.EAST, world.getBlockState(a.east()).get(StructureStartProvider.KEY));
        // a powered rail never curves; a rail losing its floor drops
        EntryRegistry5 powered = EntryRegistry5.getByKey(Blocks.POWERED_RAIL);
        // Powered rails use RouteSearch.MODE; three of them in an L leave the corner straight,
        // reading NORTH.
        Vec3 b = new Vec3(-2, 65, -2);
        assertTrue(powered.canPlace(new ItemStack(powered), player, world, b.down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(powered.canPlace(new ItemStack(powered), player, world, b.east().down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(powered.canPlace(new ItemStack(powered), player, world, b.south().down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(Mode3.NORTH, world.getBlockState(b).get(RouteSearch.MODE));
        // Removing the stone under a.south() takes that rail away.
        world.setAir(a.south().down());
        assertSame(Blocks.AIR, world.getBlockState(a.south()).getBlock());
    }

    @Test
    void aCartPlacedOnARailRollsAlongItAndRoundACurve() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(true);
        for (int x = -1; x <= 5; ++x) {
            for (int z = -1; z <= 5; ++z) {
                world.setBlockState(new Vec3(x, 64, z), Blocks.STONE.getDefaultState());
            }
        }
        ClientPlayer player = new ClientPlayer(world, "p");
        EntryRegistry5 rail = EntryRegistry5.getByKey(Blocks.RAIL);
        // rails east from x 0 to 3, then south from the corner at x 3
        int[][] at = {{0, 0}, {1, 0}, {2, 0}, {3, 0}, {3, 1}, {3, 2}, {3, 3}, {3, 4}};
        // Each rail item goes on the top face of the stone at y 64, so the rails sit at y 65.
        for (int[] p : at) {
            assertTrue(rail.canPlace(new ItemStack(rail), player, world, new Vec3(p[0], 64, p[1]), Direction.UP, 0.5F, 1.0F, 0.5F));
        }
        ItemStack carts = new ItemStack(Items.MINECART, 2);
        // A cart goes only on a rail: the stone at y 64 is refused, the rail at y 65 accepted, and
        // one cart of two is used.
        assertFalse(Items.MINECART.canPlace(carts, player, world, new Vec3(0, 64, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(Items.MINECART.canPlace(carts, player, world, new Vec3(0, 65, 0), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, carts.count);
        AbstractContactSolver cart = (AbstractContactSolver) world.entities.get(world.entities.size() - 1);
        // A push of 0.3 east starts the cart; 100 ticks carry it round the corner at x 3.
        cart.motionX = 0.3D;
        for (int i = 0; i < 100; ++i) {
            world.tick();
        }
        // it turned south at the corner, stayed on the rails' line and height, and slowed to a stop
        assertEquals(3.5D, cart.posX, 0.01D);
        // posX 3.5 is the centre of the x 3 column, and y 65.0625 is 1/16 above the rail cell's
        // floor at 65.
        assertTrue(cart.posZ > 2.0D && cart.posZ < 5.0D, "z " + cart.posZ);
        assertEquals(65.0625D, cart.posY, 0.001D);
        assertEquals(0.0D, cart.motionZ, 0.01D);
    }

    @Test
    void aDetectorRailPowersWhileACartIsOnItAndStopsOnceItIsGone() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(true);
        // pos at y 61 rests on the floorWorld stone at y 60.
        Vec3 pos = new Vec3(5, 61, 5);
        EntryRegistry5 detector = EntryRegistry5.getByKey(Blocks.DETECTOR_RAIL);
        ClientPlayer player = new ClientPlayer(world, "p");
        assertTrue(detector.canPlace(new ItemStack(detector), player, world, pos.down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(0, Blocks.DETECTOR_RAIL.getPowerTo(world, pos, world.getBlockState(pos), Direction.UP));
        assertTrue(Items.MINECART.canPlace(new ItemStack(Items.MINECART), player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        AbstractContactSolver cart = (AbstractContactSolver) world.entities.get(world.entities.size() - 1);
        // One world tick is needed before the rail finds the cart and gives 15, both weak and
        // strong.
        world.tick();
        assertEquals(15, Blocks.DETECTOR_RAIL.getPowerTo(world, pos, world.getBlockState(pos), Direction.UP));
        assertEquals(15, Blocks.DETECTOR_RAIL.getStrongPower(world, pos, world.getBlockState(pos), Direction.UP));
        // five hits break the cart into its item; the rail turns off at its next check
        for (int i = 0; i < 5; ++i) {
            // Each hit is one point of mob damage from the player; the fifth leaves the cart
            // removed.
            cart.reduceDamage(StyleModifier.causeMobDamage(player), 1.0F);
        }
        assertTrue(cart.removed);
        // 25 ticks give the rail time to check again and find no cart.
        for (int i = 0; i < 25; ++i) {
            world.tick();
        }
        assertEquals(0, Blocks.DETECTOR_RAIL.getPowerTo(world, pos, world.getBlockState(pos), Direction.UP));
    }

    @Test
    void aJukeboxTakesOneRecordGivesItsSignalAndEjectsItWhenUsedOrBroken() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(false);
        Vec3 pos = new Vec3(5, 61, 5);
        world.setBlockState(pos, Blocks.JUKEBOX.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        // The record item is found by its name through parse.
        EntryRegistry5 second = EntryRegistry5.parse("record_b");
        ItemStack records = new ItemStack(second, 2);
        // The first use puts one of the two records in; the comparator then reads 2 for it.
        assertTrue(second.canPlace(records, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, records.count);
        // a full jukebox takes no second record
        assertFalse(second.canPlace(records, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(2, Blocks.JUKEBOX.getComparatorLevel(world, pos));
        BoundingBox around = new BoundingBox(0, 0, 0, 10, 70, 10);
        // Used while full, the jukebox ejects the record as one item entity, clears HAS_LOOT and
        // gives the comparator 0.
        assertTrue(Blocks.JUKEBOX.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(1, world.getEntities(ConfigApplier.class, around).size());
        assertFalse((Boolean) world.getBlockState(pos).get(LootChestPlacement.HAS_LOOT));
        assertEquals(0, Blocks.JUKEBOX.getComparatorLevel(world, pos));
        // A use on the empty jukebox does nothing and returns false, and the record can be put in
        // again.
        assertFalse(Blocks.JUKEBOX.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertTrue(second.canPlace(records, player, world, pos, Direction.UP, 0.5F, 1.0F, 0.5F));
        // Breaking it with a record inside drops that record, a second item entity.
        world.setAir(pos);
        assertEquals(2, world.getEntities(ConfigApplier.class, around).size());
    }

    @Test
    void aDaylightSensorGivesPowerFromTheSkyLightAndItsUseSwapsToTheInvertedForm() {
        assertNotNull(Items.BOOK);
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 65, 0);
        world.setBlockState(pos, Blocks.DAYLIGHT_SENSOR.getDefaultState());
        // the block entity looks each 20 ticks; at noon under open sky the sensor gives full power
        ((Refreshable) world.getTileEntity(pos)).refresh();
        // refresh is called by hand instead of waiting for the periodic check.
        assertEquals(15, Blocks.DAYLIGHT_SENSOR.getPowerTo(world, pos, world.getBlockState(pos), Direction.UP));
        ClientPlayer player = new ClientPlayer(world, "p");
        // The use swaps the block for the inverted sensor, whose POWER then reads 0.
        assertTrue(Blocks.DAYLIGHT_SENSOR.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.INVERTED_DAYLIGHT_SENSOR, world.getBlockState(pos).getBlock());
        assertEquals(0, world.getBlockState(pos).get(WallPanelBlock.POWER));
        // Broken, the inverted sensor drops the normal sensor's item.
        assertSame(EntryRegistry5.fromBlock(Blocks.DAYLIGHT_SENSOR), Blocks.INVERTED_DAYLIGHT_SENSOR.createChild(world.getBlockState(pos), world.rand, 0));
    }

    @Test
    void lilyPadItemPlacesOnTheStillWaterItIsAimedAtOnly() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        Vec3 water = new Vec3(0, 62, 0);
        world.setBlockState(water, Blocks.WATER.getDefaultState());
        // The player stands just over the water looking straight down, pitch 90; the previous
        // position and pitch are set to match.
        player.setPosition(0.5, 63.0, 0.5, 0.0F, 90.0F);
        player.prevX = player.posX; player.prevY = player.posY; player.prevZ = player.posZ;
        player.prevPitch = 90.0F;
        assertNotNull(Items.BOOK);
        EntryRegistry5 item = EntryRegistry5.fromBlock(Blocks.LILY_PAD);
        ItemStack stack = new ItemStack(item, 2);
        // draw returns the same stack, puts the pad on the water's top and uses one pad.
        assertSame(stack, item.draw(stack, world, player));
        assertSame(Blocks.LILY_PAD, world.getBlockState(water.up()).getBlock());
        assertEquals(1, stack.count);
        // Aimed at stone, nothing is placed.
        world.setBlockState(water.up(), Blocks.AIR.getDefaultState());
        // With stone where the water was, the look finds no still water: nothing is placed and the
        // count stays 1.
        world.setBlockState(water, Blocks.STONE.getDefaultState());
        item.draw(stack, world, player);
        assertTrue(world.isAir(water.up()));
        assertEquals(1, stack.count);
    }

    @Test
    void reedsGrowThreeTallBesideWaterAndBreakWhenTheWaterGoes() {
        World2 world = new World2(null, false);
        Vec3 ground = new Vec3(0, 62, 0);
        world.setBlockState(ground, Blocks.SAND.getDefaultState());
        // Sand alone does not hold reeds; water beside the sand does.
        assertFalse(Blocks.REEDS.canPlaceAt(world, ground.up()));
        world.setBlockState(ground.east(), Blocks.WATER.getDefaultState());
        assertTrue(Blocks.REEDS.canPlaceAt(world, ground.up()));
        world.setBlockState(ground.up(), Blocks.REEDS.getDefaultState());
        java.util.Random random = new java.util.Random(3L);
        // As with cactus, the upward scan lets cells grown in a round be ticked later in it; the
        // column stops at three, y 63 to 65.
        for (int i = 0; i < 100; ++i) {
            for (int y = 1; y <= 3; ++y) {
                Vec3 at = ground.up(y);
                if (world.getBlockState(at).getBlock() == Blocks.REEDS) {
                    Blocks.REEDS.randomTick(world, at, world.getBlockState(at), random);
                }
            }
        }
        assertSame(Blocks.REEDS, world.getBlockState(ground.up(3)).getBlock());
        assertTrue(world.isAir(ground.up(4)));
        // Stone in place of the water makes the bottom reed's next random tick remove it.
        world.setBlockState(ground.east(), Blocks.STONE.getDefaultState());
        Blocks.REEDS.randomTick(world, ground.up(), world.getBlockState(ground.up()), random);
        assertTrue(world.isAir(ground.up()));
    }

    @Test
    void anvilAndLadderUseTheirOwnSounds() {
        // Own break/step sounds replace the label ones; placing sounds as breaking.
        RangeValue anvil = Blocks.ANVIL.handler, ladder = Blocks.LADDER.handler;
        // A RangeValue built from a label gives that label's own sound names; comparing with it
        // shows which of the block's sounds are its own.
        assertNotEquals(new RangeValue("anvil", 1.0F, 1.0F).getTitle(), anvil.getTitle());
        assertNotEquals(new RangeValue("anvil", 1.0F, 1.0F).getDescription(), anvil.getDescription());
        // getDisplayText matching getTitle means placing uses the break sound.
        assertEquals(anvil.getTitle(), anvil.getDisplayText());
        assertNotEquals(new RangeValue("ladder", 1.0F, 1.0F).getTitle(), ladder.getTitle());
        assertEquals(new RangeValue("ladder", 1.0F, 1.0F).getDescription(), ladder.getDescription());
        // glass breaks and is placed with its own sounds, steps as its label; the bouncy block has all three its own
        RangeValue glass = Blocks.GLASS.handler, bouncy = Blocks.BOUNCY_BLOCK.handler;
        assertNotEquals(new RangeValue("glass", 1.0F, 1.0F).getTitle(), glass.getTitle());
        assertNotEquals(glass.getTitle(), glass.getDisplayText());
        assertEquals(new RangeValue("glass", 1.0F, 1.0F).getDescription(), glass.getDescription());
        assertEquals(bouncy.getTitle(), bouncy.getDisplayText());
        assertNotEquals(new RangeValue("bouncy", 1.0F, 1.0F).getDescription(), bouncy.getDescription());
    }

    @Test
    void flintAndSteelLightsFireThatBurnsPlanksAwayAndDiesOnBareStone() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(false);
        Vec3 stone = new Vec3(5, 60, 5), fire = stone.up();
        ClientPlayer player = new ClientPlayer(world, "p");
        ItemStack lighter = new ItemStack(Items.FLINT_AND_STEEL);
        // Flint and steel used on the stone's top face lights fire in the cell above.
        assertTrue(Items.FLINT_AND_STEEL.canPlace(lighter, player, world, stone, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.FIRE, world.getBlockState(fire).getBlock());
        // with nothing to burn it goes out on its own; it cannot stand in the air either
        for (int i = 0; i < 2000 && world.getBlockState(fire).getBlock() == Blocks.FIRE; ++i) {
            // Up to 2000 ticks, stopping as soon as the fire is gone; on bare stone it must go
            // out.
            world.tick();
        }
        assertTrue(world.isAir(fire));
        // With the fire gone, the cell above it has only air below, and fire cannot stand there.
        assertFalse(Blocks.FIRE.canPlaceAt(world, fire.up()));
        // a fire charge lights it again, used up one at a time
        ItemStack charges = new ItemStack(Items.FIRE_CHARGE, 2);
        assertTrue(Items.FIRE_CHARGE.canPlace(charges, player, world, stone, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.FIRE, world.getBlockState(fire).getBlock());
        assertEquals(1, charges.count);
        world.setBlockState(fire, Blocks.AIR.getDefaultState());
        // planks beside it burn away (and the fire with them); stone stays
        world.setBlockState(fire.east(), Blocks.PLANKS.getDefaultState());
        // Planks east of the fire cell give it fuel; fire is also allowed at the cell north of the
        // planks, beside them.
        assertTrue(Blocks.FIRE.canPlaceAt(world, fire.east().north()));
        world.setBlockState(fire, Blocks.FIRE.getDefaultState());
        // The loop ends once the planks cell turns to air, or after 20000 ticks; the assertion
        // needs only that it no longer holds planks.
        for (int i = 0; i < 20000 && !world.isAir(fire.east()); ++i) {
            world.tick();
        }
        assertNotSame(Blocks.PLANKS, world.getBlockState(fire.east()).getBlock());
        assertSame(Blocks.STONE, world.getBlockState(stone).getBlock());
        // an entity in the fire burns
        player.setPosition(5.5, 61.0, 5.5);
        // detachPart is the call for an entity inside the block; afterwards canSpread reads true
        // for the player.
        Blocks.FIRE.detachPart(world, fire, Blocks.FIRE.getDefaultState(), player);
        assertTrue(player.canSpread());
    }

    @Test
    void cauldronFillsFromABucketOrRainAndPutsOutABurningEntityWithItsWater() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(false);
        Vec3 pos = new Vec3(5, 61, 5);
        world.setBlockState(pos, Blocks.CAULDRON.getDefaultState());
        ClientPlayer player = new ClientPlayer(world, "p");
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        // The bucket goes into the selected slot, which is the one the use reads.
        inventory.set(inventory.currentSlot, new ItemStack(Items.WATER_BUCKET));
        assertTrue(Blocks.CAULDRON.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        // A full cauldron reads 3, and the bucket in hand is now empty.
        assertEquals(3, Blocks.CAULDRON.getComparatorLevel(world, pos));
        assertSame(Items.BUCKET, inventory.getCurrentItem().getItem());
        // a burning entity whose feet are in the water is put out and takes one level
        player.setPosition(5.5, 61.2, 5.5);
        // At y 61.2 the player's feet are inside the cauldron; applyEffect(5) is what makes it
        // burn here.
        player.applyEffect(5);
        Blocks.CAULDRON.detachPart(world, pos, world.getBlockState(pos), player);
        assertFalse(player.canSpread());
        assertEquals(2, Blocks.CAULDRON.getComparatorLevel(world, pos));
        // rain fills it a level now and then, up to full
        for (int i = 0; i < 500; ++i) {
            // This randomTick takes only the world and position; 500 calls bring the level back to
            // 3 and no higher.
            Blocks.CAULDRON.randomTick(world, pos);
        }
        assertEquals(3, Blocks.CAULDRON.getComparatorLevel(world, pos));
    }

    @Test
    void hopperPassesItemsFromTheChestAboveIntoTheChestItFacesAndPicksUpDroppedItems() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(false);
        Vec3 hopper = new Vec3(5, 61, 5), above = hopper.up(), below = hopper.down();
        world.setBlockState(above, Blocks.CHEST.getDefaultState());
        world.setBlockState(below, Blocks.CHEST.getDefaultState());
        // placed against the underside of a block it points down
        world.setBlockState(hopper, Blocks.HOPPER.getStateForPlacement(world, hopper, Direction.UP, 0.5F, 0.5F, 0.5F, 0, null));
        DoubleSequence top = (DoubleSequence) world.getTileEntity(above), bottom = (DoubleSequence) world.getTileEntity(below);
        top.set(0, new ItemStack(Items.BOOK, 3));
        // 200 ticks move all three books from the top chest through the hopper into the bottom
        // chest.
        for (int i = 0; i < 200; ++i) {
            world.tick();
        }
        assertNull(top.getStack(0));
        assertEquals(3, bottom.getStack(0).count);
        // with no inventory above it takes up an item lying on it
        world.setBlockState(above, Blocks.AIR.getDefaultState());
        // The dropped two books lie at y 62.2, just over the hopper's top at 62.
        ConfigApplier drop = new ConfigApplier(world, 5.5, 62.2, 5.5, new ItemStack(Items.BOOK, 2));
        world.spawnEntity(drop);
        // Up to 200 ticks for the pickup, then 40 more to pass both books down, making five below.
        for (int i = 0; i < 200 && !drop.removed; ++i) {
            world.tick();
        }
        assertTrue(drop.removed);
        for (int i = 0; i < 40; ++i) {
            world.tick();
        }
        assertEquals(5, bottom.getStack(0).count);
        // The hopper ends empty, so its comparator signal is 0.
        assertEquals(0, ContainerUtil.comparatorSignal(world.getTileEntity(hopper)));
    }

    @Test
    void aDispenserWithFlintAndSteelLightsFireAheadAndPrimesTnt() {
        // Bootstrap3.init runs before the dispenser block is looked up by name.
        Bootstrap3.init();
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(0, 4, 0), ahead = new Vec3(1, 4, 0);
        world.setBlockState(ahead.down(), Blocks.STONE.getDefaultState());
        Box block = Box.getBlockFromName("dispenser");
        // The dispenser's meta is the facing index, here east toward ahead.
        world.setBlockState(pos, block.getStateFromMeta(Direction.EAST.getIndex()));
        PooledEntryCache dispenser = (PooledEntryCache) world.getBlockEntity(pos);
        dispenser.set(0, new ItemStack(Items.FLINT_AND_STEEL));
        // reset is the dispenser's tick: it uses slot 0 on ahead, lights fire on the stone there,
        // and keeps the flint and steel with damage 1.
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertSame(Blocks.FIRE, world.getBlockState(ahead).getBlock());
        assertSame(Items.FLINT_AND_STEEL, dispenser.getStack(0).getItem());
        assertEquals(1, dispenser.getStack(0).getDamage());
        // TNT ahead is primed (taken out, a lit TNT entity in its place)
        world.setBlockState(ahead, Blocks.TNT.getDefaultState());
        // With TNT in the same cell the next shot primes it, and one lit TNT entity is found in
        // that cell's box.
        block.reset(world, pos, world.getBlockState(pos), world.random);
        assertTrue(world.isAirBlock(ahead));
        assertEquals(1, world.getEntities(DriftEntity.class, new BoundingBox(1, 4, 0, 2, 5, 1)).size());
    }

    @Test
    void iceIsSlipperyMeltsInTorchLightAndLeavesWaterWhenBrokenOverGround() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(false);
        Vec3 ground = new Vec3(5, 60, 5), ice = ground.up();
        world.setBlockState(ice, Blocks.ICE.getDefaultState());
        // Ice's slipperiness is over 0.6.
        assertTrue(Blocks.ICE.slipperiness > 0.6F);
        // dark: it stays
        Blocks.ICE.reset(world, ice, world.getBlockState(ice), world.random);
        assertSame(Blocks.ICE, world.getBlockState(ice).getBlock());
        // broken by a player over solid ground it leaves flowing water and drops nothing
        ClientPlayer player = new ClientPlayer(world, "p");
        // The cell is cleared before refreshLayer, as in a break; with stone below it the ice
        // leaves flowing water and drops no item.
        world.setBlockState(ice, Blocks.AIR.getDefaultState());
        Blocks.ICE.refreshLayer(world, player, ice, Blocks.ICE.getDefaultState(), null);
        assertSame(Blocks.FLOWING_WATER, world.getBlockState(ice).getBlock());
        assertTrue(world.getEntities(ConfigApplier.class, new BoundingBox(0, 0, 0, 10, 70, 10)).isEmpty());
        // a torch beside it melts it into still water
        world.setBlockState(ice, Blocks.ICE.getDefaultState());
        // The torch needs the stone under it to stand east of the ice; the light at the ice must
        // be over 11 for the melt.
        world.setBlockState(ice.east().down(), Blocks.STONE.getDefaultState());
        world.setBlockState(ice.east(), Blocks.TORCH.getDefaultState());
        assertTrue(world.getBlockLight(ice) > 11, "light " + world.getBlockLight(ice));
        Blocks.ICE.reset(world, ice, world.getBlockState(ice), world.random);
        assertSame(Blocks.WATER, world.getBlockState(ice).getBlock());
    }

    @Test
    void aLampLightsBesidePowerAndGoesOutOnItsTickAfterThePowerGoes() {
        assertNotNull(Items.BOOK);
        World2 world = new World2(null, false);
        Vec3 sensor = new Vec3(0, 65, 0), lamp = sensor.down();
        world.setBlockState(lamp, Blocks.LAMP.getDefaultState());
        assertSame(Blocks.LAMP, world.getBlockState(lamp).getBlock());
        world.setBlockState(sensor, Blocks.DAYLIGHT_SENSOR.getDefaultState());
        ((Refreshable) world.getTileEntity(sensor)).refresh();
        // Setting the lamp again makes it look at its power from the refreshed sensor above, and
        // it becomes ALT, the lit lamp.
        world.setBlockState(lamp, Blocks.LAMP.getDefaultState());
        assertSame(Blocks.ALT, world.getBlockState(lamp).getBlock());
        assertTrue(Blocks.ALT.getLightValue() > 0);
        // power gone: still lit until its scheduled tick, then out; it drops the unlit lamp
        world.setAir(sensor);
        // With the sensor gone the lamp stays lit until its scheduled tick; six ticks are enough
        // for that tick to run.
        assertSame(Blocks.ALT, world.getBlockState(lamp).getBlock());
        for (int i = 0; i < 6; ++i) {
            world.tick();
        }
        assertSame(Blocks.LAMP, world.getBlockState(lamp).getBlock());
        // The lit form drops the unlit lamp's item.
        assertSame(EntryRegistry5.getByKey(Blocks.LAMP), Blocks.ALT.createChild(world.getBlockState(lamp), world.random, 0));
    }

    @Test
    void aHugeMushroomStandsOnHugeMushroomBlocksThatDropTheirSmallMushroom() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(false);
        Vec3 ground = new Vec3(5, 60, 5), pos = ground.up();
        world.setBlockState(ground, Blocks.GRASS.getDefaultState());
        // TreeGenerator6(1) grows a huge mushroom on the grass; its bottom cell at pos is a
        // huge_mushroom2 block with meta 10, the stem.
        assertTrue(new TreeGenerator6(1).generate(world, new java.util.Random(3), pos));
        Box second = Box.getBlockFromName("huge_mushroom2");
        KeyedStore stem = world.getBlockState(pos);
        assertSame(second, stem.getBlock());
        assertEquals(10, second.getMetaFromState(stem));
        assertSame(stem, second.getStateFromMeta(10));
        assertSame(EntryRegistry5.getByKey(Blocks.MUSHROOM2), second.createChild(stem, world.random, 0));
        java.util.Random random = new java.util.Random(1);
        // Over 50 seeded rolls each huge mushroom block drops 0..2 small mushrooms.
        for (int i = 0; i < 50; ++i) {
            int count = second.rollIntensity(random);
            assertTrue(count >= 0 && count <= 2);
        }
    }

    @Test
    void brewingStandBrewsItsPotionsWithTheIngredientAndShowsItsBottles() {
        World2 world = floorWorld(false);
        Vec3 pos = new Vec3(5, 61, 5);
        world.setBlockState(pos, Box.getBlockFromName("brewing_stand").getDefaultState());
        SlotInventory stand = (SlotInventory) world.getBlockEntity(pos);
        // String is no ingredient, so slot 3 refuses it.
        assertFalse(stand.insertAt(3, new ItemStack(Items.STRING, 1, 0)));
        // brew applies the code to the damage's bits: -1 clears bit 1 and +0 sets bit 0, so 6
        // (0b110) becomes 0b100 and then 0b101, which is 5.
        assertEquals(5, SlotInventory.brew(6, "-1+0"));
        // A potion goes in bottle slot 1 and two glowstone dust in ingredient slot 3.
        stand.set(1, new ItemStack(Items.POTION, 1, 0));
        stand.set(3, new ItemStack(Items.GLOWSTONE_DUST, 2, 0));
        world.tick();
        // After one tick PROPERTIES[1] shows a bottle in slot 1, and PROPERTIES[0] none for the
        // empty slot 0.
        assertTrue((Boolean) world.getBlockState(pos).get(PlantBlock.PROPERTIES[1]));
        assertFalse((Boolean) world.getBlockState(pos).get(PlantBlock.PROPERTIES[0]));
        // indexOf(0) is the brew timer, set to BREW_TIME when the brew starts.
        assertEquals(SlotInventory.BREW_TIME, stand.indexOf(0));
        for (int i = 0; i < SlotInventory.BREW_TIME; ++i) {
            world.tick();
        }
        // After BREW_TIME ticks the bottle is level II and one dust is used.
        assertEquals(PotionItem.LEVEL_TWO, stand.getStack(1).getDamage());
        assertEquals(1, stand.getStack(3).count);
        // the dust changes a level II potion no more: nothing brews
        world.tick();
        assertEquals(0, stand.indexOf(0));
    }

    @Test
    void signItemPlacesStandingOrWallSignWhoseLinesSurviveSaving(@org.junit.jupiter.api.io.TempDir java.io.File dir) {
        ServerThread server = new ServerThread(dir, "A sign world") {
            protected void loadAllWorlds() {}

            public boolean isReady() {
                return true;
            }
        };
        World2 world = floorWorld(false);
        ClientPlayer player = new ClientPlayer(world, "p");
        ClientPlayTest.Recording sent = new ClientPlayTest.Recording();
        player.connection = new ServerPlayHandler(server, sent, player);
        // yaw 90 sets the standing sign's rotation.
        player.yaw = 90.0F;
        Vec3 stone = new Vec3(5, 60, 5);
        // A sign cannot be put on the underside of the stone.
        assertFalse(Items.SIGN.canPlace(new ItemStack(Items.SIGN), player, world, stone, Direction.DOWN, 0.5F, 0.0F, 0.5F));
        assertTrue(Items.SIGN.canPlace(new ItemStack(Items.SIGN), player, world, stone, Direction.UP, 0.5F, 1.0F, 0.5F));
        Vec3 top = stone.offset(Direction.UP);
        assertSame(Blocks.STANDING_SIGN, world.getBlockState(top).getBlock());
        // yaw 90 turns to (90 + 180) * 16 / 360 = 12 sixteenths
        assertEquals(12, world.getBlockState(top).getValue(TrackedAction.DEFAULT_CODEC));
        TextPanel panel = (TextPanel) world.getTileEntity(top);
        assertSame(player, panel.getHolder());
        // the placer's client is told to open the editor; only the placer's lines are taken, filtered
        assertEquals(top, ((TargetHolder) sent.sent.get(sent.sent.size() - 1)).getTarget());
        ElementCollection[] typed = {new TextComponent("a\u00a7b"), new TextComponent(""), new TextComponent(""), new TextComponent("")};
        ClientPlayer other = new ClientPlayer(world, "q");
        other.connection = new ServerPlayHandler(server, new ClientPlayTest.Recording(), other);
        // The same lines from a player other than the placer change nothing.
        other.connection.visit(new TexturedQuad2(top, typed));
        assertEquals("", panel.elements[0].getLabel());
        player.connection.visit(new TexturedQuad2(top, typed));
        assertEquals("ab", panel.elements[0].getLabel());
        // The standing sign has no collision box.
        assertNull(Blocks.STANDING_SIGN.getCollisionBox(world, top, world.getBlockState(top)));
        panel.elements[1] = new TextComponent("line");
        NbtCompound tag = new NbtCompound();
        panel.writeNbt(tag);
        TextPanel loaded = (TextPanel) TileEntity.createAndLoad(tag);
        assertEquals("line", loaded.elements[1].getLabel());
        assertEquals(top, loaded.getPos());
        // After loading, isEnabled reads false.
        assertFalse(loaded.isEnabled());
        // against a side it hangs as a wall sign facing away from the stone
        assertTrue(Items.SIGN.canPlace(new ItemStack(Items.SIGN), player, world, stone, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        Vec3 wall = stone.offset(Direction.NORTH);
        assertSame(Blocks.WALL_SIGN, world.getBlockState(wall).getBlock());
        // The wall sign faces north, away from the stone, and its meta is the facing index.
        assertSame(Direction.NORTH, world.getBlockState(wall).getValue(BoxBlock.FACING));
        assertEquals(Direction.NORTH.getIndex(), Blocks.WALL_SIGN.getMetaFromState(world.getBlockState(wall)));
    }

    @Test
    void bannerKeepsItsColourThroughSavingAndDropsWithItAndFallsWithoutSupport() {
        World2 world = floorWorld(false);
        Vec3 stone = new Vec3(5, 60, 5);
        Vec3 top = stone.offset(Direction.UP);
        world.setBlockState(top, Blocks.STANDING_BANNER.getStateFromMeta(12));
        CellUtil banner = (CellUtil) world.getTileEntity(top);
        // load takes the colour from the stack's damage, 3.
        banner.load(new ItemStack(Items.PANE, 1, 3));
        NbtCompound tag = new NbtCompound();
        banner.writeNbt(tag);
        // Written and loaded again, the banner keeps colour 3.
        assertEquals(3, ((CellUtil) TileEntity.createAndLoad(tag)).getCellType());
        // a player breaking it gets the banner of its colour, carrying its data
        ClientPlayer player = new ClientPlayer(world, "p");
        // The banner's tile entity is passed to the player's break so its data goes with the drop.
        Blocks.STANDING_BANNER.refreshLayer(world, player, top, world.getBlockState(top), banner);
        ItemStack drop = ((ConfigApplier) world.entities.get(world.entities.size() - 1)).getItem();
        assertSame(Items.PANE, drop.getItem());
        assertEquals(3, CellUtil.cellTypeOf(drop));
        // The drop holds the banner's data under the decoded key, with 3 stored under the second
        // decoded key.
        NbtCompound carried = drop.getSubCompound(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), false);
        assertEquals(3, carried.getInt(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC")));
        // wall banner hangs on the stone's side; both fall once their support goes
        Vec3 wall = stone.offset(Direction.NORTH);
        world.setBlockState(wall, Blocks.WALL_BANNER.getStateFromMeta(Direction.NORTH.getIndex()));
        assertSame(Direction.NORTH, world.getBlockState(wall).getValue(PaneBlock2.material));
        // Removing the stone takes both banners: the standing one on its top and the wall one on
        // its north face.
        world.setBlockState(stone, Blocks.AIR.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(top).getBlock());
        assertSame(Blocks.AIR, world.getBlockState(wall).getBlock());
    }

    @Test
    void bannerItemPlacesAStandingOrWallBannerOfTheStacksColour() {
        World2 world = floorWorld(false);
        ClientPlayer player = new ClientPlayer(world, "p");
        player.yaw = 90.0F;
        Vec3 stone = new Vec3(5, 60, 5);
        ItemStack stack = new ItemStack(Items.PANE, 2, 3);
        assertFalse(Items.PANE.canPlace(stack, player, world, stone, Direction.DOWN, 0.5F, 0.0F, 0.5F));
        assertTrue(Items.PANE.canPlace(stack, player, world, stone, Direction.UP, 0.5F, 1.0F, 0.5F));
        Vec3 top = stone.offset(Direction.UP);
        assertSame(Blocks.STANDING_BANNER, world.getBlockState(top).getBlock());
        // yaw 90 turns to (90 + 180) * 16 / 360 = 12 sixteenths
        assertEquals(12, world.getBlockState(top).getValue(PaneBlock2.VALUE_KEY));
        assertEquals(3, ((CellUtil) world.getTileEntity(top)).getCellType());
        // One use of the two placed the standing banner.
        assertEquals(1, stack.count);
        assertTrue(Items.PANE.canPlace(stack, player, world, stone, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        Vec3 wall = stone.offset(Direction.NORTH);
        assertSame(Direction.NORTH, world.getBlockState(wall).getValue(PaneBlock2.material));
        assertEquals(3, ((CellUtil) world.getTileEntity(wall)).getCellType());
        // The second use hangs a wall banner on the north face and empties the stack.
        assertEquals(0, stack.count);
        // the colour layer is tinted by the stack's colour, the base layer never
        assertEquals(DyeColor.byId(3).getMapColor().rgb, Items.PANE.getColor(stack, 1));
        assertEquals(0xFFFFFF, Items.PANE.getColor(stack, 0));
    }

    @Test
    void aBannerWithAPatternLayerGivesItsRendererItsLayersAndListsThemInItsTooltip() {
        // The renderer registered for the banner class is a BlockEntityRenderer.
        assertTrue(ChunkRendererRegistry.instance.getHandler(CellUtil.class) instanceof BlockEntityRenderer);
        // The pattern compound holds the name stripe and colour 14 under decoded keys; it goes
        // into a list under a third key, inside the data put on the stack.
        NbtCompound layer = new NbtCompound();
        layer.putString(StringDecoder.decode("NTY1MDc2OGQ1MDQ1M2U5NTdjMDhjYmU2MDY1NzY2NmU2YjlmMTE2ZmNiSOSC"), "stripe");
        layer.putInt(StringDecoder.decode("YmI2MGM0ZTk1MzY0NGNhMTJmYTRkZjRiNDEwMTNmMzliSOSC"), 14);
        ListTag layers = new ListTag();
        layers.add(layer);
        NbtCompound data = new NbtCompound();
        data.put(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), layers);
        ItemStack stack = new ItemStack(Items.PANE, 1, 3);
        stack.setTag(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), data);
        CellUtil banner = new CellUtil();
        banner.setOwner(stack);
        // the base layer of the stack's colour first, then the stripe in red
        assertEquals(java.util.Arrays.asList(ModelElement.EMPTY, ModelElement.STRIPE), banner.getElements());
        assertEquals(java.util.Arrays.asList(DyeColor.byId(3), DyeColor.RED), banner.getOptions());
        // The texture name joins the base colour 3 with each layer's pattern and colour, so it
        // ends with 3stripe14.
        assertTrue(banner.getTextureName().endsWith("3stripe14"));
        java.util.List tips = new java.util.ArrayList();
        // The tooltip lists the one pattern layer.
        Items.PANE.layout(stack, null, tips, false);
        assertEquals(1, tips.size());
    }

    @Test
    void beaconCountsItsPyramidLevelsTintsItsBeamAndGivesTheChosenEffectNearby() {
        World2 world = new World2(null, false);
        Box base = Box.getBlockFromName("grey_block");
        // A 3 by 3 layer of grey_block at y 9 is one full level under the beacon at y 10.
        for (int x = -1; x <= 1; ++x) {
            for (int z = -1; z <= 1; ++z) {
                world.setBlockState(new Vec3(x, 9, z), base.getDefaultState());
            }
        }
        Vec3 pos = new Vec3(0, 10, 0);
        world.setBlockState(pos, Box.getBlockFromName("beacon").getDefaultState());
        // Red stained glass at y 12 stands in the beam.
        world.setBlockState(new Vec3(0, 12, 0), Blocks.STAINED_GLASS.getStateFromMeta(DyeColor.RED.getMeta()));
        PathGenerator beacon = (PathGenerator) world.getBlockEntity(pos);
        ClientPlayer near = new ClientPlayer(world, "near");
        // near is 15 blocks east of the beacon, far 40.
        near.setPosition(15.5D, 11.0D, 0.5D);
        ClientPlayer far = new ClientPlayer(world, "far");
        far.setPosition(40.5D, 11.0D, 0.5D);
        world.addEntity(near);
        world.addEntity(far);
        // fill(1, SPEED.id) chooses the effect; the block event makes the beacon update at once.
        beacon.fill(1, ColorStyle.SPEED.id);
        world.addBlockEvent(pos, Box.getBlockFromName("beacon"), 1, 0);
        // one complete layer: level 1; the glass starts a second beam segment
        assertEquals(1, beacon.indexOf(0));
        assertEquals(2, beacon.getPaths().size());
        assertFalse(near.activeEffects.isEmpty());
        assertTrue(far.activeEffects.isEmpty());
        // an opaque block over it puts the beam out
        world.setBlockState(new Vec3(0, 14, 0), Blocks.STONE.getDefaultState());
        // updateState recomputes the beam; stone over it at y 14 leaves no path.
        beacon.updateState();
        assertTrue(beacon.getPaths().isEmpty());
    }

    @Test
    void deadBushStaysOnSandNotGrassAndOnlyShearsTakeItWhole() {
        assertNotNull(Items.BOOK);
        World2 world = floorWorld(false);
        Vec3 pos = new Vec3(5, 62, 5);
        Box bush = Blocks.DEAD_BUSH;
        world.setBlockState(pos.down(), Blocks.SAND.getDefaultState());
        world.setBlockState(pos, bush.getDefaultState());
        // Stone over the bush does not matter: on sand it stays.
        world.setBlockState(pos.up(), Blocks.STONE.getDefaultState());
        assertSame(bush, world.getBlockState(pos).getBlock());
        // Grass underneath breaks it at once.
        world.setBlockState(pos.down(), Blocks.GRASS.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
        ClientPlayer player = new ClientPlayer(world, "p");
        // Without the tool in hand the break drops nothing.
        bush.refreshLayer(world, player, pos, bush.getDefaultState(), null);
        assertTrue(world.entities.stream().noneMatch(e -> e instanceof ConfigApplier));
        SlotTable inventory = ((AbstractHighlightWidget) player).inventory;
        // With Items.specialTool in the selected slot, the same break drops the bush's own item.
        inventory.set(inventory.currentSlot, new ItemStack(Items.specialTool));
        bush.refreshLayer(world, player, pos, bush.getDefaultState(), null);
        ConfigApplier drop = (ConfigApplier) world.entities.get(world.entities.size() - 1);
        assertSame(EntryRegistry5.getByKey(bush), drop.getItem().getItem());
    }

    @Test
    void spongeTakesUpNearbyWaterAndTurnsWet() {
        World2 world = floorWorld(false);
        Vec3 pos = new Vec3(5, 64, 5);
        // Two water cells stand over the sponge's cell and stone beside it.
        world.setBlockState(pos.up(), Blocks.WATER.getDefaultState());
        world.setBlockState(pos.up(2), Blocks.WATER.getDefaultState());
        world.setBlockState(pos.east(), Blocks.STONE.getDefaultState());
        Box sponge = Blocks.SPONGE;
        // Placing the sponge takes up both water cells and leaves the stone; its meta 1 marks it
        // wet.
        world.setBlockState(pos, sponge.getDefaultState());
        assertSame(Blocks.AIR, world.getBlockState(pos.up()).getBlock());
        assertSame(Blocks.AIR, world.getBlockState(pos.up(2)).getBlock());
        assertSame(Blocks.STONE, world.getBlockState(pos.east()).getBlock());
        assertEquals(1, sponge.getMetaFromState(world.getBlockState(pos)));
        // A dry sponge with no water near stays dry.
        world.setBlockState(pos.west(3), sponge.getDefaultState());
        // With no water near, the sponge at three west stays at meta 0.
        assertEquals(0, sponge.getMetaFromState(world.getBlockState(pos.west(3))));
    }

    @Test
    void flowerBlocksHoldOnlyTheKindsOfTheirOwnColourGroup() {
        Box first = Blocks.FLOWER;
        Box second = Blocks.FLOWER2;
        assertEquals(0, first.getMetaFromState(first.getDefaultState()));
        // Meta 3 holds in FLOWER2 and round trips through the state id.
        KeyedStore spruce = second.getStateFromMeta(3);
        assertEquals(3, second.getMetaFromState(spruce));
        assertSame(spruce, Box.getStateById(Box.getStateId(spruce)));
        // A meta of the other group's kind gives the block's own first kind.
        assertEquals(1, second.getMetaFromState(second.getStateFromMeta(0)));
        java.util.List stacks = new java.util.ArrayList();
        // FLOWER2 lists its seven kinds; FLOWER's list, added after it, starts at index 7 with
        // damage 0.
        second.addPlacement(EntryRegistry5.getByKey(second), null, stacks);
        assertEquals(7, stacks.size());
        first.addPlacement(EntryRegistry5.getByKey(first), null, stacks);
        assertEquals(0, ((ItemStack) stacks.get(7)).getDamage());
    }

    @Test
    void teleportingEggJumpsToAnEmptySpotWhenUsedAndFallsWhenUnsupported() {
        World2 world = floorWorld(false);
        Vec3 pos = new Vec3(5, 61, 5);
        Box egg = Blocks.TELEPORTING_EGG;
        world.setBlockState(pos, egg.getDefaultState());
        // The use returns true, clears the cell and puts the egg elsewhere; the scan covers 15
        // blocks on x and z and 7 on y round the old cell.
        assertTrue(egg.onBlockPlaced(world, pos, egg.getDefaultState(), null, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertSame(Blocks.AIR, world.getBlockState(pos).getBlock());
        Vec3 moved = null;
        for (int x = -15; x <= 15; ++x) for (int y = -7; y <= 7; ++y) for (int z = -15; z <= 15; ++z) {
            if (world.getBlockState(pos.add(x, y, z)).getBlock() == egg) {
                moved = pos.add(x, y, z);
            }
        }
        assertNotNull(moved);
        // Around unloaded chunks it drops straight down to its scheduled tick.
        world.setBlockState(new Vec3(20, 60, 20), Blocks.STONE.getDefaultState());
        // This egg is set at y 64 over stone at y 60, away from any loaded chunk; after six ticks
        // it rests at y 61 on that stone.
        world.setBlockState(new Vec3(20, 64, 20), egg.getDefaultState());
        world.tick();
        world.tick();
        world.tick();
        world.tick();
        world.tick();
        world.tick();
        assertSame(Blocks.AIR, world.getBlockState(new Vec3(20, 64, 20)).getBlock());
        assertSame(egg, world.getBlockState(new Vec3(20, 61, 20)).getBlock());
        assertSame(Blocks.STONE, world.getBlockState(new Vec3(20, 60, 20)).getBlock());
    }
    /**
     * Reads the LEVEL of a DoorPathfinder block at (x, y, z); every other block, air included,
     * gives -1.
     */
    static int liquidLevel(World2 world, int x, int y, int z) {
        KeyedStore state = world.getBlockState(new Vec3(x, y, z));
        return state.getBlock() instanceof DoorPathfinder ? ((Integer) state.get(DoorPathfinder.LEVEL)).intValue() : -1;
    }

    @Test
    void waterFallsFirstThenSpreadsThinnerSidewaysAndDriesUpWithoutItsSource() {
        World2 world = floorWorld(true);
        // A 17 by 17 stone floor at y 60 holds the water at y 61.
        for (int x = -8; x <= 8; ++x) for (int z = -8; z <= 8; ++z) {
            world.setBlockState(new Vec3(x, 60, z), Blocks.STONE.getDefaultState());
        }
        Vec3 source = new Vec3(0, 64, 0);
        world.setBlockState(source, Blocks.WATER.getDefaultState());
        // 100 ticks let the source fall to y 61 and spread there.
        for (int i = 0; i < 100; ++i) {
            world.tick();
        }
        // The source keeps level 0 and nothing spreads from it at y 64: it falls before it
        // spreads.
        assertEquals(0, liquidLevel(world, 0, 64, 0));
        assertTrue(world.isAir(new Vec3(1, 64, 0)));
        // The falling column lands at y 61 with level 8; out from it the level rises by one a
        // block, 1 at one away, 3 at three, 7 at seven, and at eight nothing is left.
        assertEquals(8, liquidLevel(world, 0, 61, 0));
        assertEquals(1, liquidLevel(world, 1, 61, 0));
        assertEquals(3, liquidLevel(world, 0, 61, -3));
        assertEquals(7, liquidLevel(world, 7, 61, 0));
        assertTrue(world.isAir(new Vec3(8, 61, 0)));
        // 400 ticks after the source is removed, the column and the spread are both gone.
        world.setBlockState(source, Blocks.AIR.getDefaultState());
        for (int i = 0; i < 400; ++i) {
            world.tick();
        }
        assertEquals(-1, liquidLevel(world, 0, 62, 0));
        assertEquals(-1, liquidLevel(world, 3, 61, 0));
    }

    @Test
    void lavaTouchedByWaterHardensAndLavaFallingOnWaterMakesStone() {
        World2 world = floorWorld(true);
        world.setBlockState(new Vec3(0, 61, 0), Blocks.LAVA.getDefaultState());
        world.setBlockState(new Vec3(1, 61, 0), Blocks.WATER.getDefaultState());
        // Still lava touched by water becomes HARD_STONE, and flowing lava at meta 3 becomes
        // COBBLESTONE, each at once when the water is set.
        assertSame(Blocks.HARD_STONE, world.getBlockState(new Vec3(0, 61, 0)).getBlock());
        world.setBlockState(new Vec3(3, 61, 0), Blocks.FLOWING_LAVA.getStateFromMeta(3));
        world.setBlockState(new Vec3(3, 61, 1), Blocks.WATER.getDefaultState());
        assertSame(Blocks.COBBLESTONE, world.getBlockState(new Vec3(3, 61, 0)).getBlock());
        // Lava two above the water flows down onto it, and within 100 ticks the water cell is
        // STONE.
        world.setBlockState(new Vec3(5, 61, 5), Blocks.WATER.getDefaultState());
        world.setBlockState(new Vec3(5, 63, 5), Blocks.LAVA.getDefaultState());
        for (int i = 0; i < 100; ++i) {
            world.tick();
        }
        assertSame(Blocks.STONE, world.getBlockState(new Vec3(5, 61, 5)).getBlock());
    }
    @Test
    void runningWaterPushesAnEntityTowardsItsThinnerSideButStillWaterDoesNot() {
        World2 world = floorWorld(true);
        // Levels 1, 2 and 3 from west to east: the swimmer in the middle is pushed east by
        // FLOW_PUSH on x alone, with no z push.
        world.setBlockState(new Vec3(-1, 61, 0), Blocks.FLOWING_WATER.getStateFromMeta(1));
        world.setBlockState(new Vec3(0, 61, 0), Blocks.FLOWING_WATER.getStateFromMeta(2));
        world.setBlockState(new Vec3(1, 61, 0), Blocks.FLOWING_WATER.getStateFromMeta(3));
        PassiveCreature2 swimmer = new PassiveCreature2(world);
        swimmer.setPosition(0.5D, 61.0D, 0.5D);
        swimmer.pushByFlow();
        assertEquals(AbstractAnimatedWidget.FLOW_PUSH, swimmer.motionX, 1.0E-9D);
        assertEquals(0.0D, swimmer.motionZ, 1.0E-9D);
        // a lone source has no thinner side to run to
        PassiveCreature2 floater = new PassiveCreature2(world);
        // A source with nothing beside it gives no push.
        world.setBlockState(new Vec3(0, 61, 5), Blocks.WATER.getDefaultState());
        floater.setPosition(0.5D, 61.0D, 5.5D);
        floater.pushByFlow();
        assertEquals(0.0D, floater.motionX, 1.0E-9D);
    }

    @Test
    void wireCarriesAButtonsPowerOneLessAStepToALampAndDropsWithoutGround() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        assertNotNull(Items.BOOK);
        Box wire = Box.getBlockFromName("redstone_wire");
        EntryRegistry5 wireItem = EntryRegistry5.getByKey(wire);
        // The button goes north of the wall, the wire on the stone one and two east of it, and the
        // lamp three east.
        Vec3 wall = new Vec3(0, 64, 0), button = wall.north(), lamp = button.east(3);
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        for (int x = 1; x <= 3; ++x) {
            world.setBlockState(button.east(x).down(), Blocks.STONE.getDefaultState());
        }
        EntryRegistry5 buttonItem = EntryRegistry5.getByKey(Blocks.STONE_BUTTON);
        assertTrue(buttonItem.canPlace(new ItemStack(buttonItem), player, world, wall, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        // Laid by its item on top of the ground; not on air.
        assertFalse(wire.canPlaceAt(world, button.east().up()));
        // Wire cannot go at button.east().up() with air below; its item lays it on the stone's
        // top.
        assertTrue(wireItem.canPlace(new ItemStack(wireItem), player, world, button.east().down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        world.setBlockState(button.east(2), wire.getDefaultState());
        world.setBlockState(lamp, Blocks.LAMP.getDefaultState());
        assertTrue(Blocks.STONE_BUTTON.onBlockPlaced(world, button, world.getBlockState(button), player, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        // 15 beside the button, 14 one further on, and the lamp is lit.
        assertEquals(15, world.getBlockState(button.east()).getValue(WireBlock.POWER));
        assertEquals(14, world.getBlockState(button.east(2)).getValue(WireBlock.POWER));
        assertSame(Blocks.ALT, world.getBlockState(lamp).getBlock());
        // The button lets go: the wire loses its power and the lamp goes out 4 ticks later.
        for (int i = 0; i < 30; ++i) {
            // In 30 ticks the button lets go, the wire falls to 0 and the lamp goes out.
            world.tick();
        }
        assertEquals(0, world.getBlockState(button.east(2)).getValue(WireBlock.POWER));
        assertSame(Blocks.LAMP, world.getBlockState(lamp).getBlock());
        // Removing the stone under the second wire removes the wire.
        world.removeBlock(button.east(2).down());
        assertSame(Blocks.AIR, world.getBlockState(button.east(2)).getBlock());
    }

    @Test
    void aLeverDrivesPowerThroughItsBlockIntoWireThatClimbsAStepToALampUnlessABlockCutsTheStep() {
        World2 world = new World2(null, false);
        Box wire = Box.getBlockFromName("redstone_wire");
        // lever on the west face of a stone block, wire on its east side, a step up to the wire beside the lamp
        Vec3 block = new Vec3(0, 64, 0), lever = block.west(), low = block.east(), step = low.east(), high = step.up(), lamp = high.east();
        // Stone at block, under low, and at step; the high wire stands on step, one cell above
        // low.
        for (Vec3 pos : new Vec3[] {block, low.down(), step}) {
            world.setBlockState(pos, Blocks.STONE.getDefaultState());
        }
        world.setBlockState(lever, Blocks.LEVER.getDefaultState().with(PaneBlock10.FACING, Direction.WEST));
        world.setBlockState(low, wire.getDefaultState());
        world.setBlockState(high, wire.getDefaultState());
        world.setBlockState(lamp, Blocks.LAMP.getDefaultState());
        // Flipped with no player, the lever powers the stone block, which gives the low wire 15;
        // the wire up the step gets 14.
        assertTrue(Blocks.LEVER.onBlockPlaced(world, lever, world.getBlockState(lever), null, Direction.WEST, 0.0F, 0.5F, 0.5F));
        assertEquals(15, world.getBlockState(low).getValue(WireBlock.POWER));
        assertEquals(14, world.getBlockState(high).getValue(WireBlock.POWER));
        assertSame(Blocks.ALT, world.getBlockState(lamp).getBlock());
        // A block over the lower wire cuts the step: the upper wire loses its power, the lamp goes out.
        world.setBlockState(low.up(), Blocks.STONE.getDefaultState());
        assertEquals(0, world.getBlockState(high).getValue(WireBlock.POWER));
        // Five ticks let the lamp's delayed turn-off run.
        for (int i = 0; i < 5; ++i) {
            world.tick();
        }
        assertSame(Blocks.LAMP, world.getBlockState(lamp).getBlock());
        // Lever off: the wire does not keep itself on through the block it powers.
        world.removeBlock(low.up());
        // With the cover removed, the lever is flipped off: both wires drop to 0.
        assertTrue(Blocks.LEVER.onBlockPlaced(world, lever, world.getBlockState(lever), null, Direction.WEST, 0.0F, 0.5F, 0.5F));
        assertEquals(0, world.getBlockState(low).getValue(WireBlock.POWER));
        assertEquals(0, world.getBlockState(high).getValue(WireBlock.POWER));
    }

    @Test
    void repeaterDelaysTheWiresPowerToALampByItsLevelAndDropsTheRepeaterItem() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        assertNotNull(Items.BOOK);
        Vec3 wall = new Vec3(0, 64, 0), button = wall.north(), repeater = button.east(2), lamp = button.east(3);
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        for (int x = 1; x <= 3; ++x) {
            world.setBlockState(button.east(x).down(), Blocks.STONE.getDefaultState());
        }
        // The button state is set directly rather than by its item.
        world.setBlockState(button, Blocks.STONE_BUTTON.getStateForPlacement(world, button, Direction.NORTH, 0.5F, 0.5F, 0.0F, 0, player));
        world.setBlockState(button.east(), Box.getBlockFromName("redstone_wire").getDefaultState());
        // Input on the west (FACING), output east into the lamp; a use steps the level 1 -> 2 (delay 4 ticks).
        world.setBlockState(repeater, Blocks.ALTERNATE_BLOCK.getDefaultState().withValue(AbstractContainer2.FACING, Direction.WEST));
        world.setBlockState(lamp, Blocks.LAMP.getDefaultState());
        // The use moves the level from 1 to 2.
        assertTrue(Blocks.ALTERNATE_BLOCK.onBlockPlaced(world, repeater, world.getBlockState(repeater), player, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(2, world.getBlockState(repeater).getValue(MobSpawnBehavior.LEVEL));
        // Pressed, the button gives the wire 15; three ticks later the lamp is still dark.
        assertTrue(Blocks.STONE_BUTTON.onBlockPlaced(world, button, world.getBlockState(button), player, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertEquals(15, world.getBlockState(button.east()).getValue(WireBlock.POWER));
        for (int i = 0; i < 3; ++i) {
            world.tick();
        }
        assertSame(Blocks.LAMP, world.getBlockState(lamp).getBlock());
        world.tick();
        // The fourth tick turns the repeater into BASE_BLOCK, the powered form, still facing west,
        // and lights the lamp.
        assertSame(Blocks.BASE_BLOCK, world.getBlockState(repeater).getBlock());
        assertSame(Direction.WEST, world.getBlockState(repeater).getValue(AbstractContainer2.FACING));
        assertSame(Blocks.ALT, world.getBlockState(lamp).getBlock());
        // Nothing comes out of its sides or back.
        assertEquals(0, world.getPowerTo(repeater, Direction.NORTH));
        // Broken, the powered form drops the repeater's item.
        assertEquals(EntryRegistry5.getByKey(Blocks.ALTERNATE_BLOCK), Blocks.BASE_BLOCK.createChild(world.getBlockState(repeater), new java.util.Random(), 0));
    }

    @Test
    void comparatorGivesTheFullnessOfTheChestBehindItAndInSubtractModeTakesItsSidePowerOff() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        assertNotNull(Items.BOOK);
        Box wire = Box.getBlockFromName("redstone_wire");
        // The chest is north of the comparator, the output wire south, and a wall four east; a
        // stone row under x 0..4 carries the wires.
        Vec3 comparator = new Vec3(0, 64, 0), chest = comparator.north(), out = comparator.south(), wall = comparator.east(4);
        for (int x = 0; x <= 4; ++x) {
            world.setBlockState(comparator.east(x).down(), Blocks.STONE.getDefaultState());
        }
        world.setBlockState(out.down(), Blocks.STONE.getDefaultState());
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        // The output wire and two wires east of the comparator are set before the button and chest
        // fill.
        world.setBlockState(out, wire.getDefaultState());
        world.setBlockState(comparator.east(), wire.getDefaultState());
        world.setBlockState(comparator.east(2), wire.getDefaultState());
        world.setBlockState(chest, Blocks.CHEST.getDefaultState());
        EntryRegistry5 buttonItem = EntryRegistry5.getByKey(Blocks.STONE_BUTTON);
        assertTrue(buttonItem.canPlace(new ItemStack(buttonItem), player, world, wall, Direction.WEST, 0.0F, 0.5F, 0.5F));
        // Placed by its item from a player looking south: the chest is behind it, the output wire in front.
        EntryRegistry5 item = EntryRegistry5.getByKey(Blocks.COMPARATOR);
        assertTrue(item.canPlace(new ItemStack(item), player, world, comparator.down(), Direction.UP, 0.5F, 1.0F, 0.5F));
        // Placed on the top of the stone below by a player looking south, the comparator faces
        // NORTH, toward the chest.
        assertSame(Direction.NORTH, world.getBlockState(comparator).getValue(DirectionalBlock.FACING));
        ChestInventory inventory = (ChestInventory) world.getTileEntity(chest);
        // 27 full stacks fill the chest, so after two ticks the output reads 15.
        for (int slot = 0; slot < 27; ++slot) {
            inventory.set(slot, new ItemStack(Items.BOOK, 64, 0));
        }
        for (int i = 0; i < 2; ++i) {
            world.tick();
        }
        assertEquals(15, world.getBlockState(out).getValue(WireBlock.POWER));
        // Side power 14 (button -> wire 15 -> wire 14): compare mode still gives 15, subtract mode 15 - 14.
        Vec3 button = wall.west();
        // The button on the wall's west face is at comparator.east(3); after two wires its power
        // at comparator.east() is 14.
        assertTrue(Blocks.STONE_BUTTON.onBlockPlaced(world, button, world.getBlockState(button), player, Direction.WEST, 0.0F, 0.5F, 0.5F));
        assertEquals(14, world.getBlockState(comparator.east()).getValue(WireBlock.POWER));
        assertEquals(15, world.getBlockState(out).getValue(WireBlock.POWER));
        // The use switches to subtract mode, LEAF, and the output becomes 15 - 14 = 1.
        assertTrue(Blocks.COMPARATOR.onBlockPlaced(world, comparator, world.getBlockState(comparator), player, Direction.UP, 0.5F, 0.5F, 0.5F));
        assertSame(LeafType.LEAF, world.getBlockState(comparator).getValue(BranchingFeature.TYPE));
        assertEquals(1, world.getBlockState(out).getValue(WireBlock.POWER));
        // The powered comparator's createChild gives Helper.EMPTY_STATE.
        assertEquals(Helper.EMPTY_STATE, Blocks.POWERED_COMPARATOR.createChild(world.getBlockState(comparator), new java.util.Random(), 0));
    }

    @Test
    void pistonPushesAtMostTwelveBlocksWhenPoweredAndTakesItsHeadBack() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        assertNotNull(Items.BOOK);
        EntryRegistry5 pistonItem = EntryRegistry5.getByKey(Blocks.PISTON);
        Vec3 back = new Vec3(-1, 64, 0), piston = back.east(), button = piston.north();
        world.setBlockState(back, Blocks.STONE.getDefaultState());
        // Placed on the east face, it faces east.
        assertTrue(pistonItem.canPlace(new ItemStack(pistonItem), player, world, back, Direction.EAST, 1.0F, 0.5F, 0.5F));
        // Placed on the east face of back, the piston faces east; thirteen cobblestone follow it
        // in a row.
        for (int x = 1; x <= 13; ++x) {
            world.setBlockState(piston.east(x), Blocks.COBBLESTONE.getDefaultState());
        }
        // Thirteen in a row are too many: nothing moves.
        EntryRegistry5 buttonItem = EntryRegistry5.getByKey(Blocks.STONE_BUTTON);
        // The button goes on the piston's own north face.
        assertTrue(buttonItem.canPlace(new ItemStack(buttonItem), player, world, piston, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertTrue(Blocks.STONE_BUTTON.onBlockPlaced(world, button, world.getBlockState(button), player, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertEquals(0, world.getBlockState(piston).getValue(PistonBlock.EXTENDED));
        assertSame(Blocks.COBBLESTONE, world.getBlockState(piston.east()).getBlock());
        // 30 ticks let the button go before the next press.
        for (int i = 0; i < 30; ++i) {
            world.tick();
        }
        // With twelve left the push goes ahead: the head stands in front, and three ticks later
        // the last block has reached east 13.
        world.removeBlock(piston.east(13));
        assertTrue(Blocks.STONE_BUTTON.onBlockPlaced(world, button, world.getBlockState(button), player, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertEquals(1, world.getBlockState(piston).getValue(PistonBlock.EXTENDED));
        assertSame(Blocks.PISTON_HEAD, world.getBlockState(piston.east()).getBlock());
        for (int i = 0; i < 3; ++i) {
            world.tick();
        }
        assertSame(Blocks.COBBLESTONE, world.getBlockState(piston.east(13)).getBlock());
        // Unpowered, the head goes back and the pushed blocks stay.
        for (int i = 0; i < 30; ++i) {
            // After 30 more ticks the button has let go and the head has gone back.
            world.tick();
        }
        assertEquals(0, world.getBlockState(piston).getValue(PistonBlock.EXTENDED));
        assertSame(Blocks.AIR, world.getBlockState(piston.east()).getBlock());
        assertSame(Blocks.COBBLESTONE, world.getBlockState(piston.east(2)).getBlock());
        // A sticky one pulls the block in front of its head back.
        world.setBlockState(piston, Blocks.STICKY_PISTON.getDefaultState().withProperty(PistonBlock.FACING, Direction.EAST.getIndex()));
        // East 1 is air, so the sticky head goes out with nothing to push; going back it pulls the
        // cobblestone from east 2 into east 1, leaving east 2 empty.
        assertTrue(Blocks.STONE_BUTTON.onBlockPlaced(world, button, world.getBlockState(button), player, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        for (int i = 0; i < 30; ++i) {
            world.tick();
        }
        assertSame(Blocks.COBBLESTONE, world.getBlockState(piston.east()).getBlock());
        assertSame(Blocks.AIR, world.getBlockState(piston.east(2)).getBlock());
    }

    @Test
    void pushedBlockStandsAsTheMovingBlockDuringThePushAndInPlaceAfterIt() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        assertNotNull(Items.BOOK);
        Vec3 piston = new Vec3(0, 64, 0), front = piston.east(), button = piston.north();
        world.setBlockState(front, Blocks.COBBLESTONE.getDefaultState());
        world.setBlockState(piston, Blocks.PISTON.getDefaultState().withProperty(PistonBlock.FACING, Direction.EAST.getIndex()));
        EntryRegistry5 buttonItem = EntryRegistry5.getByKey(Blocks.STONE_BUTTON);
        assertTrue(buttonItem.canPlace(new ItemStack(buttonItem), player, world, piston, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertTrue(Blocks.STONE_BUTTON.onBlockPlaced(world, button, world.getBlockState(button), player, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        assertSame(Blocks.PISTON_HEAD, world.getBlockState(front).getBlock());
        // The cobblestone moves two ticks as the moving block carrying it, and stands on the third.
        for (int i = 0; i < 2; ++i) {
            world.tick();
            assertSame(Blocks.MOVING_PISTON, world.getBlockState(front.east()).getBlock());
            // The moving block's tile entity carries the cobblestone as its target.
            assertSame(Blocks.COBBLESTONE, ((TileEntityKappa) world.getTileEntity(front.east())).getTarget().getBlock());
        }
        world.tick();
        assertSame(Blocks.COBBLESTONE, world.getBlockState(front.east()).getBlock());
        // Placed, the cobblestone has no tile entity left.
        assertNull(world.getTileEntity(front.east()));
    }

    @Test
    void redstoneOreLightsWhenHitOrUsedGoesOutOnARandomTickAndDropsRedstoneAndExperience() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        assertNotNull(Items.BOOK);
        Vec3 pos = new Vec3(0, 64, 0);
        world.setBlockState(pos, Blocks.REDSTONE_ORE.getDefaultState());
        // applyOffset is the hit, and it lights the ore.
        Blocks.REDSTONE_ORE.applyOffset(world, pos, player);
        assertSame(Blocks.LIT_REDSTONE_ORE, world.getBlockState(pos).getBlock());
        // A random tick on the lit ore turns it back.
        Blocks.LIT_REDSTONE_ORE.randomTick(world, pos, world.getBlockState(pos), new java.util.Random(1));
        assertSame(Blocks.REDSTONE_ORE, world.getBlockState(pos).getBlock());
        // Using it lights it too, but the use is not taken (an item in hand may still be placed).
        assertFalse(Blocks.REDSTONE_ORE.onBlockPlaced(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.LIT_REDSTONE_ORE, world.getBlockState(pos).getBlock());
        // The drop call gives 4 or 5 redstone and at least one experience orb.
        Blocks.LIT_REDSTONE_ORE.spawnParticles(world, pos, world.getBlockState(pos), 1.0F, 0);
        int redstone = 0;
        int orbs = 0;
        for (Object e : world.entities) {
            redstone += e instanceof ConfigApplier && ((ConfigApplier) e).getItem().getItem() == Items.REDSTONE ? 1 : 0;
            orbs += e instanceof ExperienceOrb2 ? 1 : 0;
        }
        assertTrue(redstone == 4 || redstone == 5, "redstone: " + redstone);
        assertTrue(orbs >= 1, "no experience");
    }

    @Test
    void melonSeedsPlantAStemThatGrowsAMelonOnTheFreeSideFacesItAndDropsSeeds() {
        World2 world = new World2(null, false);
        ClientPlayer player = new ClientPlayer(world, "p");
        assertNotNull(Items.BOOK);
        Vec3 farm = new Vec3(0, 64, 0);
        world.setBlockState(farm, Blocks.FARMLAND.getDefaultState());
        // Only the east side has ground under it, so the melon can only come there.
        world.setBlockState(farm.east(), Blocks.DIRT.getDefaultState());
        assertTrue(Items.MELON_SEEDS.canPlace(new ItemStack(Items.MELON_SEEDS), player, world, farm, Direction.UP, 0.5F, 1.0F, 0.5F));
        Vec3 stem = farm.up();
        assertSame(Blocks.MELON_STEM, world.getBlockState(stem).getBlock());
        java.util.Random random = new java.util.Random(3L);
        // Up to 2000 seeded random ticks, stopping once a melon stands east; by then the stem is
        // age 7.
        for (int i = 0; i < 2000 && world.getBlockState(stem.east()).getBlock() != Blocks.MELON; ++i) {
            Blocks.MELON_STEM.randomTick(world, stem, world.getBlockState(stem), random);
        }
        assertEquals(7, world.getBlockState(stem).getValue(ForestBiome4.AGE));
        assertSame(Blocks.MELON, world.getBlockState(stem.east()).getBlock());
        assertSame(Blocks.AIR, world.getBlockState(stem.west()).getBlock());
        // getActualState turns the stem toward its melon.
        assertSame(Direction.EAST, Blocks.MELON_STEM.getActualState(world.getBlockState(stem), world, stem).getValue(ForestBiome4.FACING));
        // With a melon beside it, a grown stem adds no other one.
        world.setBlockState(farm.west(), Blocks.DIRT.getDefaultState());
        // Dirt now lies west, but with a melon already beside it the grown stem adds none there.
        for (int i = 0; i < 200; ++i) {
            Blocks.MELON_STEM.randomTick(world, stem, world.getBlockState(stem), random);
        }
        assertSame(Blocks.AIR, world.getBlockState(stem.west()).getBlock());
        // getEntry gives the seeds, while createChild gives null.
        assertSame(Items.MELON_SEEDS, Blocks.MELON_STEM.getEntry(world, stem));
        assertNull(Blocks.MELON_STEM.createChild(world.getBlockState(stem), random, 0));
    }

    @Test
    void aHeadPlacedFromTheSkullItemKeepsItsKindFacingAndTurnThroughSaveAndLoad() {
        World2 world = floorWorld(false);
        Vec3 stone = new Vec3(5, 60, 5);
        ClientPlayer player = new ClientPlayer(world, "p");
        player.yaw = 90.0F;
        // Damage 1 is the kind; the one item is used up.
        ItemStack witherHead = new ItemStack(Items.SKULL, 1, 1);
        assertFalse(Items.SKULL.canPlace(witherHead, player, world, stone, Direction.DOWN, 0.5F, 0.0F, 0.5F));
        assertTrue(Items.SKULL.canPlace(witherHead, player, world, stone, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertEquals(0, witherHead.count);
        KeyedStore floor = world.getBlockState(stone.up());
        assertSame(Blocks.SKULL, floor.getBlock());
        assertSame(Direction.UP, floor.get(MultiBoundsBlock.FACING));
        SkullTileEntity onFloor = (SkullTileEntity) world.getTileEntity(stone.up());
        // A floor head turns in sixteenths of the placer's yaw: 90 degrees is step 4.
        assertEquals(1, onFloor.getSkullType());
        // Unlike the standing sign, no 180 is added to the yaw here.
        assertEquals(4, onFloor.getRotation());
        // A player head on a wall faces out of the clicked side and keeps no turn.
        ItemStack playerHead = new ItemStack(Items.SKULL, 1, 3);
        assertTrue(Items.SKULL.canPlace(playerHead, player, world, stone, Direction.NORTH, 0.5F, 0.5F, 0.0F));
        Vec3 wall = stone.offset(Direction.NORTH);
        KeyedStore hung = world.getBlockState(wall);
        assertSame(Direction.NORTH, hung.get(MultiBoundsBlock.FACING));
        assertSame(hung, Blocks.SKULL.getStateFromMeta(Blocks.SKULL.getMetaFromState(hung)));
        // The wall head's box starts half a block into its cell on z: minZ is z + 0.5.
        assertEquals(0.5, Blocks.SKULL.getCollisionBox(world, wall, hung).minZ - wall.getZ(), 1e-6);
        NbtCompound tag = new NbtCompound();
        // Written and loaded, kind and rotation survive for both heads, and the floor head has no
        // player profile.
        world.getTileEntity(wall).writeNbt(tag);
        SkullTileEntity loaded = (SkullTileEntity) TileEntity.createAndLoad(tag);
        assertEquals(3, loaded.getSkullType());
        assertEquals(0, loaded.getRotation());
        NbtCompound floorTag = new NbtCompound();
        onFloor.writeNbt(floorTag);
        SkullTileEntity floorLoaded = (SkullTileEntity) TileEntity.createAndLoad(floorTag);
        assertEquals(1, floorLoaded.getSkullType());
        assertEquals(4, floorLoaded.getRotation());
        assertNull(floorLoaded.getPlayerProfile());
    }

    @Test
    void oreBlocksDropTheirItemWithExperienceAndFortuneMultipliesOnlyThose() {
        assertNotNull(Items.BOOK);
        Vec3 pos = new Vec3(0, 64, 0);
        World2 world = new World2(null, false);
        // The drop call with fortune 0 gives 4..8 blue dye items and at least one orb.
        Blocks.DYE_ORE.spawnParticles(world, pos, Blocks.DYE_ORE.getDefaultState(), 1.0F, 0);
        int dye = 0;
        int orbs = 0;
        for (Object e : world.entities) {
            if (e instanceof ConfigApplier) {
                ItemStack stack = ((ConfigApplier) e).getItem();
                assertSame(Items.DYE, stack.getItem());
                assertEquals(DyeColor.BLUE.getDyeDamage(), stack.getItemDamage());
                ++dye;
            }
            orbs += e instanceof ExperienceOrb2 ? 1 : 0;
        }
        assertTrue(dye >= 4 && dye <= 8, "dye: " + dye);
        assertTrue(orbs >= 1, "no experience");
        // Coal ore drops coal, and CURRENCY_ORE drops Items.base.
        assertSame(Items.COAL, Blocks.COAL_ORE.createChild(Blocks.COAL_ORE.getDefaultState(), world.random, 0));
        assertSame(Items.base, Blocks.CURRENCY_ORE.createChild(Blocks.CURRENCY_ORE.getDefaultState(), world.random, 0));
        // Over 50 seeded rolls with fortune 2, GEM_ORE gives 1..3 and reaches 3 at least once.
        java.util.Random random = new java.util.Random(5L);
        int most = 0;
        for (int i = 0; i < 50; ++i) {
            int n = Blocks.GEM_ORE.pickRandom(2, random);
            assertTrue(n >= 1 && n <= 3, "gem with fortune 2: " + n);
            most = Math.max(most, n);
        }
        assertEquals(3, most);
    }
}
