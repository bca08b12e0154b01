package unnamed;

/**
 * The block registry: every block, registered under its key and id when the class loads.
 */
public class Blocks {
    public static final Box AIR;
    public static final Box STONE;
    public static final Box WATER;
    public static final Box LAVA;

    static {
        // PlaceholderState, the air block proper, takes this place once its bounds type is in the build.
        Box.register(0, Box.AIR_KEY, new Box(Material.AIR).setLightOpacity(0));
        Box.register(1, new ResourceKey("stone"), new Box(Material.SOLID).setHardness(1.5F));
        // Liquids as plain blocks of the liquid materials until the liquid block types are in the build.
        Box.register(9, new ResourceKey("water"), new Box(Material.TINTED).setLightOpacity(3));
        Box.register(11, new ResourceKey("lava"), new Box(Material.MIRRORED).setLightOpacity(0));
        Box.registerStates();
        AIR = get("air");
        STONE = get("stone");
        WATER = get("water");
        LAVA = get("lava");
    }

    private static Box get(String name) {
        return Box.getBlockFromName(name);
    }
}
