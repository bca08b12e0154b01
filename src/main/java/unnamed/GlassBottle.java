package unnamed;

/**
 * The glass bottle: used while aiming at water it fills, becoming a bottle of water (the potion
 * of damage 0); the water stays. A drunk potion hands the bottle back (PotionItem).
 */
public class GlassBottle extends EntryRegistry5 {

    public GlassBottle() {
        this.setAnchor(ItemKind.ENTRY_TEN);
    }

    @Override
    public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget player) {
        Payload result = this.computeRotatedBox(world, player, true);
        if (result == null || result.facing != HitType.BLOCK) {
            return stack;
        }
        Vec3 pos = result.getSettings();
        if (!world.isValidTarget(player, pos) || !player.canMergeInto(pos.offset(result.direction), result.direction, stack)) {
            return stack;
        }
        if (world.getBlockState(pos).getBlock().getMaterial() != Material.TINTED) {
            return stack;
        }
        --stack.count;
        player.addStat(Stats.USED[EntryRegistry5.getId(this)]);
        if (stack.count <= 0) {
            return new ItemStack(Items.POTION);
        }
        if (!player.inventory.canInsert(new ItemStack(Items.POTION))) {
            player.dropItem(new ItemStack(Items.POTION, 1, 0), false);
        }
        return stack;
    }
}
