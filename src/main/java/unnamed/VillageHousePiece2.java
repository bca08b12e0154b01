/*
 * Builds a 5 by 11 by 5 structure piece whose interior is a wooden stairway that winds downward
 * around its walls. A source piece gets a random direction, type HOUSE and a fixed box at y 64 to
 * 74, while child pieces come from createPiece only when their box is within the limit and
 * overlaps no piece already in the list. When the piece is expanded, addComponents registers the
 * pending class for a source piece and then adds the next pieces. canPlace then fills the box,
 * places two exits and lays the stairs, and isSource survives saving and loading through the NBT
 * read and write pair.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageHousePiece2 extends PieceChainBuilder
{
    /**
     * True only for pieces made by the x, z constructor, which makes addComponents set the pending
     * piece class.
     */
    private boolean isSource;
    private static final String TYPE_NAME = "CL_00000498";

    public VillageHousePiece2()
    {
    }

    public VillageHousePiece2(int generationOffset, Random random, int x, int z)
    {
        super(generationOffset);
        isSource = true;
        direction = DirectionPicker.INSTANCE.pick(random);
        pieceType = PieceType.HOUSE;

        // Both branches build the same box, so the footprint does not depend on direction; at x
        // 10, z 20 it spans 10 to 14, 64 to 74 and 20 to 24, five by eleven by five.
        switch (DirectionOrdinals.MAP[direction.ordinal()])
        {
            case 1:
            case 2:
                boundingBox = new BoundingBox2(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
                break;
            default:
                boundingBox = new BoundingBox2(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
        }
    }

    public VillageHousePiece2(int generationOffset, Random random, BoundingBox2 boundingBox, Direction direction)
    {
        super(generationOffset);
        isSource = false;
        this.direction = direction;
        pieceType = randomPieceType(random);
        this.boundingBox = boundingBox;
    }

    @Override
    protected void writeToNbt(NbtCompound asd)
    {
        super.writeToNbt(asd);
        asd.putBoolean(StringDecoder.decode("NjRhZDRlZTc0MDkyMjY3MmYzNjE3ZWU5ZTUyMWZhMTk1MTAxSOSC"), isSource);
    }

    @Override
    protected void readFromNbt(NbtCompound asd)
    {
        super.readFromNbt(asd);
        // Must read the same key that writeToNbt writes, or a reloaded source piece would lose its
        // flag.
        isSource = asd.getBoolean(StringDecoder.decode("NjRhZDRlZTc0MDkyMjY3MmYzNjE3ZWU5ZTUyMWZhMTk1MTAxSOSC"));
    }

    @Override
    public void addComponents(AbstractBoxFiller asd, List list, Random random)
    {
        if (isSource)
        {
            // the source piece forces the class of the next generated piece
            StructurePieceRegistry.pendingPieceClass = CorridorPiece2.class;
        }
        generateRootPiece((RandomStructureStart)asd, list, random, 1, 1);
    }

    public static VillageHousePiece2 createPiece(List list, Random random, int x, int y, int z, Direction d, int i)
    {
        BoundingBox2 boundingBox = BoundingBox2.createBox(x, y, z, -1, -7, 0, 5, 11, 5, d);
        // Returns null when the box is past the limit or hits an existing piece, so callers must
        // check for null.
        return isWithinLimit(boundingBox) && AbstractBoxFiller.findIntersecting(list, boundingBox) == null ? new VillageHousePiece2(i, random, boundingBox, d) : null;
    }

    @Override
    public boolean canPlace(World2 asd, Random random, BoundingBox2 boundingBox)
    {
        // A collision leaves the world untouched and reports failure.
        if (collidesWith(asd, boundingBox))
        {
            return false;
        }
        else
        {
            generateBox(asd, boundingBox, 0, 0, 0, 4, 10, 4, true, random, BlockSet.filler);
            // The upper exit at height 7 on the z 0 side keeps this piece's own type, and the
            // lower exit at height 1 on the z 4 side is always HOUSE.
            placeNextPiece(asd, random, boundingBox, pieceType, 1, 7, 0);
            placeNextPiece(asd, random, boundingBox, PieceType.HOUSE, 1, 1, 4);
            // The steps drop one level at each corner of the inner 3 by 3 ring, with stairs at
            // (1,6,1), (1,5,3), (3,4,3), (3,3,1), (1,2,1) and (1,1,3), and planks filling in
            // beside them.
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 2, 6, 1, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 1, 5, 1, boundingBox);
            placeBlock(asd, Blocks.OAK_STAIRS.withFacing(Facing.NORTH.getOpposite()), 1, 6, 1, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 1, 5, 2, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 1, 4, 3, boundingBox);
            placeBlock(asd, Blocks.OAK_STAIRS.withFacing(Facing.NORTH.getOpposite()), 1, 5, 3, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 2, 4, 3, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 3, 3, 3, boundingBox);
            placeBlock(asd, Blocks.OAK_STAIRS.withFacing(Facing.NORTH.getOpposite()), 3, 4, 3, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 3, 3, 2, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 3, 2, 1, boundingBox);
            placeBlock(asd, Blocks.OAK_STAIRS.withFacing(Facing.NORTH.getOpposite()), 3, 3, 1, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 2, 2, 1, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 1, 1, 1, boundingBox);
            placeBlock(asd, Blocks.OAK_STAIRS.withFacing(Facing.NORTH.getOpposite()), 1, 2, 1, boundingBox);
            placeBlock(asd, Blocks.PLANKS.getDefaultState(), 1, 1, 2, boundingBox);
            placeBlock(asd, Blocks.OAK_STAIRS.withFacing(Facing.NORTH.getOpposite()), 1, 1, 3, boundingBox);
            return true;
        }
    }
}
