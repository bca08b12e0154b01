/*
 * Builds a flusher that borrows another flusher's delegate, level and tiles instead of running its
 * own steps, and gives the source's state a mouse-delta handler bound to this container.
 */
package unnamed;

public class ItemContainer extends BatchFlusher
{
  private BatchFlusher source;
  private static final String CLASS_ID = "CL_00001430";

  public ItemContainer(CommandRegistry2 par1CommandStub, ResourceLocator2 par3View, int parFrameRateManager, BatchFlusher parImageSelectionTool, Profiler parTeleportTool) {
    super(par1CommandStub, par3View, new DelegatingView(parImageSelectionTool.getDelegate()), parFrameRateManager, parTeleportTool);
    this.source = parImageSelectionTool;
    this.source.getState().setHandler(new MouseDeltaListener(this));
  }
  
  @Override
  protected void runSteps() {}
  
  // Shares the source's storage and reuses or registers the point clusters stored under this container's key.
  @Override
  public World2 getWorld() {
    world = source.getLevel();
    tiles = source.loadTiles();
    String s = PointClusterSet.getCategoryKey(provider);
    PointClusterSet pointCluster = (PointClusterSet)world.findCluster(
        PointClusterSet.class, s);
    if (pointCluster == null) {
      clusterSet = new PointClusterSet(this);
      world.addCluster(s, clusterSet);
    } else {
      clusterSet = pointCluster;
      // Hands this container to the set already stored under the key rather than replacing that
      // set.
      clusterSet.visit(this);
    }
    return this;
  }
  
}
