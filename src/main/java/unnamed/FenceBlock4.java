/*
 * Places a sign from an item stack against a clicked block face. It rejects the bottom face,
 * non-solid blocks, targets the widget refuses and spots the standing sign disallows. Otherwise it
 * sets a standing sign on a top face or a wall sign on a side face and uses one item. It then
 * applies the stack's data to the new tile entity, or passes the tile to the widget.
 */
package unnamed;

public class FenceBlock4 extends EntryRegistry5 {

  private static final String NAME = "CL_00000064";

  public FenceBlock4() {
    this.setLevel(16);
    setAnchor(ItemKind.TYPED_VALUE);
  }

  /**
   * Places a standing block on top of a solid block or a wall block on its side.
   */
  @Override
  public boolean canPlace(ItemStack stack, AbstractHighlightWidget widget, World2 world, Vec3 adjacent, Direction side, float offsetX, float offsetY, float offsetZ) {
    if (side == Direction.DOWN)
      return false;

    if (!world.getBlockState(adjacent)
      .getBlock()
      .getMaterial()
      .isSolid()) {
      return false;
    }

    Vec3 target = adjacent.offset(side);
    if (!widget.canMergeInto(target, side, stack)) {
      return false;
    }

    if (!Blocks.STANDING_SIGN.canPlaceAt(world, target)) {
      return false;
    }

    // On the remote side only the checks run, so the world and the stack stay unchanged there.
    if (world.isRemote) {
      return true;
    }

    // Yaw 0 gives floor(180*16/360+0.5) = floor(8.5) = 8, and the 0xf mask keeps the result in
    // 0..15.
    if (side == Direction.UP) {
      // map the yaw to one of 16 rotation steps
      int meta = 0xf & MathUtil.floor((widget.yaw + 180.0F ) * 16.0F / 360F + 0.5);
      world.setBlockState(target, Blocks.STANDING_SIGN.getDefaultState().withProperty(TrackedAction.DEFAULT_CODEC, Integer.valueOf(meta)), 0x3);
    } else {
      world.setBlockState(target, Blocks.WALL_SIGN.getDefaultState().withProperty(BoxBlock.FACING, side), 0x3);
    }

    stack.count--;

    TileEntity tileobj = world.getTileEntity(target);

    if (tileobj instanceof TextPanel) {
      // The widget is called only when applyFromStack returns false.
      if (!TileEntityData.applyFromStack(world, target, stack)) {
        widget.onRender((TextPanel) tileobj);
      }
    }

    return true;
  }
}
