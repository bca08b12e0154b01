package unnamed;

public class BlockBehaviorBase extends Box {

    @Override
    public void resolveOutcome(BlockAccessor c, Vec3 c1) {
        // When finished, the bounds shrink to the half-size cube that count2 selects. For example,
        // count2 = 5 gives x 0.5–1, y 0.5–1, z 0–0.5. Otherwise they cover the whole block.
        if (finished) {
            // bit 0 of count2 picks the x half, bit 2 the y half and bit 1 the z half
            setBounds(0.5F * (count2 % 2), 0.5F * (count2 / 4 % 2), 0.5F * (count2 / 2 % 2),
                    0.5F + 0.5F * (count2 % 2), 0.5F + 0.5F * (count2 / 4 % 2), 0.5F + 0.5F * (count2 / 2 % 2));
        } else {
            setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean isEnabled5() {
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    public void updateBounds(BlockAccessor c, Vec3 c1) {
        // Only TOP takes the upper half; any other PART value takes the lower.
        if (c.getTile(c1).get(PART) == BlockHalf.TOP) {
            setBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        } else {
            setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    public static boolean isBehavior(Box c) {
        return c instanceof BlockBehaviorBase;
    }

    /**
     * True only when the tile at c1 is this behavior and matches c2 in both PART and STATE.
     */
    public static boolean canMerge(BlockAccessor c, Vec3 c1, KeyedStore c2) {
        KeyedStore c3 = c.getTile(c1);
        return isBehavior(c3.values())
                && c3.get(PART) == c2.get(PART)
                && c3.get(STATE) == c2.get(STATE);
    }
}
