package unnamed;

/** The blocks a map draws: nothing (air), and the light and dark kinds a skyless dimension's map shows (chosen for this build). */
final class Colors {
    static final Box NONE = Blocks.AIR;
    static final Box LIGHT = Blocks.SAND;
    static final Box DARK = Blocks.STONE;

    private Colors() {
    }

    /** The map colours by index (the LightmapBuilder texture picks one by a pixel's value / 4). */
    static final PaletteColor[] BLOCK = PaletteColor.colorTable;
}
