/*
 * A village piece that lays out a walled crop field, with two farmland strips either side of a
 * water channel, placed on the ground the first time it is generated. The create factory checks
 * the box, and the constructor picks one crop block for each strip. The generate method then
 * clears the space, lays the ground layer, plants crops at random growth states and fills dirt
 * beneath. The two crop choices are saved and restored through tag keys that must match between
 * writeToNBT and readFromNBT.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class FieldPiece extends VillagePiece {
    private Box block;
    private Box topBlock;
    private static final String CLASS_ID = "CL_00000519";

    public FieldPiece() {
    }

    public FieldPiece(TexturedBoxPart start, int type, Random random, BoundingBox2 box, Direction facing) {
        super(start, type);
        direction = facing;
        boundingBox = box;
        // The two strips are picked independently, so both can end up with the same crop.
        block = pickRandomBlock(random);
        topBlock = pickRandomBlock(random);
    }

    @Override
    protected void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
        // This key must be the one read back in readFromNBT, or the left strip's crop is lost on
        // reload.
        tag.setTag(StringDecoder.decode("NmE0ZDhkZWJjMGRmMGM1ZGI3ODZlY2FhYjI5MzQyYzkzNTJkOTAzN2FjZTc5SOSC"),
                Box.getIdFromBlock(block));
        tag.setTag(StringDecoder.decode("ZTQwOTIyYzVjY2UwNzY2NzUxNjAwNjhjNjcxMmJiM2M2NDg2NTgzYTEySOSC"),
                Box.getIdFromBlock(topBlock));
    }

    @Override
    protected void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        block = Box.getBlockById(tag.getInt(StringDecoder.decode("NmE0ZDhkZWJjMGRmMGM1ZGI3ODZlY2FhYjI5MzQyYzkzNTJkOTAzN2FjZTc5SOSC")));
        topBlock = Box.getBlockById(tag.getInt(StringDecoder.decode("ZTQwOTIyYzVjY2UwNzY2NzUxNjAwNjhjNjcxMmJiM2M2NDg2NTgzYTEySOSC")));
    }

    private Box pickRandomBlock(Random random) {
        // nextInt(5) gives 0 to 4, and 2, 3 and 4 all fall to the default case, so CROP_C is
        // chosen 3 times in 5.
        switch (random.nextInt(5)) {
            case 0:
                return Boxes.CROP_A;
            case 1:
                return Boxes.CROP_B;
            default:
                return Boxes.CROP_C;
        }
    }

    public static FieldPiece create(TexturedBoxPart start,
            List pieces, Random random, int x, int y, int z, Direction facing, int type) {
        BoundingBox2 box = BoundingBox2.createBox(x, y, z, 0, 0, 0, 7, 4, 9, facing);
        // Returns null when the box fails the bounds check or overlaps an existing piece, so
        // callers must handle null.
        return isWithinBounds(box) && AbstractBoxFiller.findIntersecting(pieces, box) == null ? new FieldPiece(start, type, random, box, facing) : null;
    }

    @Override
    public boolean generate(World2 world, Random random, BoundingBox2 area) {
        // Move the piece onto the ground level the first time it is generated
        if (groundLevel < 0) {
            groundLevel = computeGroundLevel(world, area);
            // If no ground was found, nothing is placed and groundLevel stays negative, so the
            // next call retries. Example: maxY 70 with ground 64 gives an offset of -3.
            if (groundLevel < 0) {
                return true;
            }
            // This puts maxY at groundLevel + 3: the field lies on the ground.
            boundingBox.offset(0, groundLevel - boundingBox.maxY + 4 - 1, 0);
        }
        // Clearing local y 1 to 4 over the whole 7 by 9 footprint first keeps old blocks from
        // poking through the crops.
        addBlocks(world, area, 0, 1, 0, 6, 4, 8,
                Boxes.AIR.getDefaultState(),
                Boxes.AIR.getDefaultState(),
                false);
        addBlocks(world, area, 1, 0, 1, 2, 0, 7,
                Boxes.FARMLAND.getDefaultState(),
                Boxes.FARMLAND.getDefaultState(),
                false);
        addBlocks(world, area, 4, 0, 1, 5, 0, 7,
                Boxes.FARMLAND.getDefaultState(),
                Boxes.FARMLAND.getDefaultState(),
                false);
        // These four fills form a log border on x 0 and 6 and z 0 and 8 around the farmland.
        addBlocks(world, area, 0, 0, 0, 0, 0, 8,
                Boxes.LOG.getDefaultState(),
                Boxes.LOG.getDefaultState(),
                false);
        addBlocks(world, area, 6, 0, 0, 6, 0, 8,
                Boxes.LOG.getDefaultState(),
                Boxes.LOG.getDefaultState(),
                false);
        addBlocks(world, area, 1, 0, 0, 5, 0, 0,
                Boxes.LOG.getDefaultState(),
                Boxes.LOG.getDefaultState(),
                false);
        addBlocks(world, area, 1, 0, 8, 5, 0, 8,
                Boxes.LOG.getDefaultState(),
                Boxes.LOG.getDefaultState(),
                false);
        // The water column at x 3 lies between the strips at x 1 to 2 and x 4 to 5.
        addBlocks(world, area, 3, 0, 1, 3, 0, 7,
                Boxes.WATER.getDefaultState(),
                Boxes.WATER.getDefaultState(),
                false);
        // Crops sit at y 1 on the farmland, with block on the left strip and topBlock on the
        // right, each with its own random state.
        for (int i = 1; i <= 7; i++) {
            setBlock(world, block.getState(MathUtil.randomInRange(random, 2, 7)), 1, 1, i,
                    area);
            setBlock(world, block.getState(MathUtil.randomInRange(random, 2, 7)), 2, 1, i,
                    area);
            setBlock(world, topBlock.getState(MathUtil.randomInRange(random, 2, 7)), 4, 1, i,
                    area);
            setBlock(world, topBlock.getState(MathUtil.randomInRange(random, 2, 7)), 5, 1, i,
                    area);
        }
        // For every column, clearUpwards starts above the cleared space at y 4, and fillDownwards
        // fills dirt from y -1 so the field has no gaps under it.
        for (int i = 0; i < 9; i++) {
            for (int x = 0; x < 7; x++) {
                clearUpwards(
                        world, x, 4, i, area
                );
                fillDownwards(
                        world, Boxes.DIRT.getDefaultState(),
                        x, -1, i, area
                );
            }
        }
        return true;
    }
}
