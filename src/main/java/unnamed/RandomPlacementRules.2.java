package unnamed;

import java.util.Random;

public class RandomPlacementRules extends AbstractBoxFiller
{

    @Override
    public boolean canPlace( World2 c, Random random, BoundingBox2 c1 )
    {
        // Nothing is placed when the box collides; every other path places blocks and returns
        // true.
        if ( collidesWith( c, c1 ) )
        {
            return false;
        }
        // Each pair of calls fills two slabs, one inset by one on X and one inset on Z. Together
        // they cover the footprint except the four outer corner columns.
        if ( randomOffsets )
        {
            // Covers three layers: with minY = 64 this is 64..66, and the inset layer at minY + 3
            // = 67 follows. Layers from minY + 4 to maxY - 3 get nothing in this branch.
            tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY, position.minZ, position.maxX - 1, position.minY + 3 - 1, position.maxZ, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX, position.minY, position.minZ + 1, position.maxX, position.minY + 3 - 1, position.maxZ - 1, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.maxY - 2, position.minZ, position.maxX - 1, position.maxY, position.maxZ, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX, position.maxY - 2, position.minZ + 1, position.maxX, position.maxY, position.maxZ - 1, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY + 3, position.minZ + 1, position.maxX - 1, position.minY + 3, position.maxZ - 1, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
        } else
        {
            tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY, position.minZ, position.maxX - 1, position.maxY, position.maxZ, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX, position.minY, position.minZ + 1, position.maxX, position.maxY, position.maxZ - 1, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
        }
        // one column just inside each of the four corners
        tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY, position.minZ + 1, position.minX + 1, position.maxY, position.minZ + 1, BlockTypes.ORIGIN.getState(), BlockTypes.BASE.getState(), false );
        tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY, position.maxZ - 1, position.minX + 1, position.maxY, position.maxZ - 1, BlockTypes.ORIGIN.getState(), BlockTypes.BASE.getState(), false );
        tryPlaceFeatureWithOffset( c, c1, position.maxX - 1, position.minY, position.minZ + 1, position.maxX - 1, position.maxY, position.minZ + 1, BlockTypes.ORIGIN.getState(), BlockTypes.BASE.getState(), false );
        tryPlaceFeatureWithOffset( c, c1, position.maxX - 1, position.minY, position.maxZ - 1, position.maxX - 1, position.maxY, position.maxZ - 1, BlockTypes.ORIGIN.getState(), BlockTypes.BASE.getState(), false );
        for ( int i = position.minX; i <= position.maxX; i++ )
        {
            for ( int i1 = position.minZ; i1 <= position.maxZ; i1++ )
            {
                // Checks the layer just below minY across the whole footprint, corners included.
                // Only SOLID blocks there are replaced.
                if ( tryPlaceFeature( c, i, position.minY - 1, i1, c1 ).getType().getMaterial() == BlockMaterial.SOLID )
                {
                    placeBlock( c, BlockTypes.ORIGIN.getState(), i, position.minY - 1, i1, c1 );
                }
            }
        }
        return true;
    }

}
