package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class KindToolItem extends ToolItem {
    private static final Set ALLOWED_BOXES = Sets.newHashSet(
            Blocks.LOG, Blocks.WOODEN_SLAB,
            Blocks.DOUBLE_WOODEN_SLAB, Blocks.FENCE,
            Blocks.FENCE_GATE, Blocks.WOODEN_DOOR,
            Blocks.TRAPDOOR, Blocks.WOODEN_PRESSURE_PLATE,
            Blocks.LADDER
    );
    private static final String CLASS_ID = "CL_00001770";

    protected KindToolItem(final EmptyItem item) {
        // The base tool gets the fixed value 3.0f and the nine quick boxes as its allowed set.
        // That set is static, so every instance shares it.
        super(3.0f, item, ALLOWED_BOXES);
    }

    // Boxes of the wood, leaves and plant materials always dig at the material speed; anything else defers to the base tool.
    @Override
    public float getMultiplier(final ItemStack stack, final Box box) {
        return (box.getMaterial() != Material.HIDDEN && box.getMaterial() != Material.LEAVES && box.getMaterial() != Material.SOFT) ? super.getMultiplier(stack, box) : miningSpeed;
    }
}
