package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The village well: the centre piece a village grows from (its start extends it). A water shaft
 * walled with cobblestone under a roof on four posts, a gravel ring round it at ground level, and
 * a path leaving each of its four sides. Sizes chosen for this build.
 */
public class VillageHousePiece3 extends VillagePiece {

    public VillageHousePiece3() {
    }

    public VillageHousePiece3(TexturedBoxPart start, int depth, Random random, int x, int z) {
        super(start, depth);
        this.orientation = Orientation.PLANE.random(random);
        this.boundingBox = new BoundingBox2(x, 64, z, x + 5, 78, z + 5);
        this.link();
    }

    @Override
    public void placeChildren(AbstractBoxFiller start, List pieces, Random random) {
        TexturedBoxPart root = (TexturedBoxPart) start;
        BoundingBox2 b = this.boundingBox;
        StructurePieceGenerator.generateBranchPiece(root, pieces, random, b.minX - 1, b.maxY - 4, b.minZ + 1, Direction.WEST, this.getDepth());
        StructurePieceGenerator.generateBranchPiece(root, pieces, random, b.maxX + 1, b.maxY - 4, b.minZ + 1, Direction.EAST, this.getDepth());
        StructurePieceGenerator.generateBranchPiece(root, pieces, random, b.minX + 1, b.maxY - 4, b.minZ - 1, Direction.NORTH, this.getDepth());
        StructurePieceGenerator.generateBranchPiece(root, pieces, random, b.minX + 1, b.maxY - 4, b.maxZ + 1, Direction.SOUTH, this.getDepth());
    }

    @Override
    public boolean addComponentParts(World2 world, Random random, BoundingBox2 box) {
        if (this.noValue < 0) {
            this.noValue = this.findGroundLevel(world, box);
            if (this.noValue < 0) {
                return true;
            }
            // The roof (local y 14) ends up 3 above the ground level, the gravel ring (local y 10) in the ground.
            this.boundingBox.offset(0, this.noValue - this.boundingBox.maxY + 3, 0);
        }
        KeyedStore cobble = Blocks.COBBLESTONE.defaultState();
        // walls from the shaft bottom to one above the ground (local y 11), open at the top
        this.fillWithBlocks(world, box, 1, 0, 1, 4, 11, 4, cobble, Blocks.WATER.defaultState(), false);
        this.fillWithBlocks(world, box, 2, 11, 2, 3, 11, 3, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
        for (int x = 1; x <= 4; x += 3) {
            for (int z = 1; z <= 4; z += 3) {
                this.placeBlock(world, Blocks.FENCE.defaultState(), x, 12, z, box);
                this.placeBlock(world, Blocks.FENCE.defaultState(), x, 13, z, box);
            }
        }
        this.fillWithBlocks(world, box, 1, 14, 1, 4, 14, 4, cobble, cobble, false);
        for (int x = 0; x <= 5; ++x) {
            for (int z = 0; z <= 5; ++z) {
                if (x == 0 || x == 5 || z == 0 || z == 5) {
                    this.placeBlock(world, Blocks.GRAVEL.defaultState(), x, 10, z, box);
                    this.fillWithBlocks(world, box, x, 11, z, x, 14, z, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
                }
            }
        }
        return true;
    }
}
