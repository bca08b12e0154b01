package unnamed;

/** The tall grass kinds (PlantType) the taigas grow (ForestBiome2): which kind is which chosen for this build. */
public final class TreeTypes {
    /** The kind four patches in five are: ferns. */
    public static final PlantType TREE_A = PlantType.FERN;
    /** The kind the other patches are: the plain grass the shared patches place. */
    public static final PlantType TREE_B = PlantType.BUSH;

    private TreeTypes() {
    }
}
