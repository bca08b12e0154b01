package unnamed;

/**
 * The blocks of the small village house (GridRoomPiece2) under the roles it gives them; which
 * block stands for each role is chosen for this build.
 */
enum BlockStates {
    /** The entrance kinds of the stronghold pieces (PieceChainBuilder; the name is saved with a piece). */
    OPENING, WOODEN_DOOR, GRATES, IRON_DOOR;

    /** Inside and doorway. */
    static final Box stateA = Blocks.AIR;
    /** Corner posts and roof. */
    static final Box stateB = Blocks.LOG;
    /** Floor frame and the ground filled under it. */
    static final Box stateC = Blocks.COBBLESTONE;
    /** Floor. */
    static final Box stateD = Blocks.PLANKS;
    /** Windows. */
    static final Box stateE = Blocks.GLASS;
    /** Walls. */
    static final Box stateF = Blocks.PLANKS;
    /** Table leg and table top. */
    static final Box stateG = Blocks.FENCE;
    static final Box stateH = Blocks.WOODEN_PRESSURE_PLATE;
    /** Step before the door (turned with the piece). */
    static final Box stateI = Blocks.STONE_STAIRS;
    static final Box stateJ = Blocks.WOODEN_DOOR;

    /** The fortress corridor with a chest (RoomPiece4): walls and floor, inside, rails. */
    static final Box STONE_BLOCK = Blocks.NETHER_BRICK;
    static final Box AIR_BLOCK = Blocks.AIR;
    static final Box WOOD_BLOCK = Blocks.FENCE;

    private BlockStates() {
    }

    /** The redstone blocks the repeater and comparator read. */
    static final Box WIRE = Box.getBlockFromName("redstone_wire");
    static final AbstractConnectedBlock REPEATER = (AbstractConnectedBlock) Blocks.ALTERNATE_BLOCK;
    static final AbstractConnectedBlock COMPARATOR = (AbstractConnectedBlock) Blocks.COMPARATOR;
}
