/*
 * Defines a sloped passage piece that spans three blocks across, nine along its direction and
 * eight high. findBox sizes a candidate box and rejects it if it overlaps an existing piece. The
 * constructor stores that box and direction, and addChildren asks VillagePieces for a further
 * piece just past the far end. collidesWith clears the passage to air.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChainPiece extends AbstractBoxFiller {
    private static final String TYPE_ID = "CL_00000449";

    public ChainPiece() {
    }

    public ChainPiece(int componentType, Random random, BoundingBox2 position, Direction direction) {
        super(componentType);
        this.orientation = direction;
        this.boundingBox = position;
    }

    @Override
    protected void writeToTag(NbtCompound tag) {
    }

    @Override
    protected void readFromTag(NbtCompound tag) {
    }

    // Returns null when the box would overlap an existing piece.
    public static BoundingBox2 findBox(List pieces, Random random, int x, int y, int z, Direction direction) {
        // Starts as a single column from five below y to two above it. The switch then widens it
        // to three across and nine along the direction: NORTH at (10,64,20) gives x 10..12, y
        // 59..66, z 12..20.
        BoundingBox2 box = new BoundingBox2(x, y - 5, z, x, y + 2, z);

        switch(direction) {
            case NORTH:
                box.maxX = x + 2;
                box.minZ = z - 8;
                break;
            case SOUTH:
                box.maxX = x + 2;
                box.maxZ = z + 8;
                break;
            case WEST:
                box.minX = x - 8;
                box.maxZ = z + 2;
                break;
            case EAST:
                box.maxX = x + 8;
                box.maxZ = z + 2;
        }

        return AbstractBoxFiller.findIntersecting(pieces, box) != null ? null : box;
    }

    @Override
    public void addChildren(AbstractBoxFiller parent, List pieces, Random random) {
        int componentType = this.getComponentType();
        // With no orientation, no child is added.
        if (this.orientation != null) {
            switch(this.orientation) {
                case NORTH:
                    // Each case starts the child one block outside the face the box was extended
                    // toward, and passes on this piece's component type.
                    VillagePieces.generateChildPiece(parent, pieces, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ - 1, Direction.NORTH, componentType);
                    break;
                case SOUTH:
                    VillagePieces.generateChildPiece(parent, pieces, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.maxZ + 1, Direction.SOUTH, componentType);
                    break;
                case WEST:
                    VillagePieces.generateChildPiece(parent, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ, Direction.WEST, componentType);
                    break;
                case EAST:
                    VillagePieces.generateChildPiece(parent, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ, Direction.EAST, componentType);
            }
        }
    }

    @Override
    public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {
        // Returns false without carving when the two-argument check reports a collision.
        if (this.collidesWith(world, box)) {
            return false;
        } else {
            // In local coordinates, this clears the top three rows of the first two slices, and
            // the next call clears the bottom three rows of the last two.
            this.fillWithBlocks(world, box, 0, 5, 0, 2, 7, 1, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
            this.fillWithBlocks(world, box, 0, 0, 7, 2, 2, 8, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);

            for(int i = 0; i < 5; ++i) {
                // Each step moves one slice along and one row down: i=0 clears y 4..7 at z 2 and
                // i=4 clears y 1..3 at z 6, linking the high end to the low end.
                this.fillWithBlocks(world, box, 0, 5 - i - (i < 4 ? 1 : 0), 2 + i, 2, 7 - i, 2 + i, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
            }

            return true;
        }
    }
}
