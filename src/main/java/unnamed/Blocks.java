package unnamed;

/**
 * The block registry: every block, registered under its key and id when the class loads.
 */
public class Blocks {
    public static final Box AIR;
    public static final Box STONE;
    public static final Box GRASS;
    public static final Box DIRT;
    public static final Box WATER;
    public static final Box LAVA;
    public static final Box GRAVEL;
    public static final Box BALE;
    public static final Box FLOWING_WATER;
    public static final Box WOOL;
    public static final Box GLASS;
    public static final Box PORTAL_FRAME;

    static {
        Box.register(0, Box.AIR_KEY, new PlaceholderState());
        Box.register(1, new ResourceKey("stone"), new Box(Material.SOLID).setHardness(1.5F));
        // Grass and dirt as plain blocks of their materials until their block types are in the build.
        Box.register(2, new ResourceKey("grass"), new Box(Material.SOLID).setHardness(0.6F));
        Box.register(3, new ResourceKey("dirt"), new Box(Material.FLUID).setHardness(0.5F));
        // Liquids as plain blocks of the liquid materials until the liquid block types are in the build.
        Box.register(8, new ResourceKey("flowing_water"), new Box(Material.TINTED).setLightOpacity(3));
        Box.register(9, new ResourceKey("water"), new Box(Material.TINTED).setLightOpacity(3));
        Box.register(11, new ResourceKey("lava"), new Box(Material.MIRRORED).setLightOpacity(0));
        Box.register(13, new ResourceKey("gravel"), new FluidFlowRule().setHardness(0.6F));
        Box.register(20, new ResourceKey("glass"), new WeightedChoice2(Material.GLASS, false).setHardness(0.3F));
        Box.register(35, new ResourceKey("wool"), new VariantBlock(Material.SOLID).setHardness(0.8F).setHandler(Handlers.SECONDARY));
        Box.register(120, new ResourceKey("portal_frame"), new HalfHeightBlock().setLightValue(0.125F).setHardness(-1.0F));
        Box.register(170, new ResourceKey("bale"), new AxisBlock().setHardness(0.5F));
        Box.registerStates();
        AIR = get("air");
        STONE = get("stone");
        GRASS = get("grass");
        DIRT = get("dirt");
        WATER = get("water");
        LAVA = get("lava");
        GRAVEL = get("gravel");
        BALE = get("bale");
        FLOWING_WATER = get("flowing_water");
        WOOL = get("wool");
        GLASS = get("glass");
        PORTAL_FRAME = get("portal_frame");
    }

    private static Box get(String name) {
        return Box.getBlockFromName(name);
    }
}
