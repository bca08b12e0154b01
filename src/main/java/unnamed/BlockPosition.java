package unnamed;

/** A block position under the name the portal room (WellTowerPiece) uses. */
class BlockPosition extends Vec3 {
    BlockPosition(int x, int y, int z) {
        super(x, y, z);
    }
}
