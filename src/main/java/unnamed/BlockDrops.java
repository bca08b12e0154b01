package unnamed;

/** Drops under the name the skull block (MultiBoundsBlock) uses (= Box.applyEffect). */
final class BlockDrops {
    private BlockDrops() {
    }

    static void applyEffect(World2 world, Vec3 pos, ItemStack stack) {
        Box.applyEffect(world, pos, stack);
    }
}
