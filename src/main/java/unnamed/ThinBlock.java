package unnamed;

import java.util.List;

public class ThinBlock extends ThinPaneBlock {
    private static final String CLASS_ID = "CL_00000332";

    protected ThinBlock() {
        float halfWidth = 0.5f;
        // With halfWidth 0.5 the box spans 0.0 to 1.0 on x and z and is only 0.015625 tall.
        setBounds(0.5f -
                halfWidth, 0.0f, 0.5f -
                halfWidth, halfWidth + 0.5f, 0.015625f, halfWidth + 0.5f);
        setDefaultState(BlockDefaults.DEFAULT);
    }

    @Override
    public void addIfMatching(World2 world, Vec3 vec3, KeyedStore state, BoundingBox mask, List list, AbstractAnimatedWidget widget) {
        // Widgets that are CollisionRule instances get no boxes added, so they pass through; all
        // others, and a null widget, use the normal check.
        if (widget == null || !(widget instanceof CollisionRule)) {
            super.addIfMatching(world, vec3, state, mask, list, widget);
        }
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 vec3, KeyedStore state) {
        // Built from the constructor's bound offsets, so collision matches the drawn shape.
        return new BoundingBox(vec3.getX() + this.minXOffset, vec3.getY() + this.minYOffset, vec3.getZ() + this.minZOffset, vec3.getX() + this.maxXOffset, vec3.getY() + this.maxYOffset, vec3.getZ() + this.maxZOffset);
    }

    @Override
    public int getDefaultColor() {
        return 7455580;
    }

    @Override
    public int getMapColor(KeyedStore state) {
        return 7455580;
    }

    @Override
    public int colorOrDefault(BlockAccessor blockAccessor, Vec3 vec3, int i) {
        return 2129968;
    }

    @Override
    protected boolean isMaterial(Box box) {
        return box == Boxes.MATERIAL;
    }

    @Override
    public boolean canPlaceAt(World2 world, Vec3 vec3, KeyedStore state) {
        // Only heights 0 through 255 are accepted.
        if (vec3.getY() < 0 || vec3.getY() >= 256) {
            return false;
        }
        // The state underneath must be of the required material with property value 0
        KeyedStore groundState = world.getStateAtHeight(vec3.below());
        return groundState.getBlock().getMaterial() == Material.LIQUID && ((Integer) groundState.get(LiquidBox.PROPERTY)).intValue() == 0;
    }

    @Override
    public int isSolidSide(KeyedStore state) {
        return 0;
    }
}
