package unnamed;

/**
 * The block registry: every block, registered under its key and id when the class loads. Ids,
 * keys, hardness and resistance values are chosen for this build.
 */
public class Blocks {
    public static final Box AIR;
    public static final Box LOG;
    public static final Box LOG2;
    public static final Box LEAVES;
    public static final Box SAPLING;
    public static final Box STONE;
    public static final Box GRASS;
    public static final Box DIRT;
    public static final Box COBBLESTONE;
    public static final Box WATER;
    public static final Box LAVA;
    public static final Box GRAVEL;
    public static final Box BALE;
    public static final Box FLOWING_WATER;
    public static final Box FLOWING_LAVA;
    public static final Box PISTON;
    public static final Box PISTON_HEAD;
    public static final Box STICKY_PISTON;
    /** The moving piston block (FlowingFluidBlock): stands where a pushed block goes while it moves. */
    public static final Box MOVING_PISTON;
    /** The powered (BASE_BLOCK) and unpowered (ALTERNATE_BLOCK) repeater. */
    public static final Box BASE_BLOCK;
    public static final Box ALTERNATE_BLOCK;
    /** The unpowered and powered comparator. */
    public static final Box COMPARATOR;
    public static final Box POWERED_COMPARATOR;
    /** The redstone ore (BigTreeFeature) and its lit kind. */
    public static final Box REDSTONE_ORE;
    public static final Box LIT_REDSTONE_ORE;
    /** The stems (ForestBiome4) growing a carved head and a melon. */
    public static final Box HEAD_STEM;
    public static final Box MELON_STEM;
    /** The ore blocks RandomHeightTree (TreeType names them): they drop coal, a gem, blue dye, currency, crystals. */
    public static final Box COAL_ORE, GEM_ORE, DYE_ORE, CURRENCY_ORE, CRYSTAL_ORE;
    /** The mob head block. */
    public static final MultiBoundsBlock SKULL;
    /** Jungle temple blocks (Feature): mossy cobblestone, lever, tripwire hook and tripwire. */
    public static final Box MOSSY_COBBLESTONE, LEVER, TRIPWIRE_HOOK, TRIPWIRE;
    /** The jungle temple's stone (RandomBlockPlacer): cobblestone and mossy cobblestone. */
    static final Box primary, secondary;
    public static final Box WOOL;
    /** WOOL under the name the banner recipes use. */
    public static final Box wool;
    /** The crafting table, furnace, enchanting table (and bookshelf, below) under the names the crafting result slot (InventorySlot) uses. */
    public static final Box craftingTable, furnace, enchantingTable;
    public static final Box GLASS;
    public static final Box PORTAL_FRAME;
    /** The end portal (EndPortalBlock), lit by the eye item in a full frame ring. */
    public static final Box END_PORTAL;
    public static final Box DOUBLE_STONE_SLAB;
    public static final Box STONE_SLAB;
    public static final Box STONE_STAIRS;
    public static final Box GLOWSTONE;
    public static final Box TRAPDOOR;
    public static final Box IRON_TRAPDOOR;
    public static final Box LADDER;
    public static final Box FARMLAND;
    public static final Box WHEAT;
    public static final Box STONE_BUTTON;
    public static final Box WOODEN_BUTTON;
    public static final Box TNT;
    public static final Box SAND;
    public static final Box CACTUS;
    public static final Box CRAFTING_TABLE;
    public static final Box ENCHANTING_TABLE;
    /** The furnace and the lit furnace (BiomeDecorator swaps them while it burns). */
    public static final Box INACTIVE;
    public static final Box ACTIVE;
    /** Whether the state is a rail (the TNT cart's blast spares rails; name it uses). */
    public static boolean isLiquid(KeyedStore state) {
        return ConnectableBlock.isConnectableBlock(state);
    }

    /** Whether a rail lies at pos (the TNT cart asks it of the block above, to spare the block under a rail; name it uses). */
    public static boolean canFloat(World2 world, Vec3 pos) {
        return ConnectableBlock.isConnectableBlock(world.getBlockState(pos));
    }

