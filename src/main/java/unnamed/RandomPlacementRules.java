package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Attaches the adjacent pieces around its bounding box.<br>
 *
 */
public class RandomPlacementRules extends AbstractBoxFiller {

  /**
   * Attaches the adjacent pieces for the current orientation
   * @param filter
   * @param list list of pieces
   * @param random
   */
  @Override
  public void addAdjacentPieces(AbstractBoxFiller filter, List list, Random random) {
    // Every attached piece gets this same component type.
    int nbr = getComponentType();
    // Each case attaches three sides and leaves out the one named in its own comment below.
    switch (OrientationSwitchMap.CASES[orientation.ordinal()]) {
      
      // Leaves out SOUTH. North and south exits sit at minX + 1, and west and east exits sit at
      // minZ + 1, one block outside the box.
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
      // Leaves out NORTH.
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
      // Leaves out EAST.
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
      // Leaves out WEST.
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
      // Any other mapped value attaches nothing at floor level, but the upper exits below are
      // still rolled.
      default:
        break;
    }
    
    // Each upper exit is attached with even odds
    if (upperExits) {
      // Upper exits sit at minY + 4, so a box with minY = 10 puts them at y = 14. All four sides
      // are rolled, including the one left out above. Each side is independent, so the expected
      // count is two.
      if (random.nextBoolean()) {
        // The same Random is used by the draws and is passed to each attach, so reordering these
        // blocks changes which side gets which draw for a given seed.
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
}
