/*
 * Grows a crossing piece outward and then builds it into the world. addChildren attaches three
 * ground-level neighbours, picked by the current orientation, and, when the inherited wide flag is
 * set, up to four more one level higher. collidesWith later reads the same boundingBox and wide
 * flag to fill the walls, the corner columns and the floor. Both methods send their work through
 * two small nested helpers: one hands child creation to VillagePieces and one gives short names to
 * the Direction constants.
 */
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

  /**
   * addChildren and collidesWith read the inherited boundingBox, wide and orientation fields, not
   * these arguments.
   */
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
    // This value is passed unchanged as the depth argument of every attach call below, both
    // ground-level and upper.
    int nbr = getComponentType();
    // Only the reference to the box is copied, so every coordinate below reads the piece's current
    // box.
    BoundingBox2 boundingBox = this.boundingBox;
    boolean upperExits = this.wide;
    // The map turns the orientation ordinal into a case from 1 to 4. Any other value falls to
    // default and attaches no ground-level neighbour, though upper exits can still be added.
    switch (OrientationSwitchMap.ORIENTATION[orientation.ordinal()]) {
      
      // Each case attaches to three sides and leaves one out: case 1 leaves out south, case 2
      // north, case 3 east, case 4 west. North and south pieces start at minX + 1, west and east
      // pieces at minZ + 1, and all of them sit at minY just outside the box.
      case 1:
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.minZ - 1,
          Facing.NORTH,
          nbr
        );
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX - 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Facing.WEST,
          nbr
        );
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.maxX + 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Facing.EAST,
          nbr
        );
        break;
      case 2:
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.maxZ + 1,
          Facing.SOUTH,
          nbr
        );
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX - 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Facing.WEST,
          nbr
        );
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.maxX + 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Facing.EAST,
          nbr
        );
        break;
      case 3:
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.minZ - 1,
          Facing.NORTH,
          nbr
        );
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.maxZ + 1,
          Facing.SOUTH,
          nbr
        );
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX - 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Facing.WEST,
          nbr
        );
        break;
      case 4:
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.minZ - 1,
          Facing.NORTH,
          nbr
        );
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.minX + 1,
          boundingBox.minY,
          boundingBox.maxZ + 1,
          Facing.SOUTH,
          nbr
        );
        PieceGenerator.attachPiece(
          filter,
          list,
          random,
          boundingBox.maxX + 1,
          boundingBox.minY,
          boundingBox.minZ + 1,
          Facing.EAST,
          nbr
        );
        break;
      default:
        break;
    }
    
    // Each upper exit is attached with even odds
    if (upperExits) {
      // The same Random drives these four coin flips and is also handed to each attach call.
      // Reordering the flips or the attach calls can therefore change which exits a given seed
      // produces. Each upper exit sits at minY + 4; for example, minY 64 gives y 68.
      if (random.nextBoolean()) {
        PieceGenerator.attachPiece(
            filter,
            list,
            random,
            boundingBox.minX + 1,
            boundingBox.minY + 3 + 1,
            boundingBox.minZ - 1,
            Facing.NORTH,
            nbr
          );
      }
      if (random.nextBoolean()) {
        PieceGenerator.attachPiece(
            filter,
            list,
            random,
            boundingBox.minX - 1,
            boundingBox.minY + 3 + 1,
            boundingBox.minZ + 1,
            Facing.WEST,
            nbr
          );
      }
      if (random.nextBoolean()) {
        PieceGenerator.attachPiece(
            filter,
            list,
            random,
            boundingBox.maxX + 1,
            boundingBox.minY + 3 + 1,
            boundingBox.minZ + 1,
            Facing.EAST,
            nbr
          );
      }
      if (random.nextBoolean()) {
        PieceGenerator.attachPiece(
            filter,
            list,
            random,
            boundingBox.minX + 1,
            boundingBox.minY + 3 + 1,
            boundingBox.maxZ + 1,
            Facing.SOUTH,
            nbr
          );
      }
    }
  }

    @Override
    public boolean collidesWith( World2 c, Random random, BoundingBox2 c1 )
    {
        // The two-argument collidesWith check runs first. If it returns true, nothing is placed
        // and false is returned.
        BoundingBox2 position = this.boundingBox;
        boolean randomOffsets = this.wide;
        if ( collidesWith( c, c1 ) )
        {
            return false;
        }
        if ( randomOffsets )
        {
            // With the flag set, the walls are split into layers. Two crossing slabs fill minY to
            // minY + 2 and two more fill maxY - 2 to maxY. A floor one block thick at minY + 3,
            // inset by one on X and Z, separates the two levels.
            tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY, position.minZ, position.maxX - 1, position.minY + 3 - 1, position.maxZ, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX, position.minY, position.minZ + 1, position.maxX, position.minY + 3 - 1, position.maxZ - 1, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.maxY - 2, position.minZ, position.maxX - 1, position.maxY, position.maxZ, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX, position.maxY - 2, position.minZ + 1, position.maxX, position.maxY, position.maxZ - 1, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY + 3, position.minZ + 1, position.maxX - 1, position.minY + 3, position.maxZ - 1, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
        } else
        {
            // Two full-height slabs, one inset on X and one inset on Z, together cover a
            // plus-shaped footprint. This leaves the four outer corner columns untouched.
            tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY, position.minZ, position.maxX - 1, position.maxY, position.maxZ, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
            tryPlaceFeatureWithOffset( c, c1, position.minX, position.minY, position.minZ + 1, position.maxX, position.maxY, position.maxZ - 1, BlockTypes.BASE.getState(), BlockTypes.BASE.getState(), false );
        }
        // one column just inside each of the four corners
        tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY, position.minZ + 1, position.minX + 1, position.maxY, position.minZ + 1, BlockTypes.ORIGIN.getState(), BlockTypes.BASE.getState(), false );
        // These corner columns use ORIGIN for the border and BASE for the inside, so they are
        // placed after the slabs and override them where they overlap.
        tryPlaceFeatureWithOffset( c, c1, position.minX + 1, position.minY, position.maxZ - 1, position.minX + 1, position.maxY, position.maxZ - 1, BlockTypes.ORIGIN.getState(), BlockTypes.BASE.getState(), false );
        tryPlaceFeatureWithOffset( c, c1, position.maxX - 1, position.minY, position.minZ + 1, position.maxX - 1, position.maxY, position.minZ + 1, BlockTypes.ORIGIN.getState(), BlockTypes.BASE.getState(), false );
        tryPlaceFeatureWithOffset( c, c1, position.maxX - 1, position.minY, position.maxZ - 1, position.maxX - 1, position.maxY, position.maxZ - 1, BlockTypes.ORIGIN.getState(), BlockTypes.BASE.getState(), false );
        // Walks every X and Z under the box, one block below minY. A box from 0 to 4 on both axes
        // checks 25 positions, and every one whose material is SOLID becomes ORIGIN.
        for ( int i = position.minX; i <= position.maxX; i++ )
        {
            for ( int i1 = position.minZ; i1 <= position.maxZ; i1++ )
            {
                if ( getBlockStateFromPos( c, i, position.minY - 1, i1, c1 ).getBlock().getMaterial() == Material.SOLID )
                {
                    placeBlock( c, BlockTypes.ORIGIN.getState(), i, position.minY - 1, i1, c1 );
                }
            }
        }
        // True is returned after all placement, whichever branch ran.
        return true;
    }

    /** fillWithBlocks, the child piece picker and the facings under the names the crossing uses. */
    private void tryPlaceFeatureWithOffset(World2 world, BoundingBox2 box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, KeyedStore border, KeyedStore inside, boolean existingOnly) {
        // Passes every argument unchanged to the inherited fillWithBlocks. Every call in this
        // class passes false for existingOnly.
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, border, inside, existingOnly);
    }

    /**
     * The child piece that generateChildPiece returns is passed back, but addChildren ignores it.
     */
    private static final class PieceGenerator {
        static AbstractBoxFiller attachPiece(AbstractBoxFiller parent, List pieces, Random random, int x, int y, int z, Direction facing, int depth) {
            return VillagePieces.generateChildPiece(parent, pieces, random, x, y, z, facing, depth);
        }
    }

    /**
     * These are aliases of the matching Direction constants, so passing Facing.NORTH is the same
     * as passing Direction.NORTH.
     */
    private static final class Facing {
        static final Direction NORTH = Direction.NORTH;
        static final Direction SOUTH = Direction.SOUTH;
        static final Direction WEST = Direction.WEST;
        static final Direction EAST = Direction.EAST;
    }
}