    /** The lit furnace and the furnace under the names the furnace cart (FlyingMob2) uses. */
    public static final Box FIRST, SECOND;
    public static final Box ANVIL;
    public static final Box CLAY;
    public static final Box BOUNCY_BLOCK;
    public static final Box SNOW_LAYER;
    public static final Box CAKE;
    public static final Box BOOKSHELF;
    public static final Box MELON;
    public static final Box FLOWER, FLOWER2;
    public static final Box TALL_GRASS;
    /** The tall grass under the name ScatteredPlantGenerator uses. */
    public static final Box PLANT;
    public static final Box DEAD_BUSH, SPONGE, TELEPORTING_EGG;
    /** What the dead bush stands on (no hardened clay block in this build: clay stands in; chosen) and drops to shears. */
    public static final Box PANE_1, PANE_2, PANE_3, PANE_4, PANE_5;
    public static final Box VINE;
    // Vine meta for a vine on that face of a log: it holds on the opposite side (tree generators).
    public static final int LOG_SOUTH = ChunkFeatureDecorator.THIRD_BIT;
    public static final int LOG_WEST = ChunkFeatureDecorator.FOURTH_BIT;
    public static final int LOG_NORTH = ChunkFeatureDecorator.FIRST_BIT;
    public static final int LOG_EAST = ChunkFeatureDecorator.SECOND_BIT;
    public static final Box SPAWNER;
    public static final Box PLANKS;
    public static final Box TORCH;
    public static final Box CHEST;
    public static final Box TRAPPED_CHEST;
    public static final Box ENDER_CHEST;
    public static final Box MUSHROOM;
    public static final Box MUSHROOM2;
    public static final Box STAINED_GLASS;
    public static final Box SHRUB;
    public static final Box NOTE_BLOCK;
    public static final Box LILY_PAD;
    public static final Box REEDS;
    public static final Box RAIL;
    public static final Box POWERED_RAIL;
    public static final Box ACTIVATOR_RAIL;
    public static final Box DETECTOR_RAIL;
    public static final Box JUKEBOX;
    public static final WallPanelBlock DAYLIGHT_SENSOR;
    public static final WallPanelBlock INVERTED_DAYLIGHT_SENSOR;
    public static final Box POTATOES;
    public static final Box LIGHT_BLOCK;
    public static final Box WOODEN_SLAB;
    public static final Box DOUBLE_WOODEN_SLAB;
    public static final Box FENCE;
    public static final Box NETHER_BRICK;
    public static final Box FENCE_GATE;
    public static final Box WALL;
    public static final Box STONE_PRESSURE_PLATE;
    public static final Box WOODEN_PRESSURE_PLATE;
    public static final Box LIGHT_WEIGHTED_PRESSURE_PLATE;
    public static final Box HEAVY_WEIGHTED_PRESSURE_PLATE;
    public static final Box WOODEN_DOOR;
    public static final Box STANDING_SIGN;
    public static final Box WALL_SIGN;
    /** The banner standing on a block (ExtendedEntry, 16 turns) and hung on a wall (FenceBlock5); block entity CellUtil. */
    public static final Box STANDING_BANNER;
    public static final Box WALL_BANNER;
    public static final Box IRON_DOOR;
    public static final Box SLICK_BLOCK;
    public static final Box SLOW_SAND;
    public static final Box STONE_SLAB2;
    public static final Box DOUBLE_STONE_SLAB2;
    public static final Box CARPET;
    public static final Box COMMON_ORE;
    public static final Box RARE_ORE;
    public static final Box HARD_STONE;
    public static final Box WEB;
    public static final Box CARVED_HEAD;
    public static final Box DEFAULT;
    public static final Box FIRE;
    public static final Box CAULDRON;
    public static final Box HOPPER;
    public static final Box ICE;
    /** The lamp and the lit lamp (FeatureGenerator3: lit while powered). */
    public static final Box LAMP;
    public static final Box ALT;
    /** The huge mushroom blocks (SpawnGroup), the second right after the first: TreeGenerator6 builds its variant 0 or 1 of them. */
    public static final Box HUGE_MUSHROOM;
    /** Blocks the smelting table names only by number (BiomeSpawnTable); ids 230-249 and names chosen for this build. */
    public static final Box BLOCK_1, BLOCK_2, BLOCK_3, BLOCK_4, BLOCK_5, BLOCK_6, BLOCK_7, BLOCK_8, BLOCK_9, BLOCK_10,
            BLOCK_11, BLOCK_12, BLOCK_13, BLOCK_14, BLOCK_15, BLOCK_16, BLOCK_17, BLOCK_18, BLOCK_19, BLOCK_20;

