package unnamed;

/** The tall grass kinds (PlantType) under the names the jungles use (OceanBiome); chosen for this build. */
public final class Plants {
    /** The plain grass the shared patches place. */
    public static final PlantType TALL_GRASS = PlantType.BUSH;
    public static final PlantType FERN = PlantType.FERN;

    private Plants() {
    }
}
