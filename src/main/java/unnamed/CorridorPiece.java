/*
 * Builds a straight corridor segment as one piece in a chained structure generator. create sizes a
 * 5x5x7 box, rejects it if it exceeds the limit or overlaps a listed piece, and otherwise
 * constructs the piece, drawing random side-branch flags. addChildren then requests the next
 * pieces, and place carves the box. The two flags survive saving through the NBT read and write
 * pair.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CorridorPiece
        extends PieceChainBuilder {

    private static final String ID = "CL_00000500";

    /**
     * Each flag is true with probability one half, from random.nextInt(2) == 0. It gates both the
     * side child requested in addChildren and the side wall filled in place.
     */
    private boolean hasLeft;
    private boolean hasRight;

    public CorridorPiece() {

    }

    /**
     * Random draws happen in a fixed order: piece type, then hasLeft, then hasRight. Reordering
     * them changes the layout produced from the same seed.
     */
    public CorridorPiece(int genDepth, Random random,
                         BoundingBox2 bb, Direction facing) {

        super(genDepth);

        direction = facing;
        pieceType = randomPieceType(random);
        boundingBox = bb;
        hasLeft = random.nextInt(2) == 0;
        hasRight = random.nextInt(2) == 0;
    }

    @Override
    protected void writeToNbt(NbtCompound nbt) {

        super.writeToNbt(nbt);
        // The keys written here must match the keys read in readFromNbt, or the flags load as
        // false.
        nbt.putBoolean(StringDecoder.decode("NTZjZjcwZDFlYjczNjM3YjIyMzNjNjk1NGE0NzE2ODA2OWNjOTlhODBlSOSC"), hasLeft);
        nbt.putBoolean(StringDecoder.decode("MzE2NzY2YWM1ZjU5N2QzYzhiNGJiOTA2ZWE0ZTMwYmZmZGJmMGI4MGZkMGY4SOSC"), hasRight);

    }

    @Override
    protected void readFromNbt(NbtCompound nbt) {

        super.readFromNbt(nbt);
        hasLeft = nbt.getBoolean(StringDecoder.decode("NTZjZjcwZDFlYjczNjM3YjIyMzNjNjk1NGE0NzE2ODA2OWNjOTlhODBlSOSC"));
        hasRight = nbt.getBoolean(StringDecoder.decode("MzE2NzY2YWM1ZjU5N2QzYzhiNGJiOTA2ZWE0ZTMwYmZmZGJmMGI4MGZkMGY4SOSC"));

    }

    @Override
    public void addChildren(AbstractBoxFiller par1StructureComponent,
                            List par2List, Random par3Random) {

        // The forward child uses offsets 1,1 and the side children use 1,2. Requests run in this
        // order, so each call consumes the shared random in sequence.
        generateRootPiece((RandomStructureStart) par1StructureComponent,
                par2List, par3Random, 1, 1);

        if (hasLeft)
            generateLeftPiece((RandomStructureStart) par1StructureComponent,
                    par2List, par3Random, 1, 2);

        if (hasRight)
            generateRightPiece((RandomStructureStart) par1StructureComponent,
                    par2List, par3Random, 1, 2);

    }

    public static CorridorPiece create(List par0List, Random random, int x, int y,
                                       int z, Direction base, int linkedListSize) {

        // The offsets -1,-1,0 with size 5,5,7, oriented by base, give the box that place fills as
        // local 0..4, 0..4, 0..6.
        BoundingBox2 boundingBox = BoundingBox2.createBox(x, y, z, -1, -1,
                0, 5, 5, 7, base);
        return isWithinLimit(boundingBox)
                && AbstractBoxFiller.findIntersecting(par0List, boundingBox) == null
                ? new CorridorPiece(linkedListSize, random, boundingBox, base)
                : null;

    }

    @Override
    public boolean place(World2 world, Random random, BoundingBox2 bb) {

        // If collidesWith reports a collision, nothing is built and false is returned.
        if (collidesWith(world, bb)) return false;

        buildBox(world, bb, 0, 0, 0, 4, 4,
                6, true, random, Materials.FLOOR);
        // The opening at z=0 uses this piece's own random type, while the far end at z=6 is always
        // STANDARD.
        placeNextPiece(world, random, bb, pieceType,
                1, 1, 0);
        placeNextPiece(world, random, bb, PieceKind.STANDARD, 1,
                1, 6);
        // Each of the four spots at height 2 (x 1 or 3, z 1 or 5) gets a fill block with chance
        // 0.1.
        placeRandomly(world, bb, random, .1f, 1, 2,
                1, StructureBlocks.FILL.getBlock());
        placeRandomly(world, bb, random, .1f, 3, 2,
                1, StructureBlocks.FILL.getBlock());
        placeRandomly(world, bb, random, .1f, 1, 2,
                5, StructureBlocks.FILL.getBlock());
        placeRandomly(world, bb, random, .1f, 3, 2,
                5, StructureBlocks.FILL.getBlock());

        if (hasLeft) {

            // Fills the span x=0, y 1..3, z 2..4 with wall blocks when hasLeft is set. x=4 mirrors
            // this for hasRight.
            fillBox(world, bb, 0, 1, 2, 0, 3, 4,
                    StructureBlocks.WALL.getBlock(), StructureBlocks.WALL.getBlock(),
                    false);

        }

        if (hasRight) {

            fillBox(world, bb, 4, 1, 2, 4, 3, 4,
                    StructureBlocks.WALL.getBlock(), StructureBlocks.WALL.getBlock(),
                    false);

        }

        return true;
    }

    /** = create (the name the piece table calls). */
    public static CorridorPiece createPiece(List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
        return create(pieces, random, x, y, z, facing, depth);
    }
}