    static {
        Box.register(0, Box.AIR_KEY, new PlaceholderState());
        Box.register(1, new ResourceKey("stone"), new Box(Material.SOLID).setHardness(1.0F));
        // Grass and dirt as plain blocks of their materials until their block types are in the build.
        Box.register(2, new ResourceKey("grass"), new Box(Material.SOLID).setHardness(0.5F));
        Box.register(3, new ResourceKey("dirt"), new Box(Material.FLUID).setHardness(0.5F));
        Box.register(4, new ResourceKey("cobblestone"), new Box(Material.SOLID).setHardness(1.0F));
        // Liquids: flowing and still kinds of water and lava (DoorPathfinder); flowing_lava id 160 chosen for this build.
        DoorPathfinder flowingWater = new DoorPathfinder(Material.TINTED, false), stillWater = new DoorPathfinder(Material.TINTED, true);
        DoorPathfinder flowingLava = new DoorPathfinder(Material.MIRRORED, false), stillLava = new DoorPathfinder(Material.MIRRORED, true);
        DoorPathfinder.pair(flowingWater, stillWater);
        DoorPathfinder.pair(flowingLava, stillLava);
        Box.register(5, new ResourceKey("flowing_water"), flowingWater.setLightOpacity(2));
        Box.register(6, new ResourceKey("water"), stillWater.setLightOpacity(2));
        Box.register(160, new ResourceKey("flowing_lava"), flowingLava.setLightOpacity(0));
        Box.register(7, new ResourceKey("lava"), stillLava.setLightOpacity(0));
        Box.register(8, new ResourceKey("gravel"), new FluidFlowRule().setHardness(0.5F));
        Box.register(9, new ResourceKey("glass"), new WeightedChoice2(Material.GLASS, false).setHardness(0.25F).setHandler(Handlers.GLASS));
        Box.register(10, new ResourceKey("wool"), new VariantBlock(Material.SOLID).setHardness(0.75F).setHandler(Handlers.SECONDARY));
        Box.register(11, new ResourceKey("double_stone_slab"), new AlwaysTrueFilter().setHardness(1.0F));
        Box.register(12, new ResourceKey("stone_slab"), new Placeable().setHardness(1.0F));
        Box.register(13, new ResourceKey("stone_stairs"), new BlockBehaviorBase(getState("cobblestone")));
        // Farmland keeps its moisture from water near it; a crop grows on it (id 42 chosen for this build).
        Box.register(14, new ResourceKey("farmland"), new SnowLayerBlock().setHardness(0.5F));
        Box.register(42, new ResourceKey("wheat"), new StructureHutPiece());
        // Buttons (the wooden one also pressed by arrows) and TNT; ids and numbers chosen for this build.
        Box.register(43, new ResourceKey("stone_button"), new BooleanSetting().setHardness(0.5F));
        Box.register(44, new ResourceKey("wooden_button"), new DefaultResourcePack().setHardness(0.5F));
        Box.register(45, new ResourceKey("tnt"), new PoweredStateBlock());
        // Sand falls like gravel; the cactus grows on it (ids and numbers chosen for this build).
        Box.register(46, new ResourceKey("sand"), new FluidFlowRule().setHardness(0.5F));
        Box.register(47, new ResourceKey("cactus"), new GrowingColumn().setHardness(0.4F));
        // Blocks that drop items of their own, and a second crop; ids and numbers chosen for this build.
        Box.register(48, new ResourceKey("clay"), new WeightedFeature().setHardness(0.5F));
        Box.register(49, new ResourceKey("bookshelf"), new SimpleTreeFeature().setHardness(1.5F));
        Box.register(50, new ResourceKey("melon"), new SizedFeatureFactory().setHardness(1.0F));
        Box.register(51, new ResourceKey("potatoes"), new SpawnRule());
        Box.register(52, new ResourceKey("light_block"), new PatchFeature(Material.GLASS).setHardness(0.3F).setLightValue(1.0F));
        // A bouncy block: falls on it bounce back, walkers on it slow (id 60 chosen for this build).
        Box.register(60, new ResourceKey("bouncy_block"), new PatchDecorator().setHandler(Handlers.BOUNCY));
        // Snow in one to eight layers; melts in block light (id and numbers chosen for this build).
        Box.register(61, new ResourceKey("snow_layer"), new PaneBlock8().setHardness(0.1F));
        // A cake eaten a slice per use or hit, feeding the player (id and numbers chosen for this build).
        Box.register(62, new ResourceKey("cake"), new PaneBlock().setHardness(0.5F));
        // Vine id 63, hardness chosen for this build.
        Box.register(63, new ResourceKey("vine"), new ChunkFeatureDecorator(Material.BRITTLE).setHardness(0.2F));
        // Plant blocks: ids 70-79 are helper-92's; the flower is the first flower block (ConstantProvider); chosen for this build.
        Box.register(70, new ResourceKey("flower"), new ConstantProvider());
        // The second flower block (the other colour group of Entity2 kinds); id chosen for this build.
        Box.register(152, new ResourceKey("flower2"), new OptionsScreenFactory());
        Box.register(71, new ResourceKey("tall_grass"), new ShrubBlock());
        // Dead bush: id chosen for this build.
        Box.register(150, new ResourceKey("dead_bush"), new CustomPaneBlock().setHardness(0.0F));
        // Sponge: id and hardness chosen for this build.
        Box.register(151, new ResourceKey("sponge"), new WalkNodeEvaluator().setHardness(0.6F));
        // Teleporting egg: id, hardness, resistance and light chosen for this build.
        Box.register(153, new ResourceKey("teleporting_egg"), new FencePostBlock().setHardness(3.0F).setResistance(15.0F).setLightValue(0.125F));
        // Mob spawner block id and name chosen for this build.
        Box.register(53, new ResourceKey("mob_spawner"), new ChunkFeatureGenerator().setHardness(5.0F));
        // Planks block id and name chosen for this build.
        Box.register(54, new ResourceKey("planks"), new ItemTypeRegistry().setHardness(2.0F).setResistance(5.0F));
        // Torch block id, name and light chosen for this build.
        Box.register(55, new ResourceKey("torch"), new FenceBlock3().setHardness(0.0F).setLightValue(0.9375F));
        // Chest and the trapped chest (variant 1 gives a signal while open); ids, names and hardness chosen for this build.
        Box.register(56, new ResourceKey("chest"), new ConnectingBarBlock(0).setHardness(2.5F));
        Box.register(57, new ResourceKey("trapped_chest"), new ConnectingBarBlock(1).setHardness(2.5F));
        // The ender chest opens each player's own slots; id and numbers chosen for this build.
        // Mushrooms spread in the dark and grow into a big one with bone meal (SpreadingBlock); ids and names chosen for this build.
        Box.register(59, new ResourceKey("small_mushroom"), new SpreadingBlock());
        Box.register(83, new ResourceKey("small_mushroom2"), new SpreadingBlock());
        // Glass in the sixteen dye colours (VariantChooser; the name ConditionalBlock looks up); id and hardness chosen for this build.
        Box.register(84, new ResourceKey("stained_glass"), new VariantChooser(Material.GLASS).setHardness(0.3F).setHandler(Handlers.GLASS));
        // A shrub on grass growing in four stages, planted from its own item (ShrubGenerator); id and name chosen for this build.
        Box.register(85, new ResourceKey("shrub"), new ShrubGenerator());
        // The note block (BlockRenderer, its block entity StateCycler); id and name chosen for this build.
        Box.register(86, new ResourceKey("note_block"), new BlockRenderer().setHardness(0.8F));
        // The lily pad floating on still water (ThinBlock; boats break through it); id 72 and name chosen for this build.
        Box.register(72, new ResourceKey("lily_pad"), new ThinBlock());
        // Reeds by the water (ReedBlock); id 73 and name chosen for this build.
        Box.register(73, new ResourceKey("reeds"), new ReedBlock().setHardness(0.0F));
        Box.register(58, new ResourceKey("ender_chest"), new PaneBlock3().setHardness(22.5F).setResistance(1000.0F).setLightValue(0.5F));
        Box.register(15, new ResourceKey("ladder"), new BlockSlabEdge().setHardness(0.5F).setHandler(Handlers.LADDER));
        Box.register(16, new ResourceKey("glowstone"), new TreeFeature3(Material.GLASS).setHardness(0.25F).setLightValue(1.0F));
        Box.register(17, new ResourceKey("trapdoor"), new PaneBlock9(Material.HIDDEN).setHardness(1.0F));
        Box.register(18, new ResourceKey("portal_frame"), new HalfHeightBlock().setLightValue(0.25F).setHardness(-1.0F).setResistance(6000000.0F));
        Box.register(19, new ResourceKey("iron_trapdoor"), new PaneBlock9(Material.base).setHardness(2.5F));
        Box.register(20, new ResourceKey("bale"), new AxisBlock().setHardness(0.5F));
        Box.register(21, new ResourceKey("wooden_slab"), new RejectingRule().setHardness(1.0F));
        Box.register(22, new ResourceKey("double_wooden_slab"), new EnabledOption().setHardness(1.0F));
        Box.register(23, new ResourceKey("fence"), new PaneBlock5(Material.HIDDEN).setHardness(1.0F));
        Box.register(24, new ResourceKey("fence_gate"), new PaneBlock7().setHardness(1.0F));
        Box.register(25, new ResourceKey("wall"), new PaneBlock6(get("cobblestone")));
        // Log and leaves for the tree features; ids and numbers chosen for this build.
        Box.register(120, new ResourceKey("log"), new OrientedBlock());
        Box.register(122, new ResourceKey("log2"), new StateMapping());
        Box.register(121, new ResourceKey("leaves"), new LeavesBlock().setHardness(0.25F).setLightOpacity(1));
        // The sapling of each wood type, growing into its tree (TreeGrowthFeature); id and name chosen for this build.
        Box.register(123, new ResourceKey("sapling"), new TreeGrowthFeature());
        // Plates: the stone one feels living entities, the wooden one every entity, the weighted ones
        // count entities up to their cap (caps chosen for this build).
        Box.register(26, new ResourceKey("stone_pressure_plate"), new FilteredSlot(Material.SOLID, Container2.PARTICLE_INVENTORY).setHardness(0.5F));
        Box.register(27, new ResourceKey("wooden_pressure_plate"), new FilteredSlot(Material.HIDDEN, Container2.AXIS_ENTITY_INVENTORY).setHardness(0.5F));
        Box.register(28, new ResourceKey("light_weighted_pressure_plate"), new ScalableSlot("light_weighted_pressure_plate", Material.base, 15).setHardness(0.5F));
        Box.register(29, new ResourceKey("heavy_weighted_pressure_plate"), new ScalableSlot("heavy_weighted_pressure_plate", Material.base, 150).setHardness(0.5F));
        Box.register(30, new ResourceKey("wooden_door"), new PaneBlock4(Material.HIDDEN).setHardness(1.5F));
        Box.register(31, new ResourceKey("iron_door"), new PaneBlock4(Material.base).setHardness(2.5F));
        Box.register(32, new ResourceKey("slick_block"), new WeightedPicker2().setHardness(0.5F));
        Box.register(33, new ResourceKey("slow_sand"), new BoundingBoxProvider().setHardness(0.5F));
        Box.register(34, new ResourceKey("stone_slab2"), new NeverAllowedCommand().setHardness(1.0F));
        Box.register(35, new ResourceKey("double_stone_slab2"), new PermissiveRule().setHardness(1.0F));
        Box.register(36, new ResourceKey("carpet"), new ThinPlateBlock().setHardness(0.1F));
        // Ores and a hard stone the pickaxes need a harvest level for, and a web swords and shears
        // cut fast, as plain blocks (items helper); ids, names and numbers chosen for this build.
        Box.register(37, new ResourceKey("common_ore"), new Box(Material.SOLID).setHardness(1.5F));
        Box.register(38, new ResourceKey("rare_ore"), new Box(Material.SOLID).setHardness(1.5F));
        Box.register(39, new ResourceKey("hard_stone"), new Box(Material.SOLID).setHardness(10.0F));
        Box.register(40, new ResourceKey("web"), new DefaultBiomeSource().setHardness(2.0F).setLightOpacity(1));
        // A block a player may wear in the head armour slot (items helper); chosen for this build.
        Box.register(41, new ResourceKey("carved_head"), new Box(Material.SOFT).setHardness(1.0F));
        // An unbreakable floor block for the debug world (worldgen); id and numbers chosen for this build.
        Box.register(200, new ResourceKey("barrier"), new Box(Material.SOLID).setHardness(-1.0F).setResistance(6000000.0F));
        // The crafting table (items helper); id and numbers chosen for this build.
        Box.register(80, new ResourceKey("crafting_table"), new DrawStep().setHardness(2.5F));
        // The furnace and the lit furnace; ids and numbers chosen for this build.
        Box.register(81, new ResourceKey("furnace"), new BiomeDecorator(false).setHardness(3.5F).setHandler(ItemKind.TYPED_VALUE));
        Box.register(82, new ResourceKey("lit_furnace"), new BiomeDecorator(true).setHardness(3.5F).setLightValue(0.875F));
        // The enchanting table; id and numbers chosen for this build.
        Box.register(64, new ResourceKey("enchanting_table"), new DungeonFeature().setHardness(5.0F).setResistance(2000.0F));
        // The dispenser (items helper); id and numbers chosen for this build.
        Box.register(90, new ResourceKey("dispenser"), new RepeaterBlock().setHardness(3.5F));
        Box.register(91, new ResourceKey("dropper"), new SlotStackMerger().setHardness(3.5F));
        // The anvil (items helper); id and numbers chosen for this build.
        Box.register(99, new ResourceKey("anvil"), new AnvilBlock().setHardness(5.0F).setResistance(2000.0F).setHandler(Handlers.ANVIL));
        // The rails (92 rail, 93 powered rail, 94 detector rail, 95 activator rail); ids and numbers chosen for this build.
        Box.register(92, new ResourceKey("rail"), new StructureStartProvider().setHardness(0.7F));
        Box.register(93, new ResourceKey("powered_rail"), new RouteSearch().setHardness(0.7F));
        Box.register(94, new ResourceKey("detector_rail"), new ConnectingBlock3().setHardness(0.7F));
        Box.register(95, new ResourceKey("activator_rail"), new RouteSearch().setHardness(0.7F));
        // The jukebox; id and numbers chosen for this build.
        Box.register(96, new ResourceKey("jukebox"), new LootChestPlacement().setHardness(2.0F).setResistance(10.0F));
        // The daylight sensor and its inverted form; ids chosen for this build.
        Box.register(97, new ResourceKey("daylight_detector"), new WallPanelBlock(false));
        Box.register(100, new ResourceKey("daylight_detector_inverted"), new WallPanelBlock(true));
        // Fire (FireBlock: spreads, burns blocks away, burns out); id, light and name chosen for this build.
        Box.register(110, new ResourceKey("fire"), new FireBlock().setHardness(0.0F).setLightValue(1.0F));
        // The cauldron (SpreadingBlock2: filled by a water bucket or rain, washes dyed armour, puts burning entities out); id and numbers chosen for this build.
        Box.register(111, new ResourceKey("cauldron"), new SpreadingBlock2().setHardness(2.0F));
        // The hopper (ConnectingPane, block entity HopperInventory); id and numbers chosen for this build.
        Box.register(112, new ResourceKey("hopper"), new ConnectingPane().setHardness(3.0F).setResistance(8.0F));
        // Ice (ReedFeature: slippery, melts in block light, leaves water when broken); id and numbers chosen for this build.
        Box.register(113, new ResourceKey("ice"), new ReedFeature().setHardness(0.5F));
        // The lamp (FeatureGenerator3: lights while powered, goes out 4 ticks after) and plain blocks of fixed map colours; ids, names and numbers chosen for this build.
        Box.register(124, new ResourceKey("lamp"), new FeatureGenerator3(false).setHardness(0.3F));
        Box.register(125, new ResourceKey("lit_lamp"), new FeatureGenerator3(true).setHardness(0.3F));
        Box.register(126, new ResourceKey("grey_block"), new ConstantResolver().setHardness(1.5F));
        Box.register(127, new ResourceKey("glowing_block"), new StackHolder(PaletteColor.GLOWING).setHardness(1.5F));
        Box.register(128, new ResourceKey("default_block"), new DefaultRecordLookup().setHardness(1.5F));
        Box.register(129, new ResourceKey("crystal_block"), new RandomFeature2().setHardness(1.5F));
        Box.register(130, new ResourceKey("plain_block"), new DefaultFactory().setHardness(1.5F));
        // An unbreakable block drawn not at all that drops nothing (FlatRenderer); id and name chosen for this build.
        Box.register(131, new ResourceKey("invisible_wall"), new FlatRenderer());
        // The huge mushroom blocks (SpawnGroup: face by meta, drop 0-2 of their small mushroom); ids, names and numbers chosen for this build.
        Box.register(132, new ResourceKey("huge_mushroom"), new SpawnGroup(Material.HIDDEN, get("small_mushroom")).setHardness(0.2F));
        Box.register(133, new ResourceKey("huge_mushroom2"), new SpawnGroup(Material.HIDDEN, get("small_mushroom2")).setHardness(0.2F));
        // Signs standing on a block (TrackedAction, 16 turns) and hung on a wall (BoxBlock), block entity TextPanel; ids, names and numbers chosen for this build.
        Box.register(144, new ResourceKey("standing_sign"), new TrackedAction().setHardness(1.0F));
        Box.register(145, new ResourceKey("wall_sign"), new BoxBlock().setHardness(1.0F));
        // Banners standing on a block (ExtendedEntry, 16 turns) and hung on a wall (FenceBlock5), block entity CellUtil; ids, names and numbers chosen for this build.
        Box.register(146, new ResourceKey("standing_banner"), new ExtendedEntry().setHardness(1.0F));
        Box.register(147, new ResourceKey("wall_banner"), new FenceBlock5().setHardness(1.0F));
        // The brewing stand (PlantBlock, block entity SlotInventory); id and numbers chosen for this build.
        Box.register(140, new ResourceKey("brewing_stand"), new PlantBlock().setHardness(0.5F).setLightValue(0.125F));
        // The beacon (WalkingNavigationTask, block entity PathGenerator); id and numbers chosen for this build.
        Box.register(141, new ResourceKey("beacon"), new WalkingNavigationTask().setLightValue(1.0F));
        // The command block (TreeFeature2, block entity SessionAdapter): unbreakable but by creative players; id and numbers chosen for this build.
        Box.register(170, new ResourceKey("command_block"), new TreeFeature2().setHardness(-1.0F).setResistance(6000000.0F));
        // The redstone wire (WireBlock: carries power, one less a step); id and name chosen for this build.
        Box.register(171, new ResourceKey("redstone_wire"), new WireBlock().setHardness(0.0F));
        // The piston (PistonBlock, pushes with ChainMatcher) and its head; ids and numbers chosen for this build.
        Box.register(172, new ResourceKey("piston"), new PistonBlock(false).setHardness(0.5F));
        Box.register(173, new ResourceKey("piston_head"), new PistonHeadBlock().setHardness(0.5F));
        Box.register(174, new ResourceKey("sticky_piston"), new PistonBlock(true).setHardness(0.5F));
        // The repeater (MobSpawnBehavior: delays power 1-4 steps of two ticks), unpowered and powered; ids and names chosen for this build.
        Box.register(175, new ResourceKey("unpowered_repeater"), new MobSpawnBehavior(false).setHardness(0.0F).setHandler(ItemKind.classId));
        Box.register(176, new ResourceKey("powered_repeater"), new MobSpawnBehavior(true).setHardness(0.0F));
        // The nether fortress's building block; id, name and numbers chosen for this build.
        Box.register(177, new ResourceKey("nether_brick"), new Box(Material.SOLID).setHardness(2.0F).setResistance(10.0F));
        // The comparator (BranchingFeature: passes on or subtracts power, reads containers; block entity TileEntityBase), unpowered and powered; ids and names chosen for this build.
        Box.register(178, new ResourceKey("unpowered_comparator"), new BranchingFeature(false).setHardness(0.0F).setHandler(ItemKind.classId));
        Box.register(179, new ResourceKey("powered_comparator"), new BranchingFeature(true).setHardness(0.0F));
        // The redstone ore (BigTreeFeature: drops redstone, lights up when touched) and its lit kind; ids and numbers chosen for this build.
        Box.register(180, new ResourceKey("redstone_ore"), new BigTreeFeature(false).setHardness(3.0F).setResistance(5.0F));
        Box.register(181, new ResourceKey("lit_redstone_ore"), new BigTreeFeature(true).setHardness(3.0F).setResistance(5.0F).setLightValue(0.625F));
        // The stems (ForestBiome4) planted from seeds on farmland that grow a carved head or a melon beside them; ids and numbers chosen for this build.
        Box.register(190, new ResourceKey("head_stem"), new ForestBiome4(get("carved_head")).setHardness(0.0F));
        Box.register(191, new ResourceKey("melon_stem"), new ForestBiome4(get("melon")).setHardness(0.0F));
        // The ore blocks that drop an item (RandomHeightTree: coal, gem, blue dye, currency, crystals); ids, names and numbers chosen for this build.
        Box.register(192, new ResourceKey("coal_ore"), new RandomHeightTree().setHardness(3.0F).setResistance(5.0F));
        Box.register(193, new ResourceKey("gem_ore"), new RandomHeightTree().setHardness(3.0F).setResistance(5.0F));
        Box.register(194, new ResourceKey("dye_ore"), new RandomHeightTree().setHardness(3.0F).setResistance(5.0F));
        Box.register(195, new ResourceKey("currency_ore"), new RandomHeightTree().setHardness(3.0F).setResistance(5.0F));
        Box.register(196, new ResourceKey("crystal_ore"), new RandomHeightTree().setHardness(3.0F).setResistance(5.0F));
        // The end portal; id, name and numbers chosen for this build.
        Box.register(197, new ResourceKey("end_portal"), new EndPortalBlock().setLightValue(1.0F).setHardness(-1.0F).setResistance(6000000.0F));
        // The mob head block (MultiBoundsBlock, block entity SkullTileEntity; set down by the skull item ItemSkull); id and hardness chosen for this build.
        Box.register(186, new ResourceKey("skull_block"), new MultiBoundsBlock().setHardness(1.0F));
        // Mossy cobblestone, the lever (LeverBlock), the tripwire hook and the tripwire (jungle temple traps); ids, names and numbers chosen for this build.
        Box.register(182, new ResourceKey("mossy_cobblestone"), new Box(Material.SOLID).setHardness(2.0F).setResistance(10.0F));
        Box.register(183, new ResourceKey("lever"), new LeverBlock().setHardness(0.5F));
        Box.register(184, new ResourceKey("tripwire_hook"), new TripwireHookBlock().setHardness(0.0F));
        Box.register(185, new ResourceKey("tripwire"), new TripwireBlock().setHardness(0.0F));
        for (int n = 1; n <= 20; ++n) {
            Box.register(229 + n, new ResourceKey("block_" + n), new Box(Material.SOLID).setHardness(1.0F));
        }
        Box.registerStates();
        // The furnace block entity's saved id, chosen for this build.
        TileEntity.register(BurnerTileEntity.class, "furnace");
        // The chest, record player, enchanting table, note block, ender chest and skull entities' saved ids, chosen for this build.
        TileEntity.register(ChestInventory.class, "chest");
        TileEntity.register(SlotStackHandler.class, "record_player");
        TileEntity.register(Particle2.class, "enchanting_table");
        TileEntity.register(StateCycler.class, "note_block");
        TileEntity.register(FlyingCreature.class, "ender_chest");
        TileEntity.register(SkullTileEntity.class, "skull");
        TileEntity.register(TileEntityKappa.class, "moving_piston");
        // The mob spawner block entity's saved id, chosen for this build.
        TileEntity.register(SessionHandler.class, "mob_spawner");
        // The comparator's block entity saved id, chosen for this build.
        TileEntity.register(TileEntityBase.class, "comparator");
        // The end portal's block entity saved id, chosen for this build.
        TileEntity.register(StructureType.class, "end_portal");
        // The dispenser block entity's saved id, chosen for this build.
        TileEntity.register(PooledEntryCache.class, "dispenser");
        TileEntity.register(OptionLabel.class, "dropper");
        // The daylight sensor block entity's saved id, chosen for this build.
        TileEntity.register(TimedTaskUpdater.class, "daylight_detector");
        // The hopper block entity's saved id, chosen for this build.
        TileEntity.register(HopperInventory.class, "hopper");
        // The sign block entity's saved id, chosen for this build.
        TileEntity.register(TextPanel.class, "sign");
        // The banner block entity's saved id, chosen for this build.
        TileEntity.register(CellUtil.class, "banner");
        // The brewing stand block entity's saved id, chosen for this build.
        TileEntity.register(SlotInventory.class, "brewing_stand");
        // The beacon block entity's saved id, chosen for this build.
        TileEntity.register(PathGenerator.class, "beacon");
        // The command block entity's saved id, chosen for this build.
        TileEntity.register(SessionAdapter.class, "command_block");
        AIR = get("air");
        LOG = get("log");
        LOG2 = get("log2");
        LEAVES = get("leaves");
        SAPLING = get("sapling");
        STONE = get("stone");
        GRASS = get("grass");
        DIRT = get("dirt");
        COBBLESTONE = get("cobblestone");
        WATER = get("water");
        LAVA = get("lava");
        GRAVEL = get("gravel");
        BALE = get("bale");
        FLOWING_WATER = get("flowing_water");
        FLOWING_LAVA = get("flowing_lava");
        PISTON = get("piston");
        PISTON_HEAD = get("piston_head");
        STICKY_PISTON = get("sticky_piston");
        BASE_BLOCK = get("powered_repeater");
        ALTERNATE_BLOCK = get("unpowered_repeater");
        COMPARATOR = get("unpowered_comparator");
        POWERED_COMPARATOR = get("powered_comparator");
        REDSTONE_ORE = get("redstone_ore");
        LIT_REDSTONE_ORE = get("lit_redstone_ore");
        HEAD_STEM = get("head_stem");
        SKULL = (MultiBoundsBlock) get("skull_block");
        MELON_STEM = get("melon_stem");
        COAL_ORE = get("coal_ore");
        GEM_ORE = get("gem_ore");
        DYE_ORE = get("dye_ore");
        CURRENCY_ORE = get("currency_ore");
        CRYSTAL_ORE = get("crystal_ore");
        MOSSY_COBBLESTONE = get("mossy_cobblestone");
        LEVER = get("lever");
        TRIPWIRE_HOOK = get("tripwire_hook");
        TRIPWIRE = get("tripwire");
        primary = COBBLESTONE;
        secondary = MOSSY_COBBLESTONE;
        WOOL = get("wool");
        wool = WOOL;
        GLASS = get("glass");
        PORTAL_FRAME = get("portal_frame");
        END_PORTAL = get("end_portal");
        DOUBLE_STONE_SLAB = get("double_stone_slab");
        STONE_SLAB = get("stone_slab");
        STONE_STAIRS = get("stone_stairs");
        GLOWSTONE = get("glowstone");
        TRAPDOOR = get("trapdoor");
        IRON_TRAPDOOR = get("iron_trapdoor");
        LADDER = get("ladder");
        FARMLAND = get("farmland");
        WHEAT = get("wheat");
        STONE_BUTTON = get("stone_button");
        WOODEN_BUTTON = get("wooden_button");
        TNT = get("tnt");
        SAND = get("sand");
        CACTUS = get("cactus");
        CRAFTING_TABLE = get("crafting_table");
        ENCHANTING_TABLE = get("enchanting_table");
        INACTIVE = get("furnace");
        ACTIVE = get("lit_furnace");
        ANVIL = get("anvil");
        CLAY = get("clay");
        BOUNCY_BLOCK = get("bouncy_block");
        SNOW_LAYER = get("snow_layer");
        CAKE = get("cake");
        BOOKSHELF = get("bookshelf");
        craftingTable = CRAFTING_TABLE; furnace = INACTIVE; FIRST = ACTIVE; SECOND = INACTIVE; enchantingTable = ENCHANTING_TABLE;
        MELON = get("melon");
        FLOWER = get("flower");
        FLOWER2 = get("flower2");
        TALL_GRASS = get("tall_grass");
        PLANT = TALL_GRASS;
        DEAD_BUSH = get("dead_bush");
        SPONGE = get("sponge");
        TELEPORTING_EGG = get("teleporting_egg");
        PANE_1 = SAND; PANE_2 = CLAY; PANE_3 = CLAY; PANE_4 = DIRT; PANE_5 = DEAD_BUSH;
        VINE = get("vine");
        SPAWNER = get("mob_spawner");
        PLANKS = get("planks");
        TORCH = get("torch");
        CHEST = get("chest");
        TRAPPED_CHEST = get("trapped_chest");
        ENDER_CHEST = get("ender_chest");
        MUSHROOM = get("small_mushroom");
        MUSHROOM2 = get("small_mushroom2");
        STAINED_GLASS = get("stained_glass");
        SHRUB = get("shrub");
        NOTE_BLOCK = get("note_block");
        LILY_PAD = get("lily_pad");
        REEDS = get("reeds");
        RAIL = get("rail");
        POWERED_RAIL = get("powered_rail");
        ACTIVATOR_RAIL = get("activator_rail");
        DETECTOR_RAIL = get("detector_rail");
        JUKEBOX = get("jukebox");
        DAYLIGHT_SENSOR = (WallPanelBlock) get("daylight_detector");
        INVERTED_DAYLIGHT_SENSOR = (WallPanelBlock) get("daylight_detector_inverted");
        POTATOES = get("potatoes");
        LIGHT_BLOCK = get("light_block");
        WOODEN_SLAB = get("wooden_slab");
        DOUBLE_WOODEN_SLAB = get("double_wooden_slab");
        FENCE = get("fence");
        NETHER_BRICK = get("nether_brick");
        FENCE_GATE = get("fence_gate");
        WALL = get("wall");
        STONE_PRESSURE_PLATE = get("stone_pressure_plate");
        WOODEN_PRESSURE_PLATE = get("wooden_pressure_plate");
        LIGHT_WEIGHTED_PRESSURE_PLATE = get("light_weighted_pressure_plate");
        HEAVY_WEIGHTED_PRESSURE_PLATE = get("heavy_weighted_pressure_plate");
        WOODEN_DOOR = get("wooden_door");
        STANDING_SIGN = get("standing_sign");
        WALL_SIGN = get("wall_sign");
        STANDING_BANNER = get("standing_banner");
        WALL_BANNER = get("wall_banner");
        IRON_DOOR = get("iron_door");
        SLICK_BLOCK = get("slick_block");
        SLOW_SAND = get("slow_sand");
        STONE_SLAB2 = get("stone_slab2");
        DOUBLE_STONE_SLAB2 = get("double_stone_slab2");
        CARPET = get("carpet");
        COMMON_ORE = get("common_ore");
        RARE_ORE = get("rare_ore");
        HARD_STONE = get("hard_stone");
        WEB = get("web");
        CARVED_HEAD = get("carved_head");
        DEFAULT = get("barrier");
        FIRE = get("fire");
        CAULDRON = get("cauldron");
        HOPPER = get("hopper");
        ICE = get("ice");
        LAMP = get("lamp");
        ALT = get("lit_lamp");
        HUGE_MUSHROOM = get("huge_mushroom");
        BLOCK_1 = get("block_1"); BLOCK_2 = get("block_2"); BLOCK_3 = get("block_3"); BLOCK_4 = get("block_4");
        BLOCK_5 = get("block_5"); BLOCK_6 = get("block_6"); BLOCK_7 = get("block_7"); BLOCK_8 = get("block_8");
        BLOCK_9 = get("block_9"); BLOCK_10 = get("block_10"); BLOCK_11 = get("block_11"); BLOCK_12 = get("block_12");
        BLOCK_13 = get("block_13"); BLOCK_14 = get("block_14"); BLOCK_15 = get("block_15"); BLOCK_16 = get("block_16");
        BLOCK_17 = get("block_17"); BLOCK_18 = get("block_18"); BLOCK_19 = get("block_19"); BLOCK_20 = get("block_20");
        FireBlock.init();
        // The piston's moving block (FlowingFluidBlock, block entity TileEntityKappa), registered last: its
        // material (Materials) brings in structure classes that read the blocks above. Id and name chosen for this build.
        Box.register(187, new ResourceKey("moving_piston"), new FlowingFluidBlock());
        Box.registerStates();
        MOVING_PISTON = get("moving_piston");
    }

