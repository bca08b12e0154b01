/*
 * Picks a walkable PaneBlock4 cell near the host's current path and reports when the host moves
 * past it. canUse takes the first nearby path point whose cell one block up qualifies, else the
 * host's own floored cell. computeDelta stores the horizontal offset to that cell's centre, and
 * onDetach sets stuck when the new offset points the opposite way.
 */
package unnamed;

public abstract class GroundPathNavigator extends AbstractSlot2
{
  protected AbstractGenome host;
  protected Vec3 target = Vec3.ZERO;
  protected PaneBlock4 pane;
  boolean stuck;
  float dx;
  float pathLength;
  private static final String CLASS_ID = "CL_00001581";
  
  public GroundPathNavigator(final AbstractGenome genome)
  {
    host = genome;
    // The later cast in canUse relies on this check.
    if (!(genome.getRayTracer() instanceof VoxelRayTracer))
      throw new IllegalArgumentException(StringDecoder.decode("YmRhYjZjNGI2ZWFkNGZkYWUxZjJjODE0ZjY5MTZkMGZlMDdiSOSC"));
  }
  
  @Override
  public boolean canUse()
  {
    if (!host.canPath) return false;
    final VoxelRayTracer rayTracer = (VoxelRayTracer)host.getRayTracer();
    final Path path = rayTracer.createResult();
    if ((path != null) && (!path.isDone()) && (rayTracer.isReady()))
    {
      // Checks points 0 through the current index plus one, capped at the length; index 3 of 10
      // checks points 0 to 4.
      for (int i = 0; i < Math.min(path.getCurrentPathIndex() + 2, path.getLength()); i++)
      {
        final PackedPoint3 point = path.getPathPoint(i);
        target = new Vec3(point.cellX, point.cellY + 1, point.cellZ);
        // Uses the host's own height, so only horizontal distance counts; 2.25 is 1.5 squared.
        if (host.distanceSquaredTo(target.getX(), host.posY, target.getZ()) <= 2.25D)
        {
          pane = asTargetPath(target);
          if (pane != null)
            return true;
        }
      }
    }
    else
    {
      return false;
    }
    // Reached when the path is usable but no checked point gave a walkable pane.
    target = new Vec3(host).floor();
    pane = asTargetPath(target);
    return pane != null;
  }
  
  @Override
  public boolean isNotStuck()
  {
    return !stuck;
  }
  
  @Override
  public void computeDelta()
  {
    stuck = false;
    // dx and pathLength hold the x and z offsets to the cell centre, kept for onDetach.
    dx = ((float)(target.getX() + 0.5F - host.posX));
    pathLength = ((float)(target.getZ() + 0.5F - host.posZ));
  }
  
  @Override
  public void onDetach()
  {
    final float nx = (float)(target.getX() + 0.5F - host.posX);
    final float nz = (float)(target.getZ() + 0.5F - host.posZ);
    // the direction to the target flipped, so the host has moved past it
    if (dx * nx + pathLength * nz < 0.0F) stuck = true;
  }
  
  private PaneBlock4 asTargetPath(final Vec3 pos)
  {
    final Box box = host.world.getBoxAt(pos).getBox();
    return (box instanceof PaneBlock4) && (box.getKind() == PathType.WALKABLE) ? (PaneBlock4)box : null;
  }
}
