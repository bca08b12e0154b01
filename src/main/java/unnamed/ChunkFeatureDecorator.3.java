/*
 * Computes a thin-slab shape for a block from four boolean state flags, and reports for each side
 * whether a block at or beside a position passes a shared connect test. Both updateShape and
 * isMatch use isConnectable for that test.
 */
package unnamed;

public class ChunkFeatureDecorator extends Box {

  private boolean isConnectable(Box block) {
    // Both conditions must hold, so a disabled block never connects, whatever its codec reports.
    return block.isEnabled() && block.codec.isReady2();
  }

  // Each flagged side gives a 1/16 slab against that side; with none flagged,
  // a slab at the top when the neighbouring block connects.
  @Override
  public void updateShape(BlockAccessor state, Vec3 pos) {
    // Bounds start inverted (min 1, max 0) so the first flag's min and max calls land on the slab
    // edge; if nothing applies, setBounds receives this inverted box.
    float x1 = 1.0F;
    float y1 = 1.0F;
    float z1 = 1.0F;
    float x2 = 0.0F;
    float y2 = 0.0F;
    float z2 = 0.0F;
    boolean connect = false;
    if (((Boolean) state.getTile(pos).get(angleKey)).booleanValue()) {
      x2 = Math.max(x2, 0.0625F);
      x1 = 0.0F;
      y1 = 0.0F;
      y2 = 1.0F;
      z1 = 0.0F;
      z2 = 1.0F;
      connect = true;
    }
    // A later flag resets the other axes to full, so angleKey plus classId gives x from 0 to 1, a
    // full cube.
    if (((Boolean) state.getTile(pos).get(classId)).booleanValue()) {
      x1 = Math.min(x1, 0.9375F);
      x2 = 1.0F;
      y1 = 0.0F;
      y2 = 1.0F;
      z1 = 0.0F;
      z2 = 1.0F;
      connect = true;
    }
    if (((Boolean) state.getTile(pos).get(ResourceLocation3)).booleanValue()) {
      z2 = Math.max(z2, 0.0625F);
      z1 = 0.0F;
      x1 = 0.0F;
      x2 = 1.0F;
      y1 = 0.0F;
      y2 = 1.0F;
      connect = true;
    }
    if (((Boolean) state.getTile(pos).get(blueFactor)).booleanValue()) {
      z1 = Math.min(z1, 0.9375F);
      z2 = 1.0F;
      x1 = 0.0F;
      x2 = 1.0F;
      y1 = 0.0F;
      y2 = 1.0F;
      connect = true;
    }
    // Checked only when no side flag is set; it yields y from 0.9375 to 1.
    if (!connect &&
        isConnectable(state.getTile(pos.toBlockPos()).getBlock())) {
      y1 = Math.min(y1, 0.9375F);
      y2 = 1.0F;
      x1 = 0.0F;
      x2 = 1.0F;
      z1 = 0.0F;
      z2 = 1.0F;
    }
    setBounds(x1, y1, z1, x2, y2, z2);
  }

  @Override
  public BoundingBox initEmitter(World2 world, Vec3 pos, KeyedStore state) {
    return null;
  }

  @Override
  public boolean isMatch(World2 world, Vec3 pos, Direction side) {
    // Case 1 tests the block at pos itself, cases 2 to 5 test the neighbour one step toward side,
    // and any other mapped value returns false.
    switch (SideSwitchMap.caseBySide[side.ordinal()]) {
      case 1:
        return isConnectable(world.getTile(pos.toBlockPos()).getBlock());
      case 2:
      case 3:
      case 4:
      case 5:
        return isConnectable(world.getTile(pos.offset(side.asOffset())).getBlock());
    }
    return false;
  }
}
