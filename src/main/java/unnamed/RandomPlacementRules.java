package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Attaches the adjacent pieces around its bounding box.<br>
 *
 */
public class RandomPlacementRules extends JunctionPiece {

  public RandomPlacementRules() {
  }

  public RandomPlacementRules(int depth, Random random, BoundingBox2 box, Direction facing) {
    super(depth, random, box, facing);
  }


  /**
   * Attaches the adjacent pieces for the current orientation
   * @param filter
   * @param list list of pieces
   * @param random
   */
  @Override
  public void addChildren(AbstractBoxFiller filter, List list, Random random) {
    // Every attached piece gets this same component type.
    int nbr = getComponentType();
    // Each case attaches three sides and leaves out the one named in its own comment below.
    switch (OrientationSwitchMap.ORIENTATION[orientation.ordinal()]) {
      
      // Leaves out SOUTH. North and south exits sit at minX + 1, and west and east exits sit at
      // minZ + 1, one block outside the box.
      case 1:
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.minZ - 1,
          Direction.NORTH,
          nbr
        );
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX - 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Direction.WEST,
          nbr
        );
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.maxX + 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Direction.EAST,
          nbr
        );
        break;
      // Leaves out NORTH.
      case 2:
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.maxZ + 1,
          Direction.SOUTH,
          nbr
        );
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX - 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Direction.WEST,
          nbr
        );
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.maxX + 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Direction.EAST,
          nbr
        );
        break;
      // Leaves out EAST.
      case 3:
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.minZ - 1,
          Direction.NORTH,
          nbr
        );
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.maxZ + 1,
          Direction.SOUTH,
          nbr
        );
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX - 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Direction.WEST,
          nbr
        );
        break;
      // Leaves out WEST.
      case 4:
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.minZ - 1,
          Direction.NORTH,
          nbr
        );
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.maxZ + 1,
          Direction.SOUTH,
          nbr
        );
        VillagePieces.generateChildPiece(
          filter,
          list,
          random,
          boundingBox.maxX + 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Direction.EAST,
          nbr
        );
        break;
      // Any other mapped value attaches nothing at floor level, but the upper exits below are
      // still rolled.
      default:
        break;
    }
    
    // Each upper exit is attached with even odds
    if (wide) {
      // Upper exits sit at minY + 4, so a box with minY = 10 puts them at y = 14. All four sides
      // are rolled, including the one left out above. Each side is independent, so the expected
      // count is two.
      if (random.nextBoolean()) {
        // The same Random is used by the draws and is passed to each attach, so reordering these
        // blocks changes which side gets which draw for a given seed.
        VillagePieces.generateChildPiece(
            filter,
            list,
            random,
            boundingBox.minX + 1,
            boundingBox.minY + 3 + 1,
            boundingBox.minZ - 1,
            Direction.NORTH,
            nbr
          );
      }
      if (random.nextBoolean()) {
        VillagePieces.generateChildPiece(
            filter,
            list,
            random,
            boundingBox.minX - 1,
            boundingBox.minY + 3 + 1,
            boundingBox.minZ + 1,
            Direction.WEST,
            nbr
          );
      }
      if (random.nextBoolean()) {
        VillagePieces.generateChildPiece(
            filter,
            list,
            random,
            boundingBox.maxX + 1,
            boundingBox.minY + 3 + 1,
            boundingBox.minZ + 1,
            Direction.EAST,
            nbr
          );
      }
      if (random.nextBoolean()) {
        VillagePieces.generateChildPiece(
            filter,
            list,
            random,
            boundingBox.minX + 1,
            boundingBox.minY + 3 + 1,
            boundingBox.maxZ + 1,
            Direction.SOUTH,
            nbr
          );
      }
    }
  }

    @Override
    public boolean collidesWith( World2 c, Random random, BoundingBox2 c1 )
    {
        // Nothing is placed when the box collides; every other path places blocks and returns
        // true.
        if ( collidesWith( c, c1 ) )
        {
            return false;
        }
        // Each pair of calls fills two slabs, one inset by one on X and one inset on Z. Together
        // they cover the footprint except the four outer corner columns.
        if ( wide )
        {
            // Covers three layers: with minY = 64 this is 64..66, and the inset layer at minY + 3
            // = 67 follows. Layers from minY + 4 to maxY - 3 get nothing in this branch.
            fillWithBlocks( c, c1, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ, boundingBox.maxX - 1, boundingBox.minY + 3 - 1, boundingBox.maxZ, BlockTypes.BASE.defaultState(), BlockTypes.BASE.defaultState(), false );
            fillWithBlocks( c, c1, boundingBox.minX, boundingBox.minY, boundingBox.minZ + 1, boundingBox.maxX, boundingBox.minY + 3 - 1, boundingBox.maxZ - 1, BlockTypes.BASE.defaultState(), BlockTypes.BASE.defaultState(), false );
            fillWithBlocks( c, c1, boundingBox.minX + 1, boundingBox.maxY - 2, boundingBox.minZ, boundingBox.maxX - 1, boundingBox.maxY, boundingBox.maxZ, BlockTypes.BASE.defaultState(), BlockTypes.BASE.defaultState(), false );
            fillWithBlocks( c, c1, boundingBox.minX, boundingBox.maxY - 2, boundingBox.minZ + 1, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ - 1, BlockTypes.BASE.defaultState(), BlockTypes.BASE.defaultState(), false );
            fillWithBlocks( c, c1, boundingBox.minX + 1, boundingBox.minY + 3, boundingBox.minZ + 1, boundingBox.maxX - 1, boundingBox.minY + 3, boundingBox.maxZ - 1, BlockTypes.BASE.defaultState(), BlockTypes.BASE.defaultState(), false );
        } else
        {
            fillWithBlocks( c, c1, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ, boundingBox.maxX - 1, boundingBox.maxY, boundingBox.maxZ, BlockTypes.BASE.defaultState(), BlockTypes.BASE.defaultState(), false );
            fillWithBlocks( c, c1, boundingBox.minX, boundingBox.minY, boundingBox.minZ + 1, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ - 1, BlockTypes.BASE.defaultState(), BlockTypes.BASE.defaultState(), false );
        }
        // one column just inside each of the four corners
        fillWithBlocks( c, c1, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ + 1, boundingBox.minX + 1, boundingBox.maxY, boundingBox.minZ + 1, BlockTypes.ORIGIN.defaultState(), BlockTypes.BASE.defaultState(), false );
        fillWithBlocks( c, c1, boundingBox.minX + 1, boundingBox.minY, boundingBox.maxZ - 1, boundingBox.minX + 1, boundingBox.maxY, boundingBox.maxZ - 1, BlockTypes.ORIGIN.defaultState(), BlockTypes.BASE.defaultState(), false );
        fillWithBlocks( c, c1, boundingBox.maxX - 1, boundingBox.minY, boundingBox.minZ + 1, boundingBox.maxX - 1, boundingBox.maxY, boundingBox.minZ + 1, BlockTypes.ORIGIN.defaultState(), BlockTypes.BASE.defaultState(), false );
        fillWithBlocks( c, c1, boundingBox.maxX - 1, boundingBox.minY, boundingBox.maxZ - 1, boundingBox.maxX - 1, boundingBox.maxY, boundingBox.maxZ - 1, BlockTypes.ORIGIN.defaultState(), BlockTypes.BASE.defaultState(), false );
        for ( int i = boundingBox.minX; i <= boundingBox.maxX; i++ )
        {
            for ( int i1 = boundingBox.minZ; i1 <= boundingBox.maxZ; i1++ )
            {
                // Checks the layer just below minY across the whole footprint, corners included.
                // Only SOLID blocks there are replaced.
                if ( getBlockStateFromPos( c, i, boundingBox.minY - 1, i1, c1 ).getBlock().getMaterial() == Material.SOLID )
                {
                    placeBlock( c, BlockTypes.ORIGIN.defaultState(), i, boundingBox.minY - 1, i1, c1 );
                }
            }
        }
        return true;
    }
}
