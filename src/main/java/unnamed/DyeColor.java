package unnamed;

/**
 * The sixteen dye colours, by id (the meta of coloured blocks), each with its label and the colour
 * it shows on a map.
 */
public enum DyeColor implements LabelProvider {
    WHITE(0, "white", PaletteColor.colorId8),
    ORANGE(1, "orange", PaletteColor.colorId15),
    MAGENTA(2, "magenta", PaletteColor.colorId16),
    LIGHT_BLUE(3, "light_blue", PaletteColor.colorId17),
    YELLOW(4, "yellow", PaletteColor.colorId18),
    LIME(5, "lime", PaletteColor.colorId19),
    PINK(6, "pink", PaletteColor.colorId20),
    GRAY(7, "gray", PaletteColor.colorId21),
    LIGHT_GRAY(8, "light_gray", PaletteColor.colorId22),
    CYAN(9, "cyan", PaletteColor.colorId23),
    PURPLE(10, "purple", PaletteColor.colorId24),
    BLUE(11, "blue", PaletteColor.colorId25),
    BROWN(12, "brown", PaletteColor.colorId26),
    GREEN(13, "green", PaletteColor.colorId27),
    RED(14, "red", PaletteColor.colorId28),
    BLACK(15, "black", PaletteColor.colorId29);

    public static final DyeColor DEFAULT = WHITE;
    /** The dye that makes plants grow (bone meal) and the one planted on logs (cocoa); chosen for this build. */
    public static final DyeColor SAPLING = WHITE;
    public static final DyeColor LEAVES = BROWN;
    private static final DyeColor[] BY_ID = values();

    private final int id;
    private final String label;
    private final PaletteColor mapColor;

    DyeColor(int id, String label, PaletteColor mapColor) {
        this.id = id;
        this.label = label;
        this.mapColor = mapColor;
    }

    public int getId() {
        return this.id;
    }

    /** The meta of the colour's blocks (the id). */
    public int getMeta() {
        return this.id;
    }

    public PaletteColor getMapColor() {
        return this.mapColor;
    }

    /** The same as getMapColor (the banner texture tints its layers with it). */
    public PaletteColor getPalette() {
        return this.mapColor;
    }

    /** The same as getMapColor (the banner item tints its layers with its rgb). */
    public PaletteColor getColorValue() {
        return this.mapColor;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    /**
     * The colour of an id; ids out of range wrap into 0..15.
     */
    public static DyeColor byId(int id) {
        return BY_ID[id & 15];
    }

    /** The same as byId, under the name the dye item uses. */
    public static DyeColor getById(int id) {
        return byId(id);
    }

    public String getName() {
        return this.label;
    }

    /** The colour's meta on wool, and its dye item's damage: both the id in this build (chosen). */
    public int getWoolId() {
        return this.id;
    }

    public int getDyeId() {
        return this.id;
    }

    /** The same as getDyeId: the damage of this colour's dye (and of a banner of it). */
    public int getDyeDamage() {
        return this.getDyeId();
    }

    /** The same as getWoolId: the meta of wool of this colour. */
    public int getMetadata() {
        return this.getWoolId();
    }

    public static DyeColor fromWoolId(int id) {
        return byId(id);
    }

    public static DyeColor fromDyeId(int id) {
        return byId(id);
    }

    /** The same as byId. */
    public static DyeColor fromId(int id) {
        return byId(id);
    }

    /** The same as getId. */
    public int getVariant() {
        return this.id;
    }
}
