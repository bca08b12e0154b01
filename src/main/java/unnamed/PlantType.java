package unnamed;

/**
 * The variants of the tall grass block ShrubBlock, by meta. Ids and names are chosen for this build.
 */
public enum PlantType implements LabelProvider {
    BUSH(0, "bush"),
    SHRUB(1, "shrub"),
    FERN(2, "fern"),
    GRASS(3, "grass"),
    SAPLING(4, "sapling");

    private static final PlantType[] BY_ID = values();

    private final int id;
    private final String label;

    PlantType(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return this.id;
    }

    /** The variant of an id; out of range gives BUSH. */
    public static PlantType byId(int id) {
        return id < 0 || id >= BY_ID.length ? BUSH : BY_ID[id];
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
