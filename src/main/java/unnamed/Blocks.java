package unnamed;

/**
 * The block registry: every block, registered under its key and id when the class loads. Ids,
 * keys and hardness values are chosen for this build.
 */
public class Blocks {
    public static final Box AIR;
    public static final Box STONE;
    public static final Box GRASS;
    public static final Box DIRT;
    public static final Box COBBLESTONE;
    public static final Box WATER;
    public static final Box LAVA;
    public static final Box GRAVEL;
    public static final Box BALE;
    public static final Box FLOWING_WATER;
    public static final Box WOOL;
    public static final Box GLASS;
    public static final Box PORTAL_FRAME;
    public static final Box DOUBLE_STONE_SLAB;
    public static final Box STONE_SLAB;
    public static final Box STONE_STAIRS;
    public static final Box GLOWSTONE;
    public static final Box TRAPDOOR;
    public static final Box IRON_TRAPDOOR;
    public static final Box LADDER;
    public static final Box FARMLAND;

    static {
        Box.register(0, Box.AIR_KEY, new PlaceholderState());
        Box.register(1, new ResourceKey("stone"), new Box(Material.SOLID).setHardness(1.0F));
        // Grass and dirt as plain blocks of their materials until their block types are in the build.
        Box.register(2, new ResourceKey("grass"), new Box(Material.SOLID).setHardness(0.5F));
        Box.register(3, new ResourceKey("dirt"), new Box(Material.FLUID).setHardness(0.5F));
        Box.register(4, new ResourceKey("cobblestone"), new Box(Material.SOLID).setHardness(1.0F));
        // Liquids as plain blocks of the liquid materials until the liquid block types are in the build.
        Box.register(5, new ResourceKey("flowing_water"), new Box(Material.TINTED).setLightOpacity(2));
        Box.register(6, new ResourceKey("water"), new Box(Material.TINTED).setLightOpacity(2));
        Box.register(7, new ResourceKey("lava"), new Box(Material.MIRRORED).setLightOpacity(0));
        Box.register(8, new ResourceKey("gravel"), new FluidFlowRule().setHardness(0.5F));
        Box.register(9, new ResourceKey("glass"), new WeightedChoice2(Material.GLASS, false).setHardness(0.25F));
        Box.register(10, new ResourceKey("wool"), new VariantBlock(Material.SOLID).setHardness(0.75F).setHandler(Handlers.SECONDARY));
        Box.register(11, new ResourceKey("double_stone_slab"), new AlwaysTrueFilter().setHardness(1.0F));
        Box.register(12, new ResourceKey("stone_slab"), new Placeable().setHardness(1.0F));
        Box.register(13, new ResourceKey("stone_stairs"), new BlockBehaviorBase(getState("cobblestone")));
        // Farmland as a plain block of the ground material until its block type is in the build.
        Box.register(14, new ResourceKey("farmland"), new Box(Material.FLUID).setHardness(0.5F));
        Box.register(15, new ResourceKey("ladder"), new BlockSlabEdge().setHardness(0.5F));
        Box.register(16, new ResourceKey("glowstone"), new Box(Material.GLASS).setHardness(0.25F).setLightValue(1.0F));
        Box.register(17, new ResourceKey("trapdoor"), new PaneBlock9(Material.HIDDEN).setHardness(1.0F));
        Box.register(18, new ResourceKey("portal_frame"), new HalfHeightBlock().setLightValue(0.25F).setHardness(-1.0F));
        Box.register(19, new ResourceKey("iron_trapdoor"), new PaneBlock9(Material.base).setHardness(2.5F));
        Box.register(20, new ResourceKey("bale"), new AxisBlock().setHardness(0.5F));
        Box.registerStates();
        AIR = get("air");
        STONE = get("stone");
        GRASS = get("grass");
        DIRT = get("dirt");
        COBBLESTONE = get("cobblestone");
        WATER = get("water");
        LAVA = get("lava");
        GRAVEL = get("gravel");
        BALE = get("bale");
        FLOWING_WATER = get("flowing_water");
        WOOL = get("wool");
        GLASS = get("glass");
        PORTAL_FRAME = get("portal_frame");
        DOUBLE_STONE_SLAB = get("double_stone_slab");
        STONE_SLAB = get("stone_slab");
        STONE_STAIRS = get("stone_stairs");
        GLOWSTONE = get("glowstone");
        TRAPDOOR = get("trapdoor");
        IRON_TRAPDOOR = get("iron_trapdoor");
        LADDER = get("ladder");
        FARMLAND = get("farmland");
    }

    private static KeyedStore getState(String name) {
        return get(name).getDefaultState();
    }

    private static Box get(String name) {
        return Box.getBlockFromName(name);
    }
}
