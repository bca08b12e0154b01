package unnamed;

/**
 * The block registry: every block, registered under its key and id when the class loads.
 */
public class Blocks {
    public static final Box AIR;
    public static final Box STONE;

    static {
        // PlaceholderState, the air block proper, takes this place once its bounds type is in the build.
        Box.register(0, Box.AIR_KEY, new Box(Material.AIR).setLightOpacity(0));
        Box.register(1, new ResourceKey("stone"), new Box(Material.SOLID).setHardness(1.5F));
        Box.registerStates();
        AIR = get("air");
        STONE = get("stone");
    }

    private static Box get(String name) {
        return Box.getBlockFromName(name);
    }
}
