package unnamed;

/**
 * The blocks structure pieces build with, under the roles the pieces give them. Which block
 * stands for each role is chosen for this build from the blocks it has.
 */
final class BlockTypes {
    /** What tints a beacon's beam (PathGenerator): stained glass; no stained pane block in this build. */
    static final Box TINTED_BLOCK = Blocks.STAINED_GLASS;
    static final Box TINTED_PANE = Blocks.STAINED_GLASS;
    /** The blocks a beacon's pyramid may be built of (PathGenerator); chosen for this build. */
    static final Box TYPE_1 = Box.getBlockFromName("grey_block");
    static final Box TYPE_2 = Box.getBlockFromName("glowing_block");
    static final Box TYPE_3 = Box.getBlockFromName("crystal_block");
    static final Box TYPE_4 = Box.getBlockFromName("plain_block");
    /** The nether's two mushroom patches (TerrainChunkProvider): the two small mushrooms. */
    static final ThinPaneBlock airBlock = (ThinPaneBlock) Blocks.MUSHROOM;
    static final ThinPaneBlock oreBlock = (ThinPaneBlock) Blocks.MUSHROOM2;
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
    /** The L-shaped village house (RoomPiece6): inside, walls, frame posts, floor and roof, windows, torch, door, step. */
    static final Box BLOCK_A = Blocks.AIR;
    static final Box BLOCK_B = Blocks.STONE_STAIRS;
    static final Box BLOCK_C = Blocks.COBBLESTONE;
    static final Box BLOCK_D = Blocks.PLANKS;
    static final Box WINDOW_FRAME = Blocks.LOG;
    static final Box WINDOW_PANE = Blocks.GLASS;
    static final Box TORCH = Blocks.TORCH;
    static final Box DOOR = Blocks.WOODEN_DOOR;
    static final Box ENTRANCE_STAIRS = Blocks.STONE_STAIRS;

    /** The nether fortress pieces (VillageHousePiece4, TownRoomPiece, FallbackPieces; nether spawns stand on it in TerrainChunkProvider). */
    static final Box structureBlock = Blocks.NETHER_BRICK;
    static final Box waterBlock = Blocks.NETHER_BRICK;
    static final Box air = Blocks.AIR;
    static final Box AIR = Blocks.AIR;
    static final Box WALL = Blocks.NETHER_BRICK;
    static final Box PILLAR = Blocks.FENCE;
    /** The blaze room's spawner. */
    static final Box CHEST = Blocks.SPAWNER;
    static final java.util.function.Supplier<KeyedStore> material = () -> Blocks.NETHER_BRICK.getDefaultState();

    private BlockTypes() {
    }
    /** The block that pulls its neighbours along when pushed (ChainMatcher): this build has no such block. */
    static final Box STICKY = null;

    /** The stronghold crossing room (DungeonPiece), chosen for this build: pillar, ring, torch, upper floor, ladder, slab, fountain top, openings. */
    static final PieceBlock TYPE_A = new PieceBlock(Blocks.COBBLESTONE);
    static final PieceBlock TYPE_B = new PieceBlock(Blocks.COBBLESTONE);
    static final PieceBlock TYPE_C = new PieceBlock(Blocks.TORCH);
    static final PieceBlock TYPE_D = new PieceBlock(Blocks.WOODEN_SLAB);
    static final PieceBlock TYPE_E = new PieceBlock(Blocks.LADDER);
    static final PieceBlock TYPE_F = new PieceBlock(Blocks.STONE_SLAB);
    static final PieceBlock TYPE_G = new PieceBlock(Blocks.WATER);
    static final PieceBlock TYPE_H = new PieceBlock(Blocks.AIR);
    /** The stronghold filler corridor (VillagePiece2): its shell and inside. */
    static final PieceBlock OUTER_BLOCK = new PieceBlock(Blocks.COBBLESTONE);
    static final PieceBlock INNER_BLOCK = new PieceBlock(Blocks.AIR);
    /** The stronghold turn's (HouseWingPiece) side opening. */
    static final PieceBlock OPENING = new PieceBlock(Blocks.AIR);
    /** The stronghold stones (ChanceDecorator): variant (cracked) block, rare block, base wall block; chosen for this build. */
    static final PieceBlock VARIANT_BLOCK = new PieceBlock(Blocks.STONE);
    static final PieceBlock RARE_BLOCK = new PieceBlock(Blocks.GRAVEL);
    static final PieceBlock BASE_BLOCK = new PieceBlock(Blocks.COBBLESTONE);
}
