/*
 * A tool item that, when used on a block face, sets fire to the neighbouring cell if that cell is
 * air, playing a sound there. It spends one point of durability whenever the merge check passes.
 */
package unnamed;

public class BlockPlacingToolItem extends EntryRegistry5 {

    private static final String CLASS_ID = "CL_00000035";

    public BlockPlacingToolItem() {
        this.level = 1;
        this.setSize(64);
        this.setAnchor(ItemKind.SIMPLE_VARIANT);
    }

    @Override
    public boolean canPlace(ItemStack stack, AbstractHighlightWidget highlight, World2 level, Vec3 pos, Direction direction, float x, float y, float z) {
        Vec3 pos2 = pos.offset(direction);
        if (!highlight.canMergeInto(pos2, direction, stack)) return false;

        // Only acts when the neighbouring space is empty
        if (level.getBlockState(pos2).getBlock().getMaterial() == Material.AIR) {
            // The sound is centred in the cell by adding 0.5 to each coordinate, and its pitch
            // ranges from 0.8 up to, but not including, 1.2.
            level.playSound(pos2.getX() + 0.5, pos2.getY() + 0.5, pos2.getZ() + 0.5, StringDecoder.decode("ZTY4ZjE0NjhhM2VmMTBkNTY3YTAyZDkyMjhiODNlMTliSOSC"), 1.0F, EntryRegistry5.random.nextFloat() * 0.4f + 0.8f);
            level.setBlockState(pos2, Blocks.FIRE.getDefaultState());
        }

        stack.damage(1, highlight);
        return true;
    }
}
