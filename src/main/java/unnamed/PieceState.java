/*
 * Holds a mutable index and value pair, both public and set at construction.
 */
package unnamed;

public class PieceState implements Marker5 {

  private static final String ID = "CL_00001643";

  public int index;
  public int value;

  public PieceState(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
