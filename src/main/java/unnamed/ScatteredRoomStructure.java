package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The room a mineshaft starts from: an open space over a dirt floor, with corridors, crossings
 * and stairs leading off its four sides (VillagePieces picks them). Sizes chosen for this build.
 */
public class ScatteredRoomStructure extends AbstractBoxFiller {

    public ScatteredRoomStructure() {
    }

    public ScatteredRoomStructure(int depth, Random random, int x, int z) {
        super(depth);
        this.boundingBox = new BoundingBox2(x, 50, z, x + 8 + random.nextInt(5), 54 + random.nextInt(5), z + 8 + random.nextInt(5));
    }

    /** Exits a few blocks apart along each side, their floors between the room floor and three below its roof. */
    @Override
    public void addChildren(AbstractBoxFiller start, List pieces, Random random) {
        int depth = this.getComponentType();
        int rise = Math.max(1, this.boundingBox.getYSize() - 4);
        for (int i = random.nextInt(4); i + 3 <= this.boundingBox.getXSize(); i += 4 + random.nextInt(4)) {
            VillagePieces.generateChildPiece(start, pieces, random, this.boundingBox.minX + i, this.boundingBox.minY + 1 + random.nextInt(rise), this.boundingBox.minZ - 1, Direction.NORTH, depth);
            VillagePieces.generateChildPiece(start, pieces, random, this.boundingBox.minX + i, this.boundingBox.minY + 1 + random.nextInt(rise), this.boundingBox.maxZ + 1, Direction.SOUTH, depth);
        }
        for (int i = random.nextInt(4); i + 3 <= this.boundingBox.getZSize(); i += 4 + random.nextInt(4)) {
            VillagePieces.generateChildPiece(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + 1 + random.nextInt(rise), this.boundingBox.minZ + i, Direction.WEST, depth);
            VillagePieces.generateChildPiece(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + 1 + random.nextInt(rise), this.boundingBox.minZ + i, Direction.EAST, depth);
        }
    }

    @Override
    public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {
        if (this.collidesWith(world, box)) {
            return false;
        }
        int maxX = this.boundingBox.getXSize() - 1;
        int maxY = this.boundingBox.getYSize() - 1;
        int maxZ = this.boundingBox.getZSize() - 1;
        this.fillWithBlocks(world, box, 0, 0, 0, maxX, 0, maxZ, Blocks.DIRT.defaultState(), Blocks.DIRT.defaultState(), true);
        this.fillWithBlocks(world, box, 0, 1, 0, maxX, maxY, maxZ, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
        return true;
    }
}
