package unnamed;

import java.util.List;
import java.util.Random;

abstract class PieceChainBuilder extends AbstractBoxFiller {
    protected BlockStates pieceType = BlockStates.OPENING;
    private static final String ID = "CL_00000503";

    public PieceChainBuilder() {
    }

    protected PieceChainBuilder(int id) {
        super(id);
    }

    @Override
    protected void writeToNbt(NbtCompound nbt) {
        // The key must match the one read in readFromNbt. The enum name is stored, so renaming a
        // BlockStates constant breaks pieces saved earlier.
        nbt.setString(StringDecoder.decode("NjQ3MjNhMWYyYWYzYTc2ZTQ4MTc2ZTY1ZGRhNDlmYWE2NmQ0SOSC"), pieceType.name());
    }

    @Override
    protected void readFromNbt(NbtCompound nbt) {
        // valueOf throws IllegalArgumentException for any stored string that is not a constant
        // name.
        pieceType = BlockStates.valueOf(nbt.getString(StringDecoder.decode("NjQ3MjNhMWYyYWYzYTc2ZTQ4MTc2ZTY1ZGRhNDlmYWE2NmQ0SOSC")));
    }

    /**
     * Every variant works on a 3 wide, 3 high frame spanning x to x+2 and y to y+2, all at the
     * single plane z.
     */
    protected void placeEntrance(World2 world, Random random, BoundingBox2 box, BlockStates type, int x, int y, int z) {
        // The case labels are values from SwitchMaps, not enum ordinals. Any type without a mapped
        // case, including OPENING, takes the default.
        switch (SwitchMaps.pieceTypeCases[type.ordinal()]) {
            case 2:
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y + 1, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 1, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y + 1, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y, z, box);
                setBlockState(world, Blocks.woodenDoor.getDefaultState(), x + 1, y, z, box);
                setBlockState(world, Blocks.woodenDoor.getStateFromMeta(8), x + 1, y + 1, z, box);
                break;
            case 3:
                // Air is placed first so the middle column at x+1 is a two-high gap, while bars
                // fill the other seven frame cells.
                setBlockState(world, Blocks.air.getDefaultState(), x + 1, y, z, box);
                setBlockState(world, Blocks.air.getDefaultState(), x + 1, y + 1, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x, y, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x, y + 1, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x, y + 2, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x + 1, y + 2, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x + 2, y + 2, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x + 2, y + 1, z, box);
                setBlockState(world, Blocks.ironBars.getDefaultState(), x + 2, y, z, box);
                break;
            case 4:
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y + 1, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 1, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y + 2, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y + 1, z, box);
                setBlockState(world, Blocks.stoneBricks.getDefaultState(), x + 2, y, z, box);
                setBlockState(world, Blocks.ironDoor.getDefaultState(), x + 1, y, z, box);
                setBlockState(world, Blocks.ironDoor.getStateFromMeta(8), x + 1, y + 1, z, box);
                // The two buttons sit one on each side of the wall plane, at z+1 and z-1, beside
                // the door column.
                setBlockState(world, Blocks.stoneButton.getStateFromMeta(getMetaWithOffset(Blocks.stoneButton, 4)), x + 2, y + 1, z + 1, box);
                setBlockState(world, Blocks.stoneButton.getStateFromMeta(getMetaWithOffset(Blocks.stoneButton, 3)), x + 2, y + 1, z - 1, box);
                break;
            default:
                // Plain 3x3 opening
                fillWithBlocks(world, box, x, y, z, x + 3 - 1, y + 3 - 1, z, Blocks.air.getDefaultState(), Blocks.air.getDefaultState(), false);
                break;
        }
    }

    protected BlockStates randomEntranceType(Random random) {
        // Draws 0 to 4, and both 0 and 1 fall to the default. An opening therefore has a 2 in 5
        // chance, while each of the other three types has 1 in 5.
        switch (random.nextInt(5)) {
            case 2:
                return BlockStates.WOODEN_DOOR;
            case 3:
                return BlockStates.GRATES;
            case 4:
                return BlockStates.IRON_DOOR;
            default:
                return BlockStates.OPENING;
        }
    }

    /**
     * Here x is the offset along the face and z is added to minY. The next piece starts one block
     * outside this box, keeps this orientation and is given getDepth() unchanged. Returns null
     * when orientation is null or has no mapped case.
     */
    protected AbstractBoxFiller nextPieceForward(RandomStructureStart start,
                                                 List pieces, Random random, int x, int z) {
        if (orientation != null) {
            switch (SwitchMaps.orientationCases[orientation.ordinal()]) {
                case 1:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + x,
                            position.minY + z,
                            position.minZ - 1,
                            orientation, getDepth());
                case 2:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + x,
                            position.minY + z,
                            position.maxZ + 1,
                            orientation, getDepth());
                case 3:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX - 1,
                            position.minY + z,
                            position.minZ + x,
                            orientation, getDepth());
                case 4:
                    return PieceFactory.createNextPiece(start, pieces, random, position.maxX + 1,
                            position.minY + z,
                            position.minZ + x,
                            orientation, getDepth());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * The two int arguments are swapped relative to nextPieceForward: x becomes the height offset
     * and z the offset along the side. Both values of each axis branch exit the same side, so
     * cases 1 and 2 always turn WEST and cases 3 and 4 always turn NORTH.
     */
    protected AbstractBoxFiller nextPieceLeft(RandomStructureStart start,
                                              List pieces, Random random, int x, int z) {
        if (orientation != null) {
            switch (SwitchMaps.orientationCases[orientation.ordinal()]) {
                case 1:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX - 1,
                            position.minY + x,
                            position.minZ + z,
                            Orientation.WEST, getDepth());
                case 2:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX - 1,
                            position.minY + x,
                            position.minZ + z,
                            Orientation.WEST, getDepth());
                case 3:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + z,
                            position.minY + x,
                            position.minZ - 1,
                            Orientation.NORTH, getDepth());
                case 4:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + z,
                            position.minY + x,
                            position.minZ - 1,
                            Orientation.NORTH, getDepth());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Same swapped argument order as nextPieceLeft. Cases 1 and 2 always leave one block past maxX
     * facing EAST, and cases 3 and 4 one block past maxZ facing SOUTH.
     */
    protected AbstractBoxFiller nextPieceRight(RandomStructureStart start,
                                               List pieces, Random random, int x, int z) {
        if (orientation != null) {
            switch (SwitchMaps.orientationCases[orientation.ordinal()]) {
                case 1:
                    return PieceFactory.createNextPiece(start, pieces, random, position.maxX + 1,
                            position.minY + x,
                            position.minZ + z,
                            Orientation.EAST, getDepth());
                case 2:
                    return PieceFactory.createNextPiece(start, pieces, random, position.maxX + 1,
                            position.minY + x,
                            position.minZ + z,
                            Orientation.EAST, getDepth());
                case 3:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + z,
                            position.minY + x,
                            position.maxZ + 1,
                            Orientation.SOUTH, getDepth());
                case 4:
                    return PieceFactory.createNextPiece(start, pieces, random, position.minX + z,
                            position.minY + x,
                            position.maxZ + 1,
                            Orientation.SOUTH, getDepth());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Strictly greater: minY 11 passes, minY 10 fails, and null is false.
     */
    protected static boolean isAboveMinHeight(BoundingBox2 box) {
        return box != null && box.minY > 10;
    }
}
