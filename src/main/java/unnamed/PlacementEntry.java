/*
 * Places fire beside the clicked face when editing is allowed, playing a sound and using one item.
 */
package unnamed;

public class PlacementEntry extends EntryRegistry5
{
  private static final String CLASS_ID = "CL_00000029";

  public PlacementEntry()
  {
    setAnchor(ItemKind.ENTRY_TEN);
  }
  
  @Override
  public boolean canPlace(ItemStack stack, AbstractHighlightWidget widget, World2 world, Vec3 pos, Direction direction, float x, float y, float z)
  {
    if (world.isRemote) {
      return true;
    }
    // Works on the neighbour in the clicked direction, not pos itself.
    Vec3 offset = pos.offset(direction);
    if (!widget.canEdit(offset, direction, stack)) {
      return false;
    }
    // If the neighbour is not air, nothing is placed but the item is still used.
    if ((world.getBlockState(offset).getBlock().getMaterial() == Material.AIR)) {
      // Pitch spans 0.8 to 1.2, since two random floats differ by under 1 and that is scaled by
      // 0.2.
      world.playSound(offset.getX() + 0.5, offset.getY() + 0.5, offset.getZ() + 0.5, StringDecoder.decode("ODYwZTdkOTUwOGNhNDZlMzgyZmI5ZWVlMzYyODA0NWIyZTFiYTk5YTdhSOSC"), 1.0F, (EntryRegistry5.RANDOM.nextFloat() - EntryRegistry5.RANDOM.nextFloat()) * 0.2F + 1.0F);
      world.setBlockState(offset, Blocks.FIRE.getDefaultState());
    }
    // Only consume the item outside creative mode
    if (!widget.abilities.hidden) {
      stack.count--;
    }
    return true;
  }
}
