package unnamed;

/**
 * Whether a piston may push a block (the name ChainMatcher asks). A block that breaks when pushed
 * (mobility 1) counts only where breaking is allowed; unbreakable, held (mobility 2), block-entity
 * and extended piston blocks stay, as does any block pushed out of the world's height.
 */
final class PushRules {
    private PushRules() {
    }

    static boolean canPlace(Box block, World2 world, Vec3 pos, Direction direction, boolean allowBreak) {
        if (pos.getY() < 0 || pos.getY() >= world.getHeight()
                || direction == Direction.DOWN && pos.getY() == 0
                || direction == Direction.UP && pos.getY() == world.getHeight() - 1) {
            return false;
        }
        if (block instanceof PistonBlock) {
            return ((Integer) world.getBlockState(pos).get(PistonBlock.EXTENDED)).intValue() == 0;
        }
        if (block instanceof PistonHeadBlock || block.getHardness() < 0.0F || block.hasTileEntity()) {
            return false;
        }
        int mobility = block.getMobilityFlag();
        return mobility == 0 || mobility == 1 && allowBreak;
    }
}
