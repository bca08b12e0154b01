/*
 * Accepts a cell only when its UP, DOWN, NORTH, SOUTH and EAST flags are all false, and builds a
 * GridRoomPiece for it.
 */
package unnamed;

import java.util.Random;

class RandomTargetFactory
    implements CandidateFactory
{
  private static final String id = "CL_00001986";

  @Override
  public boolean isValid(Cell cell1)
  {
    
    // The WEST flag is not read.
    return! cell1.index[Direction.UP.getIndex()]
          &&! cell1.index[Direction.DOWN.getIndex()]
          &&! cell1.index[Direction.NORTH.getIndex()]
          &&! cell1.index[Direction.SOUTH.getIndex()]
          &&! cell1.index[(Direction.EAST.getIndex())];
  }

  private RandomTargetFactory(){}

  @Override
  public WorldPiece createPiece(Direction axisdirection, Cell cell, Random rand)
  {
    // The cell is marked visited before the piece is built.
    cell.visited = true;
        return new GridRoomPiece(axisdirection, cell, rand);
  }

  /**
   * The argument is ignored.
   */
  RandomTargetFactory(OrdinalMapHolder2 mhb){
    this();
  }
  
}
