package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BlocksWorldTest {
    static World2 floorWorld(boolean loadArea) {
        World2 world = new World2(null, false);
        for (int x = -3; loadArea && x <= 3; ++x) {
            for (int z = -3; z <= 3; ++z) {
                world.getChunk(x, z);
            }
        }
        world.setBlockState(new Vec3(5, 60, 5), Blocks.STONE.getDefaultState());
        return world;
    }

    @Test
    void fallingBlockFallsAfterItsScheduledTick() {
        Vec3 top = new Vec3(5, 64, 5);
        Vec3 rest = new Vec3(5, 61, 5);
        // Around unloaded chunks the block moves down at once when its tick comes.
        World2 world = floorWorld(false);
        world.setBlockState(top, Blocks.GRAVEL.getDefaultState());
        world.tick();
        assertSame(Blocks.GRAVEL, world.getBlockState(top).getBlock());
        world.tick();
        assertSame(Blocks.AIR, world.getBlockState(top).getBlock());
        assertSame(Blocks.GRAVEL, world.getBlockState(rest).getBlock());
        // With the area loaded it falls as an entity and is set down where it lands.
        world = floorWorld(true);
        world.setBlockState(top, Blocks.GRAVEL.getDefaultState());
        world.tick();
        world.tick();
        assertTrue(world.entities.get(0) instanceof FlyingMob);
        assertSame(Blocks.AIR, world.getBlockState(top).getBlock());
        for (int i = 0; i < 40 && !world.entities.isEmpty(); ++i) {
            world.tick();
        }
        assertTrue(world.entities.isEmpty());
        assertSame(Blocks.GRAVEL, world.getBlockState(rest).getBlock());
    }

    @Test
    void axisBlockKeepsItsAxisInMetaAndTakesThePlacedFace() {
        Box bale = Blocks.BALE;
        assertEquals(Axis.Y, bale.getStateFromMeta(5).getValue(BaseCodecEntry.AXIS));
        assertEquals(Axis.X, bale.getStateFromMeta(12).getValue(BaseCodecEntry.AXIS));
        KeyedStore z = bale.getDefaultState().withProperty(BaseCodecEntry.AXIS, Axis.Z);
        assertEquals(8, bale.getMetaFromState(z));
        assertSame(z, Box.getStateById(Box.getStateId(z)));
        World2 world = new World2(null, false);
        assertEquals(Axis.Z, bale.getStateForPlacement(world, Vec3.ZERO, Direction.NORTH, 0, 0, 0, 0, null).getValue(BaseCodecEntry.AXIS));
    }

    @Test
    void colouredBlockDropsItsOwnItemWithItsColourAsMeta() {
        assertNotNull(Items.BOOK);
        Box wool = Blocks.WOOL;
        KeyedStore red = wool.getStateFromMeta(14);
        assertSame(DyeColor.RED, red.getValue(VariantBlock.COLOR));
        assertEquals(14, wool.getMetaFromState(red));
        assertSame(EntryRegistry5.getByKey(wool), wool.createChild(red, new java.util.Random(), 0));
        assertEquals(14, wool.getCapacity(red));
        assertEquals(0, Blocks.STONE.getCapacity(Blocks.STONE.getDefaultState()));
        assertSame(DyeColor.RED.getMapColor(), wool.encodeColor(red));
        assertFalse(wool.isPassable(null, Vec3.ZERO));
        assertTrue(Blocks.AIR.isPassable(null, Vec3.ZERO));
    }

    @Test
    void glassDropsNothingAndHidesOnlyItsFacesTowardGlass() {
        Box glass = Blocks.GLASS;
        assertEquals(0, glass.rollIntensity(new java.util.Random()));
        assertTrue(glass.isEnabled2());
        World2 world = floorWorld(true);
        Vec3 pos = new Vec3(5, 64, 5);
        world.setBlockState(pos, glass.getDefaultState());
        world.setBlockState(pos.offset(Direction.EAST), glass.getDefaultState());
        world.setBlockState(pos.offset(Direction.WEST), Blocks.STONE.getDefaultState());
        ChunkCache cache = new ChunkCache(world, pos.offset(Direction.WEST), pos.offset(Direction.EAST), 1);
        assertFalse(glass.shouldSideBeRendered(cache, pos.offset(Direction.EAST), Direction.EAST));
        assertTrue(glass.shouldSideBeRendered(cache, pos.offset(Direction.WEST), Direction.WEST));
        assertTrue(Blocks.STONE.shouldSideBeRendered(cache, pos, Direction.EAST));
        assertFalse(Blocks.STONE.shouldSideBeRendered(cache, pos.offset(Direction.WEST), Direction.EAST));
    }

    @Test
    void frameKeepsFacingAndFillingInMetaAndGainsAPostWhenFilled() {
        Box frame = Blocks.PORTAL_FRAME;
        KeyedStore filled = frame.getStateFromMeta(6);
        assertEquals(Direction.NORTH, filled.getValue(HalfHeightBlock.VALID_FACINGS));
        assertEquals(Boolean.TRUE, filled.getValue(HalfHeightBlock.IS_CONNECTED));
        assertEquals(6, frame.getMetaFromState(filled));
        World2 world = new World2(null, false);
        Vec3 pos = new Vec3(5, 64, 5);
        BoundingBox around = new BoundingBox(4, 63, 4, 7, 66, 7);
        world.setBlockState(pos, frame.getDefaultState());
        assertEquals(1, world.getCollisionBoxes(null, around).size());
        world.setBlockState(pos, filled);
        assertEquals(2, world.getCollisionBoxes(null, around).size());
        assertEquals(15, frame.getComparatorLevel(world, pos));
        assertNull(frame.createChild(filled, new java.util.Random(), 0));
    }

    @Test
    void gameRulesAreSavedAndLoaded() {
        SnapshotSettings rules = new World2(null, false).getGameRules();
        String rule = (String) rules.getRules().iterator().next();
        assertTrue(rules.getBoolean(rule));
        rules.setOrCreateGameRule(rule, "false");
        rules.setOrCreateGameRule("limit", "42");
        SnapshotSettings loaded = new SnapshotSettings();
        loaded.readFromNbt(rules.writeToNbt());
        assertFalse(loaded.getBoolean(rule));
        assertEquals(42, loaded.getInt("limit"));
        assertFalse(loaded.getBoolean("limit"));
        assertTrue(loaded.areSameType("limit", ValueType.ANY_VALUE));
        assertFalse(loaded.hasRule("missing"));
        assertEquals("", loaded.getString("missing"));
        assertEquals(1, new ConfigValue("true", ValueType.BOOLEAN_VALUE).getIntValue());
    }

    @Test
    void worldInfoRoundTrip() {
        StateSnapshot info = new StateSnapshot();
        info.setName("world");
        info.copyFirstFrom(new Vec3(10, 70, -3));
        info.setCount(1200L);
        info.setSecondLong(600L);
        info.setActive2(true);
        info.setHeight(300);
        info.getSettings().setOrCreateGameRule("limit", "5");
        NbtCompound player = new NbtCompound();
        player.putInt("level", 3);
        StateSnapshot loaded = new StateSnapshot(info.bindView(player));
        assertEquals("world", loaded.getName());
        assertEquals(10, loaded.getFirstCount());
        assertEquals(70, loaded.getSecondCount());
        assertEquals(-3, loaded.getThirdCount());
        assertEquals(1200L, loaded.getSecondLong());
        assertEquals(600L, loaded.getThirdLong());
        assertTrue(loaded.isActive2());
        assertEquals(300, loaded.getHeight());
        assertFalse(loaded.isEnabled());
        assertEquals(5, loaded.getSettings().getInt("limit"));
        assertEquals(3, new StateSnapshot(loaded.create()).getSecondCompound().getInt("level"));
        assertTrue(loaded.getTimestamp() > 0);
    }

    @Test
    void worldBorderBoundsAndShrinking() {
        Particle3 border = new World2(null, false).getWorldBorder();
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
        border.moveTo(100, 0);
        border.setLimit(20);
        assertEquals(20, told[0]);
        assertEquals(90, border.getLowerBound());
        assertEquals(10, border.getUpperLimit());
        assertTrue(border.overlaps(new Vec3(109, 64, -10)));
        assertFalse(border.overlaps(new Vec3(110, 64, 0)));
        assertEquals(-5, border.computeDistance(115, 0));
        assertEquals(Mode.EQUAL, border.getMode());
        border.fadeTo(20, 10, 60000);
        assertEquals(Mode.BELOW, border.getMode());
        border.fadeTo(20, 10, 0);
        assertEquals(10, border.getProgress());
        assertEquals(Mode.EQUAL, border.getMode());
    }
    @Test
    void localDifficultyGrowsWithDifficultyTimeAndStay() {
        assertEquals(0.0F, new TimeLevel(Difficulty.PEACEFUL, 2000000L, 4000000L, 1.0F).getLevel());
        TimeLevel fresh = new TimeLevel(Difficulty.EASY, 0L, 0L, 1.0F);
        assertEquals(0.75F, fresh.getLevel(), 1.0E-6F);
        assertEquals(0.0F, fresh.getProgress());
        // Hard, old world, long-lived chunk, full moon: 3 * (1 + 1 + 0.25).
        TimeLevel late = new TimeLevel(Difficulty.HARD, 1512000L, 3600000L, 1.0F);
        assertEquals(6.75F, late.getLevel(), 1.0E-5F);
        assertEquals(1.0F, late.getProgress());
        // Easy halves the variable part: 1 * (0.75 + 0.75 * 0.5 / 2).
        assertEquals(0.9375F, new TimeLevel(Difficulty.EASY, 0L, 1800000L, 0.0F).getLevel(), 1.0E-6F);
    }
}
