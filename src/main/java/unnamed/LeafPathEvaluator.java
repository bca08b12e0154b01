package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class LeafPathEvaluator extends ToolItem {

    protected LeafPathEvaluator(EmptyItem c) {
        super(2.0F, c,
                boxes);
    }

    // Some boxes need a minimum tool level; the rest are accepted by their shape kind.
    @Override
    public boolean accepts(Box c) {
        // BOX_26 is accepted only at harvest level exactly 3, not 3 or above. The paired boxes
        // need level 2 or at least 1. Any other box is accepted by shape kind KIND_1, KIND_2 or
        // KIND_3 alone, whatever the level.
        return c == BoxRegistry.BOX_26 ?
                toolMaterial.getHarvestLevel() == 3 : c != BoxRegistry.BOX_5 && c != BoxRegistry.BOX_6 ?
                c != BoxRegistry.BOX_27 && c != BoxRegistry.BOX_28 ?
                        c != BoxRegistry.BOX_9 && c != BoxRegistry.BOX_10 ?
                                c != BoxRegistry.BOX_12 && c != BoxRegistry.BOX_13 ?
                                        c != BoxRegistry.BOX_14 && c != BoxRegistry.BOX_15 ?
                                                c != BoxRegistry.BOX_21 && c != BoxRegistry.BOX_16 ?
                                                        c.getShapeKind() == ShapeKind.KIND_1 ?
                                                                true : c.getShapeKind() == ShapeKind.KIND_2 ?
                                                                true : c.getShapeKind() == ShapeKind.KIND_3
                                                        : toolMaterial.getHarvestLevel() >= 2
                                                : toolMaterial.getHarvestLevel() >= 1
                                        : toolMaterial.getHarvestLevel() >= 1
                                : toolMaterial.getHarvestLevel() >= 2
                        : toolMaterial.getHarvestLevel() >= 2
                : toolMaterial.getHarvestLevel() >= 2;
    }

    @Override
    public float getMultiplier(ItemStack c, Box c1) {
        // Speed follows shape kind only, so a box of those kinds gets full efficiency even when
        // accepts() rejects it for too low a level.
        return c1.getShapeKind() != ShapeKind.KIND_2
                && c1.getShapeKind() != ShapeKind.KIND_3
                && c1.getShapeKind() != ShapeKind.KIND_1 ? super.getMultiplier(c, c1) : efficiency;
    }

    /**
     * Covers BOX_1 to BOX_25 only. BOX_26 to BOX_28 are absent but still handled by accepts().
     */
    private static final Set boxes = Sets.newHashSet(new Box[]{BoxRegistry.BOX_1, BoxRegistry.BOX_2, BoxRegistry.BOX_3, BoxRegistry.BOX_4, BoxRegistry.BOX_5, BoxRegistry.BOX_6, BoxRegistry.BOX_7, BoxRegistry.BOX_8, BoxRegistry.BOX_9, BoxRegistry.BOX_10, BoxRegistry.BOX_11, BoxRegistry.BOX_12, BoxRegistry.BOX_13, BoxRegistry.BOX_14, BoxRegistry.BOX_15, BoxRegistry.BOX_16, BoxRegistry.BOX_17, BoxRegistry.BOX_18, BoxRegistry.BOX_19, BoxRegistry.BOX_20, BoxRegistry.BOX_21, BoxRegistry.BOX_22, BoxRegistry.BOX_23, BoxRegistry.BOX_24, BoxRegistry.BOX_25});

    private static final String ID = "CL_00000053";

}
