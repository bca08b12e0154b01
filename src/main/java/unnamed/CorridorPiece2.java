/*
 * Builds a structure piece with a 10x9x11 local extent that can request up to four side branches
 * and then places an interior of boxes, stairs, slabs and a fence. The constructor rolls four
 * boolean flags from the random source, and writeToNbt and readFromNbt store and restore them
 * under matching keys. createPiece tests the candidate box before any piece exists. addComponents
 * uses the flags to request branches, and canPlace uses the same flags to place plank boxes on the
 * matching side faces.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CorridorPiece2 extends PieceChainBuilder {
    private boolean flipped;
    private boolean leftHasExit;
    private boolean rightHasExit;
    private boolean hasStairs;
    private static final String classId = "CL_00000489";

    public CorridorPiece2() {}
    public CorridorPiece2(int genDepth, Random random, BoundingBox2 box, Direction orientation) {
        super(genDepth);
        this.orientation = orientation;
        this.pieceType = randomPieceType(random);
        this.position = box;
        flipped = random.nextBoolean();
        leftHasExit = random.nextBoolean();
        rightHasExit = random.nextBoolean();
        // nextInt(3) yields 0, 1 or 2, so hasStairs is true two times in three, unlike the even
        // coin flips above.
        hasStairs = random.nextInt(3) > 0;
    }

    @Override
    protected void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);
        // Each key here must match the key read for the same flag in readFromNbt, or a reloaded
        // piece would lose that flag.
        nbt.putBoolean(StringDecoder.decode("NThiMTc4ZjE3ZjE1ZDViMmJjMWQzMDVjN2MyY2I2OGUzSOSC"), flipped);
        nbt.putBoolean(StringDecoder.decode("ODhhYzU0MWVmYjZmMjE0YzRiOWQ5NzczYzA5OTE4Y2Y1NjIzZDQwMGQ0SOSC"), leftHasExit);
        nbt.putBoolean(StringDecoder.decode("N2MxY2M1OGRkZjgyNjk4ZWJlMDYzZmVlY2NjMjhkNTQ0OTVkSOSC"), rightHasExit);
        nbt.putBoolean(StringDecoder.decode("NWQyNTFmNDUyZWQzNzBkNWU0MmQyNWMyODdlYzE0MzRiSOSC"), hasStairs);
    }

    @Override
    protected void readFromNbt(NbtCompound nbt) {
        // Superclass state is read first, in the same order writeToNbt writes it.
        super.readFromNbt(nbt);
        flipped = nbt.getBoolean(StringDecoder.decode("NThiMTc4ZjE3ZjE1ZDViMmJjMWQzMDVjN2MyY2I2OGUzSOSC"));
        leftHasExit = nbt.getBoolean(StringDecoder.decode("ODhhYzU0MWVmYjZmMjE0YzRiOWQ5NzczYzA5OTE4Y2Y1NjIzZDQwMGQ0SOSC"));
        rightHasExit = nbt.getBoolean(StringDecoder.decode("N2MxY2M1OGRkZjgyNjk4ZWJlMDYzZmVlY2NjMjhkNTQ0OTVkSOSC"));
        hasStairs = nbt.getBoolean(StringDecoder.decode("NWQyNTFmNDUyZWQzNzBkNWU0MmQyNWMyODdlYzE0MzRiSOSC"));
    }

    @Override
    public void addComponents(AbstractBoxFiller filler, List pieces, Random random) {
        // These equal the lowest y of the lower and upper side plank boxes in canPlace (3 and 5),
        // and the last arguments 1 and 7 below equal their lowest z.
        int lowerExitOffset = 3;
        int upperExitOffset = 5;

        // mirror the side exit offsets for these orientations
        if (this.orientation == Direction.NORTH || this.orientation == Direction.SOUTH) {
            // 8 - x swaps the pair: 3 becomes 5 and 5 becomes 3.
            lowerExitOffset = 8 - lowerExitOffset;
            upperExitOffset = 8 - upperExitOffset;
        }
        // The root branch is requested first, with fixed values 5 and 1, whatever the flags hold.
        this.generateRootPiece((RandomStructureStart)filler, pieces, random, 5, 1);
        if (this.flipped) {
            // flipped requests the lower left branch and leftHasExit the upper left one; on the
            // right, rightHasExit and hasStairs do the same.
            this.generateLeftPiece((RandomStructureStart)filler, pieces, random, lowerExitOffset, 1);
        }
        if (this.leftHasExit) {
            this.generateLeftPiece((RandomStructureStart)filler, pieces, random, upperExitOffset, 7);
        }

        if (this.rightHasExit) {
            this.generateRightPiece((RandomStructureStart)filler, pieces, random, lowerExitOffset, 1);
        }
        if (this.hasStairs) {
            this.generateRightPiece((RandomStructureStart)filler, pieces, random, upperExitOffset, 7);
        }
    }

    public static CorridorPiece2 createPiece(List pieces, Random random, int x, int y, int z, Direction orientation, int genDepth) {
        // The sizes 10, 9 and 11 equal the local extents 0..9, 0..8 and 0..10 filled in canPlace.
        BoundingBox2 box = BoundingBox2.createBox(x, y, z, -4, -3, 0, 10, 9, 11, orientation);
        // Returns null when the box fails isWithinLimit or overlaps any listed piece; the random
        // source is consumed only when a piece is built.
        return isWithinLimit(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new CorridorPiece2(genDepth, random, box, orientation) : null;
    }

    @Override
    public boolean canPlace(World2 world, Random random, BoundingBox2 box) {
        // Returns before any block is placed when collidesWith reports a conflict.
        if (this.collidesWith(world, box)) {
            return false;
        } else {
            // The full shell goes first, so the boxes after it are placed over its interior.
            this.placeBox(world, box, 0, 0, 0, 9, 8, 10, true, random, Replacements.DEFAULT);
            // Uses the pieceType rolled in the constructor, at local 4,3,0 on the z=0 face.
            this.placeNextPiece(world, random, box, this.pieceType, 4, 3, 0);
            if (this.flipped) {
                // Each flag's plank box sits on the face where its branch was requested: x=0 for
                // flipped and leftHasExit, x=9 for rightHasExit and hasStairs.
                this.placeBox(world, box, 0, 3, 1, 0, 5, 3, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            }
            if (this.rightHasExit) {
                this.placeBox(world, box, 9, 3, 1, 9, 5, 3, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            }
            if (this.leftHasExit) {
                this.placeBox(world, box, 0, 5, 7, 0, 7, 9, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            }
            if (this.hasStairs) {
                this.placeBox(world, box, 9, 5, 7, 9, 7, 9, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            }
            // This back-face box at z=10 is placed regardless of the flags.
            this.placeBox(world, box, 5, 1, 10, 7, 3, 10, Blocks.PLANKS.getDefaultState(), Blocks.PLANKS.getDefaultState(), false);
            this.placeBox(world, box, 1, 2, 1, 8, 2, 6, false, random, Replacements.DEFAULT);
            this.placeBox(world, box, 4, 1, 5, 4, 4, 9, false, random, Replacements.DEFAULT);
            this.placeBox(world, box, 8, 1, 5, 8, 4, 9, false, random, Replacements.DEFAULT);
            this.placeBox(world, box, 1, 4, 7, 3, 4, 9, false, random, Replacements.DEFAULT);
            this.placeBox(world, box, 1, 3, 5, 3, 3, 6, false, random, Replacements.DEFAULT);
            // These stairs at z=4 and z=6 sit on either side of the y=3, z 5..6 box placed just
            // before, in the x 1..3 strip.
            this.placeBox(world, box, 1, 3, 4, 3, 3, 4, Blocks.STAIRS.getDefaultState(), Blocks.STAIRS.getDefaultState(), false);
            this.placeBox(world, box, 1, 4, 6, 3, 4, 6, Blocks.STAIRS.getDefaultState(), Blocks.STAIRS.getDefaultState(), false);
            this.placeBox(world, box, 5, 1, 7, 7, 1, 8, false, random, Replacements.DEFAULT);
            this.placeBox(world, box, 5, 1, 9, 7, 1, 9, Blocks.STAIRS.getDefaultState(), Blocks.STAIRS.getDefaultState(), false);
            this.placeBox(world, box, 5, 2, 7, 7, 2, 7, Blocks.STAIRS.getDefaultState(), Blocks.STAIRS.getDefaultState(), false);
            this.placeBox(world, box, 4, 5, 7, 4, 5, 9, Blocks.STAIRS.getDefaultState(), Blocks.STAIRS.getDefaultState(), false);
            this.placeBox(world, box, 8, 5, 7, 8, 5, 9, Blocks.STAIRS.getDefaultState(), Blocks.STAIRS.getDefaultState(), false);
            this.placeBox(world, box, 5, 5, 7, 7, 5, 9, Blocks.SLAB.getDefaultState(), Blocks.SLAB.getDefaultState(), false);
            // A single fence block at local 6,5,6 ends the build, and true reports that the piece
            // was placed.
            this.placeBlockAt(world, Blocks.FENCE.getDefaultState(), 6, 5, 6, box);
            return true;
        }
    }
}
