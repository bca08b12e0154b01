/*
 * Tracks an index against an optional limit for an owning class, storing the constructor's start
 * value twice, as start and as weight.
 */
package unnamed;

class BoundedCursor {

  public Class owner;

  final public int start;
  /** = start: the piece kind's weight in the stronghold piece draw (StructurePieceRegistry). */
  final public int weight;
  public int index;
  /**
   * Zero means unbounded; otherwise hasNext and hasRemaining return true only while index is below
   * this value.
   */
  public int limit;

  private static final String CLASS_ID = "CL_00000492";

  public BoundedCursor(Class owner, int start, int limit) {
    this.owner = owner;
    this.start = start;
    this.weight = start;
    this.limit = limit;
  }

  public boolean hasNext(int i) {
    return limit == 0 || index < limit;
  }

  public boolean hasRemaining() {
    return limit == 0 || index < limit;
  }
}
