/*
 * Holds a flat set of public static final references of several types (boxes, carvers,
 * pathfinders, features, blocks) that other code reads through the class name; the class declares
 * no methods and no mutable state.
 */
package unnamed;

// Shared constants; each one is assigned once while the class is initialized.
public class BlockConstants {

    /**
     * The numeric suffixes only tell apart fields of one type and follow declaration order across
     * types, so BOX_3 comes after RANDOM_PLACEMENT_FEATURE.
     */
    public static final Box BOX_1;
    public static final Box BOX_2;
    public static final RandomPlacementFeature RANDOM_PLACEMENT_FEATURE;
    public static final Box BOX_3;
    public static final Box BOX_4;
    public static final Box BOX_5;
    public static final Box BOX_6;
    public static final Box BOX_7;
    /**
     * Being final, each reference can't be reassigned, though the objects they point to may still
     * change if their own types allow it.
     */
    public static final DoorPathfinder DOOR_PATHFINDER_1;
    public static final ScatterFeature SCATTER_FEATURE_1;
    public static final DoorPathfinder DOOR_PATHFINDER_2;
    public static final ScatterFeature SCATTER_FEATURE_2;
    public static final OptionProvider OPTION_PROVIDER;
    public static final Box BOX_8;
    public static final Box BOX_9;
    public static final Box BOX_10;
    public static final Box BOX_11;
    public static final Box BOX_12;
    public static final Box BOX_13;
    public static final CaveCarver CAVE_CARVER_1;
    public static final CaveCarver CAVE_CARVER_2;
    public static final Box BOX_14;
    public static final Box BOX_15;
    public static final Box BOX_16;
    public static final Box BOX_17;
    public static final Box BOX_18;
    public static final Box BOX_19;
    public static final Box BOX_20;
    public static final Box BOX_21;
    public static final Box BOX_22;
    public static final Box BOX_23;
    public static final RailBlock RAIL_BLOCK_1;
    public static final Box BOX_24;
    public static final StructureRoadPiece STRUCTURE_ROAD_PIECE;
    public static final BlockProfile BLOCK_PROFILE;
    public static final RailBlock RAIL_BLOCK_2;
    public static final PipeBlock PIPE_BLOCK;
    public static final Box BOX_25;
    public static final FlowingFluidBlock FLOWING_FLUID_BLOCK;
}
