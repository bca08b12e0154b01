package unnamed;

/**
 * The blocks structure pieces build with, under the roles the pieces give them. Which block
 * stands for each role is chosen for this build from the blocks it has.
 */
final class BlockTypes {
    static final Box WALL_BLOCK = Blocks.PLANKS;
    static final Box POST_BLOCK = Blocks.LOG;
    static final Box RAIL_BLOCK = Blocks.FENCE;
    static final Box EMPTY_BLOCK = Blocks.AIR;
    /** The mineshaft crossing: its open inside and its corner pillars. */
    static final Box BASE = Blocks.AIR;
    static final Box ORIGIN = Blocks.PLANKS;
    static final Box FURNITURE_BLOCK = Blocks.CRAFTING_TABLE;
    static final Box UTILITY_BLOCK = Blocks.INACTIVE;
    /** Stairs: their meta turns with the piece (getRotatedMeta). */
    static final Box ORIENTED_BLOCK = Blocks.STONE_STAIRS;
    static final Box EAVE_BLOCK = Blocks.STONE_STAIRS;
    /** The rock a spring (StructureGenerator) breaks out of. */
    static final Box TARGET = Blocks.STONE;

    private BlockTypes() {
    }
}
