/*
 * Holds a fixed array of grid points and a cursor into it. Callers advance the cursor with
 * incrementPathIndex until isFinished, and turn points into world positions offset by an entity's
 * width. pathLength can be set below the array size, which ends the path early for isFinished and
 * getLastPoint, but isSamePath still compares the full arrays.
 */
package unnamed;

public class Path {
  private static final String __OBFID = "CL_00000575";

  private final PackedPoint3[] points;
  private int currentIndex;  // index of the current point along the path
  /**
   * Starts as the array length; setPathLength changes it with no bounds check.
   */
  private int pathLength;

  public Path(PackedPoint3[] pathPoints) {
    this.points = pathPoints;
    this.pathLength = pathPoints.length;
  }

  public void incrementPathIndex() {
    ++this.currentIndex;
  }

  public boolean isFinished() {
    return this.currentIndex >= this.pathLength;
  }

  public PackedPoint3 getLastPoint() {
    // Returns null when the length is zero, and isAtDestination depends on that.
    return this.pathLength > 0 ? this.points[this.pathLength - 1] : null;
  }

  public PackedPoint3 getPathPoint(int index) {
    return this.points[index];
  }

  /** getPathLength under the name the rabbit (FelineEntity) uses. */
  public int pathLength() {
    return this.getPathLength();
  }

  /** The current point as the entity should stand on it (getEntityPosition), the rabbit's name. */
  public Vec32 getPathPoint(AbstractAnimatedWidget entity) {
    return this.getEntityPosition(entity);
  }

  public int getPathLength() {
    return this.pathLength;
  }

  public void setPathLength(int length) {
    this.pathLength = length;
  }

  public int getCurrentPathIndex() {
    return this.currentIndex;
  }

  public void setCurrentPathIndex(int index) {
    this.currentIndex = index;
  }

  public Vec32 getEntityPosition(AbstractAnimatedWidget entity, int index) {
    // The offset is (int)(width + 1) * 0.5: a width of 0.6 gives 0.5, and a width of 1.5 gives
    // 1.0. Y gets no offset.
    double x = (double)this.points[index].cellX + (double)((int)(entity.width + 1.0F)) * 0.5D;
    double y = (double)this.points[index].cellY;
    double z = (double)this.points[index].cellZ + (double)((int)(entity.width + 1.0F)) * 0.5D;
    return new Vec32(x, y, z);
  }

  public Vec32 getEntityPosition(AbstractAnimatedWidget entity) {
    return this.getEntityPosition(entity, this.currentIndex);
  }

    public boolean isSamePath(Path path) {
      if (path == null) return false;
      // Paths match by cell coordinates only, ignoring pathLength and currentIndex.
      if (points.length != path.points.length) return false;
      for (int i = 0; i < points.length; i++) {
        if ( points[i].cellX != path.points[i].cellX
          || points[i].cellY != path.points[i].cellY
          || points[i].cellZ != path.points[i].cellZ) {
          return false;
        }
      }
      // If we get here then all points are the same so it's the same path.
      return true;
    }

    public boolean isAtDestination(Vec32 destination) {
      final PackedPoint3 lastPoint = getLastPoint();
      if (lastPoint == null) return false;
      // Only X and Z are checked, with the destination cast to int, which truncates toward zero.
      return (lastPoint.cellX == (int)destination.xCoord && lastPoint.cellZ == (int)destination.zCoord);
    }
}
