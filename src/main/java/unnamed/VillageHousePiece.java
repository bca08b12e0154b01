/*
 * Builds a small square tower piece. createPiece sizes a box at a given spot and facing, and
 * returns a piece only when that box is large enough and overlaps nothing already in the list.
 * addComponentParts asks the parent to attach further pieces, and place sets the blocks. Place
 * lays a two-layer base, clears everything above it to air, then raises L-shaped corner pillars
 * with a wall band over a fence row between them on each side.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageHousePiece extends WeightedPieceGenerator
{
    private static final String REGISTRY_KEY = "CL_00000468";

    public VillageHousePiece()
    {
    }

    public VillageHousePiece(int componentType, Random random, BoundingBox2 boundingBox, Direction facing)
    {
        super(componentType);
        this.facing = facing;
        this.boundingBox = boundingBox;
    }

    @Override
    public void addComponentParts(AbstractBoxFiller populationIn, List pieces, Random random)
    {
        // The three calls run in this order on the same list, and each casts the filler to
        // Population, so a filler of another type throws ClassCastException before any piece is
        // added.
        this.generateNext((Population) populationIn, pieces, random, 2, 0, false);
        this.generateRandom((Population) populationIn, pieces, random, 0, 2, false);
        this.generateByType((Population) populationIn, pieces, random, 0, 2, false);
    }

    public static VillageHousePiece createPiece(List pieces, Random random, int x, int y, int z, Direction facing, int componentType)
    {
        BoundingBox2 structureboundingbox = BoundingBox2.createBox(x, y, z, -2, 0, 0, 7, 9, 7, facing);
        // Returns null rather than throwing when the box fails isLargeEnough or meets an existing
        // piece, so callers must check for null before adding the result.
        return isLargeEnough(structureboundingbox) && AbstractBoxFiller.findIntersecting(pieces, structureboundingbox) == null ? new VillageHousePiece(componentType, random, structureboundingbox, facing) : null;
    }

    /**
     * Order matters here. The air fill over y 2 to 7 runs before the pillars and bands so that
     * they overwrite it. Pillars stop at y 6, so layer y 7 stays open, and y 2 to 4 between the
     * pillars on each side also stays air.
     */
    @Override
    public boolean place(World2 worldIn, Random random, BoundingBox2 box)
    {
        //bottom
        this.fillWithBlocks(worldIn, box, 0, 0, 0, 6, 1, 6, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //interior
        this.fillWithBlocks(worldIn, box, 0, 2, 0, 6, 7, 6, Blocks.SECONDARY_BLOCK.defaultState(), Blocks.SECONDARY_BLOCK.defaultState(), false);

        //front wall, left edge
        this.fillWithBlocks(worldIn, box, 0, 2, 0, 1, 6, 0, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //back wall, left edge
        this.fillWithBlocks(worldIn, box, 0, 2, 6, 1, 6, 6, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //front wall, right edge
        this.fillWithBlocks(worldIn, box, 5, 2, 0, 6, 6, 0, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //back wall, right edge
        this.fillWithBlocks(worldIn, box, 5, 2, 6, 6, 6, 6, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //left wall, front edge
        this.fillWithBlocks(worldIn, box, 0, 2, 0, 0, 6, 1, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //left wall, back edge
        this.fillWithBlocks(worldIn, box, 0, 2, 5, 0, 6, 6, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //right wall, front edge
        this.fillWithBlocks(worldIn, box, 6, 2, 0, 6, 6, 1, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //right wall, back edge
        this.fillWithBlocks(worldIn, box, 6, 2, 5, 6, 6, 6, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);

        //border front
        this.fillWithBlocks(worldIn, box, 2, 6, 0, 4, 6, 0, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);
        // The fence row at y 5 under the y 6 band spans x 2 to 4, which is exactly the gap between
        // the front pillars at x 0 to 1 and x 5 to 6.
        this.fillWithBlocks(worldIn, box, 2, 5, 0, 4, 5, 0, Blocks.TERTIARY_BLOCK.defaultState(), Blocks.TERTIARY_BLOCK.defaultState(), false);

        //border back
        this.fillWithBlocks(worldIn, box, 2, 6, 6, 4, 6, 6, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);
        // Mirrors the front band at z 6.
        this.fillWithBlocks(worldIn, box, 2, 5, 6, 4, 5, 6, Blocks.TERTIARY_BLOCK.defaultState(), Blocks.TERTIARY_BLOCK.defaultState(), false);


        //border left
        this.fillWithBlocks(worldIn, box, 0, 6, 2, 0, 6, 4, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);
        // The side bands run along z 2 to 4 at x 0, between the left-wall pillar segments at z 0
        // to 1 and z 5 to 6.
        this.fillWithBlocks(worldIn, box, 0, 5, 2, 0, 5, 4, Blocks.TERTIARY_BLOCK.defaultState(), Blocks.TERTIARY_BLOCK.defaultState(), false);

        //border right
        this.fillWithBlocks(worldIn, box, 6, 6, 2, 6, 6, 4, Blocks.PRIMARY_BLOCK.defaultState(), Blocks.PRIMARY_BLOCK.defaultState(), false);
        this.fillWithBlocks(worldIn, box, 6, 5, 2, 6, 5, 4, Blocks.TERTIARY_BLOCK.defaultState(), Blocks.TERTIARY_BLOCK.defaultState(), false);


        //layer below the bottom
        for (int x = 0; x <= 6; ++x)
        {
            // Places 49 single blocks, 7 by 7, at y -1, one layer under the base that fills y 0
            // and 1.
            for (int z = 0; z <= 6; ++z)
            {
                this.placeBlock(worldIn, Blocks.PRIMARY_BLOCK.defaultState(), x, -1, z, box);
            }
        }


        // Always reports success, whatever the fills met in the world.
        return true;
    }

    /** The tower's blocks under the role names its code builds with: walls nether brick, inside air, windows fence; chosen for this build. */
    private static final class Blocks {
        /**
         * The full package name is needed because this nested class shadows unnamed.Blocks.
         */
        static final Box PRIMARY_BLOCK = unnamed.Blocks.NETHER_BRICK;
        static final Box SECONDARY_BLOCK = unnamed.Blocks.AIR;
        static final Box TERTIARY_BLOCK = unnamed.Blocks.FENCE;
    }
}
