package unnamed;

/**
 * What a comparator reads from a block entity's inventory: 0 when it holds nothing (or is no
 * inventory), else 1 to 15 growing with how full its slots are.
 */
public class ContainerUtil {
    public static int comparatorSignal(Object tileEntity) {
        if (!(tileEntity instanceof DoubleSequence)) {
            return 0;
        }
        DoubleSequence inventory = (DoubleSequence) tileEntity;
        int filled = 0;
        float fullness = 0.0F;
        for (int i = 0; i < inventory.size(); ++i) {
            ItemStack stack = inventory.getStack(i);
            if (stack != null) {
                fullness += (float) stack.count / (float) Math.min(inventory.length2(), stack.getMaxStackSize());
                ++filled;
            }
        }
        fullness /= (float) inventory.size();
        return MathUtil.floor(fullness * 14.0F) + (filled > 0 ? 1 : 0);
    }
}
