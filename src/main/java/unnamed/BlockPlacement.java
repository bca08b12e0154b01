/*
 * Wraps a DragSlotGrid built in the constructor and forwards update, size, height, depth, status,
 * refresh, active-check and pick-up calls to it. The remaining hooks are empty or return fixed
 * values, so subclasses can override them. place feeds its arguments into onPlace along with the
 * shared VectorUtil.pool.
 */
package unnamed;

public class BlockPlacement {
   private static final String __OBFID = "CL_00002366";
   private final DragSlotGrid delegate;

   public BlockPlacement(int i, int j, int k, int l, int i1) {
      // The grid receives this before the constructor has returned.
      this.delegate = new DragSlotGrid(this, i, j, k, l, i1);
   }

   public void update(int i, int j, float f) {
      this.delegate.update(i, j, f);
   }

   public int getSize() {
      // The size is whatever the grid's handleMouseInput returns.
      return this.delegate.handleMouseInput();
   }

   public int getHeight() {
      return this.delegate.getPadding();
   }

   public int getDepth() {
      return this.delegate.getSpacing();
   }

   protected void onPlace(int i, int j, int k, int l, VectorUtil vec, int i1, int j1) {
   }

   public void place(int i, int j, int k, int l, int i1, int j1) {
      // The shared pool is inserted as the fifth argument, between l and i1.
      this.onPlace(i, j, k, l, VectorUtil.pool, i1, j1);
   }

   public int getFlags() {
      return 0;
   }

   public void setPowered(int i, boolean flag, int j, int k) {
   }

   public boolean isActive(int slot) {
      return false;
   }

   public void onRemoved() { }

   public int getLevel() {
      return 0;
   }

   public int getOffset() {
      // Half the size plus 124. For example, a size of 40 gives 20 + 124 = 144.
      return this.delegate.handleMouseInput() / 2 + 124;
   }

   public void refreshHeight() {
      this.delegate.refresh();
   }

   public void onUpdate(int p0, int p1, int p2, float p3, int p4) {
   }

   public void refreshActive(int slot) {
      // The boolean the grid returns is discarded here.
      this.delegate.isActive(slot);
   }

   public int getStatus() {
      return this.delegate.getStatus();
   }

   protected void onNeighborChange(int i, int j, int k, int l) {
   }

   public void notifyNeighbors(int i, int j, int k, int l, int i1) {
   }

   public void notifyBlock(int p0, int p1, int p2, VectorUtil p3) {
   }

   public void pickUp(int slot) {
      this.delegate.pickUp(slot);
   }
}