    /**
     * Block roles of the village pieces (chosen for this build; railing and stairs as in the
     * structure block table BlockTypes, which cannot be read here: it reads this class first).
     */
    public static final Box DOOR = FENCE, TABLE_TOP = WOODEN_PRESSURE_PLATE, FLOOR_COVER = DIRT;
    public static final Box STAIRS = STONE_STAIRS, STEP = STONE_STAIRS;
    /** The same roles under the names further village houses use (chosen for this build). */
    public static final Box air = AIR, cobblestone = COBBLESTONE, glass = GLASS, planks = PLANKS, log = LOG, fence = FENCE, ladder = LADDER, bookshelf = BOOKSHELF, torch = TORCH, door = WOODEN_DOOR;
    /** The blocks the stronghold entrances (PieceChainBuilder) name; no stone bricks or iron bars in this build: cobblestone and fences stand in (chosen for this build). */
    public static final Box stoneBricks = COBBLESTONE, woodenDoor = WOODEN_DOOR, ironBars = FENCE, ironDoor = IRON_DOOR, stoneButton = STONE_BUTTON, SLAB = STONE_SLAB;
    /** The start stairs' steps (VillageHousePiece2): stone stairs, chosen for this build. */
    public static final PieceBlock OAK_STAIRS = new PieceBlock(STONE_STAIRS);
    public static final Box stoneBrick = STAIRS, step = STEP, slab = STONE_SLAB, foundation = COBBLESTONE, roofBeam = LOG, wall = PLANKS, window = GLASS, railing = FENCE;

    private static KeyedStore getState(String name) {
        return get(name).getDefaultState();
    }

    private static Box get(String name) {
        return Box.getBlockFromName(name);
    }

    /** Blocks under the names the enderman lists the blocks it may pick up by. */
    static final Box grass = GRASS, dirt = DIRT, sand = SAND, gravel = GRAVEL, yellowFlower = FLOWER, redFlower = FLOWER2,
            brownMushroom = MUSHROOM, redMushroom = MUSHROOM2, tnt = TNT, cactus = CACTUS, clay = CLAY, melonBlock = MELON;
    /** What the stems (ForestBiome4) grow, under the names the stem uses: the carved head and the melon. */
    static final Box OAK_LEAVES = CARVED_HEAD, BIRCH_LEAVES = MELON;
    /** Air, under the name the enderman's block goal sets a taken block's place to by. */
    static final Box logger = AIR;
}
