package unnamed;

/**
 * The block registry: every block, registered under its key and id when the class loads.
 */
public class Blocks {
    public static final Box AIR;
    public static final Box STONE;
    public static final Box WATER;
    public static final Box LAVA;
    public static final Box GRAVEL;

    static {
        Box.register(0, Box.AIR_KEY, new PlaceholderState());
        Box.register(1, new ResourceKey("stone"), new Box(Material.SOLID).setHardness(1.5F));
        // Liquids as plain blocks of the liquid materials until the liquid block types are in the build.
        Box.register(9, new ResourceKey("water"), new Box(Material.TINTED).setLightOpacity(3));
        Box.register(11, new ResourceKey("lava"), new Box(Material.MIRRORED).setLightOpacity(0));
        Box.register(13, new ResourceKey("gravel"), new FluidFlowRule().setHardness(0.6F));
        Box.registerStates();
        AIR = get("air");
        STONE = get("stone");
        WATER = get("water");
        LAVA = get("lava");
        GRAVEL = get("gravel");
    }

    private static Box get(String name) {
        return Box.getBlockFromName(name);
    }
}
