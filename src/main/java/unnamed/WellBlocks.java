package unnamed;

/** The portal room's (WellTowerPiece) blocks; chosen for this build. */
final class WellBlocks {
    /** Its lava pools. */
    static final Box BLOCK_A = Blocks.LAVA;
    /** Its wall posts (no iron bars in this build). */
    static final Box BLOCK_B = Blocks.FENCE;
    /** The steps up to the frame. */
    static final Box BLOCK_C = Blocks.STONE_STAIRS;
    static final Box FRAME_BLOCK = Blocks.PORTAL_FRAME;
    static final Box SPAWNER_BLOCK = Blocks.SPAWNER;

    private WellBlocks() {
    }
}
