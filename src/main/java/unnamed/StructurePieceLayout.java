/*
 * Builds a small cobblestone block topped with wool and torches as one structure piece.
 * createPiece proposes a box for a position and direction and rejects it if it overlaps an
 * existing piece. addComponentParts first moves the box onto ground level, once only, and then
 * places blocks at coordinates relative to that box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePieceLayout extends VillagePiece {
    private static final String ID = "CL_00000520";

    public StructurePieceLayout() {
    }

    /**
     * The random argument is not used here; the given box becomes the piece's own box.
     */
    public StructurePieceLayout(TexturedBoxPart owner, int type, Random random, BoundingBox2 boundingBox, Direction direction) {
        super(owner, type);
        this.direction = direction;
        this.parentPiece = boundingBox;
    }

    public static BoundingBox2 createPiece(TexturedBoxPart owner,
                                           List pieces, Random random, int x, int y, int z, Direction direction) {
        BoundingBox2 boundingBox = BoundingBox2.createBox(x, y, z, 0, 0, 0, 3, 4, 2, direction);
        // Returns null when any existing piece intersects the new box, so callers must check for
        // null before adding the piece.
        return AbstractBoxFiller.findIntersecting(pieces, boundingBox) != null ? null : boundingBox;
    }

    @Override
    public boolean addComponentParts(World2 worldIn,
                                     Random randomIn, BoundingBox2 structureBoundingBoxIn) {
        // Move the piece to the ground level once it has been found
        if (this.noValue < 0) {
            this.noValue = this.findGroundLevel(worldIn,
                    structureBoundingBoxIn);
            // A still-negative value means no ground level was found, so the method reports
            // success without placing anything and tries again on a later call.
            if (this.noValue < 0) {
                return true;
            }

            // Moves the box so maxY ends up at ground + 3: the 4-high piece stands on the ground,
            // e.g. ground 64 and maxY 10 gives an offset of 57 and minY 64.
            this.parentPiece.offset(0,
                    this.noValue - this.parentPiece.maxY + 4 - 1, 0);
        }

        // Fills the whole 3 by 4 by 2 region solid, so the air and wool below overwrite parts of
        // it.
        this.fillBlocks(worldIn,
                structureBoundingBoxIn, 0, 0, 0, 2, 3, 1,
                Blocks.COBBLESTONE.getDefaultState(),
                Blocks.COBBLESTONE.getDefaultState(), false);
        // Clears x 1, z 0 at heights 0 to 2, leaving an opening in the front face under the wool.
        this.buildPieces(worldIn,
                Blocks.AIR.getDefaultState(), 1,
                0, 0, structureBoundingBoxIn);
        this.buildPieces(worldIn,
                Blocks.AIR.getDefaultState(), 1,
                1, 0, structureBoundingBoxIn);
        this.buildPieces(worldIn,
                Blocks.AIR.getDefaultState(), 1,
                2, 0, structureBoundingBoxIn);
        this.buildPieces(worldIn,
                Blocks.WOOL.defaultState(),
                1, 3, 0, structureBoundingBoxIn);

        // Torches sit beside the wool on left, right, back and front, turned with the piece's
        // facing; for north and south the side x offsets 0 and 2 swap.
        final boolean northOrSouth = this.direction == Direction.NORTH
                || this.direction == Direction.SOUTH;
        this.buildPieces(worldIn,
                Blocks.TORCH.getDefaultState().withProperty(FenceBlock3.SENTINEL_SET, direction.getOpposite()),
                northOrSouth ? 2 : 0, 3, 0, structureBoundingBoxIn);

        this.buildPieces(worldIn,
                Blocks.TORCH.getDefaultState().withProperty(FenceBlock3.SENTINEL_SET, direction),
                1, 3, 1, structureBoundingBoxIn);

        this.buildPieces(worldIn,
                Blocks.TORCH.getDefaultState().withProperty(FenceBlock3.SENTINEL_SET, direction.rotateClockwise()),
                northOrSouth ? 0 : 2, 3, 0, structureBoundingBoxIn);

        this.buildPieces(worldIn,
                Blocks.TORCH.getDefaultState().withProperty(FenceBlock3.SENTINEL_SET, direction.rotateCounterClockwise()),
                1, 3, -1, structureBoundingBoxIn);
        return true;
    }
}
