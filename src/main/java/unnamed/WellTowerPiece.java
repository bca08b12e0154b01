/*
 * Builds one rectangular room piece of a generated structure, 11 by 8 by 16 blocks in local
 * coordinates, and rotates it to the piece's facing. createPiece checks a candidate box against
 * the limit and the pieces already placed, and returns a piece or null. addComponentParts then
 * fills walls and floor details, a stair, a ring of frame blocks and one spawner block, using only
 * the part that falls inside the clip box it is given. The wellPlaced flag is saved with the piece
 * through writeToNbt and readFromNbt, so the spawner is placed only once.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WellTowerPiece extends PieceChainBuilder
{
    /**
     * Set once the spawner block has been written; while false, every addComponentParts call tries
     * to place it again.
     */
    private boolean wellPlaced;
    private static final String ID = "CL_00000493";

    /**
     * Leaves facing, box and flag at their defaults; readFromNbt can restore the flag afterwards.
     */
    public WellTowerPiece()
    {

    }

    public WellTowerPiece(int componentType, Random random, BoundingBox2 box, Direction facing)
    {
        super(componentType);
        this.facing = facing;
        this.boundingBox = box;
    }

    /**
     * Helper method to write subclass data to NBT
     */
    @Override
    protected void writeToNbt(NbtCompound nbt)
    {
        super.writeToNbt(nbt);
        // The key must match the one in readFromNbt, or a reloaded piece would lose the flag and
        // place a second spawner.
        nbt.putBoolean(StringDecoder.decode("Y2U1YTY3MGU5MWJmYzczMDQ0MWU5MDJmY2EzZDMzNTIyNGVhMmYwSOSC"), this.wellPlaced);
    }

    /**
     * Helper method to read subclass data from NBT
     */
    @Override
    protected void readFromNbt(NbtCompound nbt)
    {
        super.readFromNbt(nbt);
        this.wellPlaced = nbt.getBoolean(StringDecoder.decode("Y2U1YTY3MGU5MWJmYzczMDQ0MWU5MDJmY2EzZDMzNTIyNGVhMmYwSOSC"));
    }

    @Override
    public void linkToStart(AbstractBoxFiller piece, List pieces, Random random)
    {
        // A null piece is skipped, and any other piece must be a RandomStructureStart or the cast
        // throws ClassCastException.
        if (piece != null)
        {
            ((RandomStructureStart)piece).piece = this;
        }
    }

    public static WellTowerPiece createPiece(List pieces, Random random, int x, int y, int z, Direction facing, int depth)
    {
        // With offsets (-4,-1,0) and size (11,8,16), the box covers local x 0..10, y 0..7 and z
        // 0..15, the same extent addComponentParts fills. For example, x starts four blocks to the
        // side of the given origin before rotation.
        BoundingBox2 box = BoundingBox2.createBox(x, y, z, -4, -1, 0, 11, 8, 16, facing);
        // Returns null when the box is over the limit or overlaps any piece already in the list,
        // so callers must handle null.
        return isWithinLimit(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new WellTowerPiece(depth, random, box, facing) : null;
    }

    @Override
    public boolean addComponentParts(World2 world, Random random, BoundingBox2 box)
    {
        fillWithOutline(world, box, 0, 0, 0, 10, 7, 15, false, random, Blocks.DEFAULT);
        placeNextPiece(world, random, box, PieceType.PIECE_A, 4, 1, 0);
        int height = 6;
        fillWithOutline(world, box, 1, height, 1, 1, height, 14, false, random, Blocks.DEFAULT);
        fillWithOutline(world, box, 9, height, 1, 9, height, 14, false, random, Blocks.DEFAULT);
        fillWithOutline(world, box, 2, height, 1, 8, height, 2, false, random, Blocks.DEFAULT);
        fillWithOutline(world, box, 2, height, 14, 8, height, 14, false, random, Blocks.DEFAULT);
        fillWithOutline(world, box, 1, 1, 1, 2, 1, 4, false, random, Blocks.DEFAULT);
        fillWithOutline(world, box, 8, 1, 1, 9, 1, 4, false, random, Blocks.DEFAULT);
        // These overwrite the outer column of each 2x4 corner platform just filled, at x 1 and x 9
        // for z 1..3.
        fillWithBlocks(world, box, 1, 1, 1, 1, 1, 3, WellBlocks.BLOCK_A.getDefaultState(), WellBlocks.BLOCK_A.getDefaultState(), false);
        fillWithBlocks(world, box, 9, 1, 1, 9, 1, 3, WellBlocks.BLOCK_A.getDefaultState(), WellBlocks.BLOCK_A.getDefaultState(), false);
        fillWithOutline(world, box, 3, 1, 8, 7, 1, 12, false, random, Blocks.DEFAULT);
        // This fills the 3x3 centre, x 4..6 and z 9..11, of the 5x5 outline above, leaving a
        // one-block border.
        fillWithBlocks(world, box, 4, 1, 9, 6, 1, 11, WellBlocks.BLOCK_A.getDefaultState(), WellBlocks.BLOCK_A.getDefaultState(), false);
        int x;

        // x takes the values 3, 5, 7, 9, 11 and 13, giving six two-high columns on each side wall,
        // at local x 0 and x 10.
        for (x = 3; x < 14; x += 2)
        {
            fillWithBlocks(world, box, 0, 3, x, 0, 4, x, WellBlocks.BLOCK_B.getDefaultState(), WellBlocks.BLOCK_B.getDefaultState(), false);
            fillWithBlocks(world, box, 10, 3, x, 10, 4, x, WellBlocks.BLOCK_B.getDefaultState(), WellBlocks.BLOCK_B.getDefaultState(), false);
        }

        // x takes the values 2, 4, 6 and 8, giving four columns on the back wall at z 15.
        for (x = 2; x < 9; x += 2)
        {
            fillWithBlocks(world, box, x, 3, 15, x, 4, 15, WellBlocks.BLOCK_B.getDefaultState(), WellBlocks.BLOCK_B.getDefaultState(), false);
        }

        int variant = getRotatedMeta(WellBlocks.BLOCK_C, 3);
        fillWithOutline(world, box, 4, 1, 5, 6, 1, 7, false, random, Blocks.DEFAULT);
        fillWithOutline(world, box, 4, 2, 6, 6, 2, 7, false, random, Blocks.DEFAULT);
        fillWithOutline(world, box, 4, 3, 7, 6, 3, 7, false, random, Blocks.DEFAULT);

        // Each x from 4 to 6 gets three steps that rise one block for every block of z, at (1,4),
        // (2,5) and (3,6), which makes a three-wide stair.
        for (x = 4; x <= 6; ++x)
        {
            setBlockState(world, WellBlocks.BLOCK_C.getState(variant), x, 1, 4, box);
            setBlockState(world, WellBlocks.BLOCK_C.getState(variant), x, 2, 5, box);
            setBlockState(world, WellBlocks.BLOCK_C.getState(variant), x, 3, 6, box);
        }

        int variant2 = Direction.NORTH.getIndex();
        int variant3 = Direction.SOUTH.getIndex();
        int variant4 = Direction.EAST.getIndex();
        int variant5 = Direction.WEST.getIndex();

        // Rotate the frame orientations to match the piece facing
        if (this.facing != null)
        {
            // Case 2 only swaps north and south. Cases 3 and 4 also swap the east and west values
            // for south and north. Any other case keeps the defaults set above.
            switch (DirectionSwitchMap.FACING_CASES[this.facing.ordinal()])
            {
                case 2:
                    variant2 = Direction.SOUTH.getIndex();
                    variant3 = Direction.NORTH.getIndex();
                    break;
                case 3:
                    variant2 = Direction.WEST.getIndex();
                    variant3 = Direction.EAST.getIndex();
                    variant4 = Direction.SOUTH.getIndex();
                    variant5 = Direction.NORTH.getIndex();
                    break;
                case 4:
                    variant2 = Direction.EAST.getIndex();
                    variant3 = Direction.WEST.getIndex();
                    variant4 = Direction.SOUTH.getIndex();
                    variant5 = Direction.NORTH.getIndex();
                    break;
                default:
                    break;
            }
        }

        // Twelve frame blocks enclose x 4..6 and z 9..11 at y 3. Each one is FILLED when
        // nextFloat() > 0.9, so about 10% of the time. The calls draw random numbers in this fixed
        // order, so reordering them changes the results for a given seed.
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant2).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 4, 3, 8, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant2).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 5, 3, 8, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant2).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 6, 3, 8, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant3).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 4, 3, 12, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant3).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 5, 3, 12, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant3).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 6, 3, 12, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant4).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 3, 3, 9, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant4).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 3, 3, 10, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant4).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 3, 3, 11, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant5).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 7, 3, 9, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant5).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 7, 3, 10, box);
        setBlockState(world, WellBlocks.FRAME_BLOCK.getState(variant5).withProperty(BlockProperties.FILLED, Boolean.valueOf(random.nextFloat() > 0.9F)), 7, 3, 11, box);

        // Place the spawner only once per piece
        if (!this.wellPlaced)
        {
            // The spawner goes at local (5,3,6), converted to world coordinates for the current
            // facing.
            int spawnerY = getWorldY(3);
            BlockPosition pos = new BlockPosition(getWorldX(5, 6), spawnerY, getWorldZ(5, 6));

            // If the clip box does not contain the spawner position, the flag stays false so a
            // later call whose box covers it can place it.
            if (box.contains(pos))
            {
                this.wellPlaced = true;
                world.setBlockState(pos, WellBlocks.SPAWNER_BLOCK.getDefaultState(), 2);
                TileEntity blockEntity = world.getTileEntity(pos);

                // If there is no block entity, or it is some other type, the entity type is not
                // set, but the flag stays true.
                if (blockEntity instanceof SessionHandler)
                {
                    ((SessionHandler)blockEntity).getHelper().setEntityType(StringDecoder.decode("NDg0MzA4ZTRjOWM4N2JiYTFkZmRmOWQxMDhlMGJkYTdhZTVkSOSC"));
                }
            }
        }

        // Always reports success, whether or not the spawner was placed.
        return true;
    }
}
