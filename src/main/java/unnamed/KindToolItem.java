package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class KindToolItem extends ToolItem {
    private static final Set ALLOWED_BOXES = Sets.newHashSet(
            Boxes.FIRST_QUICK_BOX, Boxes.SECOND_QUICK_BOX,
            Boxes.THIRD_QUICK_BOX, Boxes.FOURTH_QUICK_BOX,
            Boxes.FIFTH_QUICK_BOX, Boxes.SIXTH_QUICK_BOX,
            Boxes.SEVENTH_QUICK_BOX, Boxes.EIGHTH_QUICK_BOX,
            Boxes.NINTH_QUICK_BOX
    );
    private static final String CLASS_ID = "CL_00001770";

    protected KindToolItem(final EmptyItem item) {
        // The base tool gets the fixed value 3.0f and the nine quick boxes as its allowed set.
        // That set is static, so every instance shares it.
        super(3.0f, item, ALLOWED_BOXES);
    }

    // Boxes of the three quick kinds always use the match multiplier; anything else defers to the base tool.
    @Override
    public float getMultiplier(final ItemStack stack, final Box box) {
        return (box.getKind() != BoxKind.FIRST_QUICK_KIND && box.getKind() != BoxKind.SECOND_QUICK_KIND && box.getKind() != BoxKind.THIRD_QUICK_KIND) ? super.getMultiplier(stack, box) : matchMultiplier;
    }
}
