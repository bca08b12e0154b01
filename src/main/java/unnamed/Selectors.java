package unnamed;

/**
 * Containers at a block and putting stacks into them (the dropper passes its items on so).
 */
public final class Selectors {

    private Selectors() {
    }

    /** The inventory of the block entity at the block holding (x, y, z), or null. */
    public static DoubleSequence select(World2 world, double x, double y, double z) {
        TileEntity tileEntity = world.getTileEntity(new Vec3(MathUtil.floor(x), MathUtil.floor(y), MathUtil.floor(z)));
        return tileEntity instanceof DoubleSequence ? (DoubleSequence) tileEntity : null;
    }

    /**
     * Puts stack into target: first onto equal stacks with room, then into empty slots the target
     * takes it in. Gives back what did not fit, or null when all went in. side is the face it
     * enters through (every slot is open from every side so far).
     */
    public static ItemStack insert(DoubleSequence target, ItemStack stack, String side) {
        for (int pass = 0; pass < 2 && stack != null; ++pass) {
            for (int i = 0; i < target.size() && stack != null; ++i) {
                ItemStack held = target.getStack(i);
                int limit = Math.min(target.length2(), stack.getMaxStackSize());
                if (pass == 0 && held != null && ItemStack.matches(held, stack) && held.count < limit) {
                    int moved = Math.min(stack.count, limit - held.count);
                    held.count += moved;
                    stack.count -= moved;
                    target.set(i, held);
                } else if (pass == 1 && held == null && target.insertAt(i, stack)) {
                    int moved = Math.min(stack.count, limit);
                    target.set(i, stack.split(moved));
                } else {
                    continue;
                }
                if (stack.count <= 0) {
                    stack = null;
                }
            }
        }
        return stack;
    }
}
