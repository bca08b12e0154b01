package unnamed;

/** The portal room's (WellTowerPiece) blocks; chosen for this build. */
final class WellBlocks {
    /** Its lava pools. */
    static final Box BLOCK_A = Blocks.LAVA;
    /** Its wall posts (no iron bars in this build). */
    static final Box BLOCK_B = Blocks.FENCE;
    /** The steps up to the frame. */
    static final Box BLOCK_C = Blocks.STONE_STAIRS;
    /** The portal frames, each facing the inside of the ring. */
    static final Frame FRAME_BLOCK = new Frame();
    static final Box SPAWNER_BLOCK = Blocks.SPAWNER;

    private WellBlocks() {
    }

    /** The frame block by the way it faces, given as the direction's index (Direction.getIndex) as the portal room passes it. */
    static final class Frame {
        KeyedStore getState(int index) {
            return Blocks.PORTAL_FRAME.getDefaultState().withProperty(HalfHeightBlock.VALID_FACINGS, Direction.byIndex(index));
        }
    }
}
