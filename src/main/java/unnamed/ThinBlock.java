/*
 * Defines a flat block that covers the full footprint at one sixty-fourth of a unit tall. It
 * reports fixed colors and connects only to water. It counts as connected only when the block
 * below has the TINTED material and meta 0.
 */
package unnamed;

import java.util.List;

public class ThinBlock extends ThinPaneBlock {
    private static final String CLASS_ID = "CL_00000332";

    protected ThinBlock() {
        float halfWidth = 0.5f;
        // With halfWidth 0.5, x and z both run from 0 to 1, and the top sits at 0.015625.
        setBounds(0.5f -
                halfWidth, 0.0f, 0.5f -
                halfWidth, halfWidth + 0.5f, 0.015625f, halfWidth + 0.5f);
        setDefaultState(this.stateDefinition.getStore());
    }

    @Override
    public void addIfMatching(World2 world, Vec3 vec3, KeyedStore state, BoundingBox mask, List list, AbstractAnimatedWidget widget) {
        // A null widget still goes through the parent's matching; only CollisionRule widgets skip
        // it.
        if (widget == null || !(widget instanceof CollisionRule)) {
            super.addIfMatching(world, vec3, state, mask, list, widget);
        }
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 vec3, KeyedStore state) {
        // Shifts the local bounds by the position, so at x=3 the box spans 3 to 4.
        return new BoundingBox(vec3.getX() + this.minX, vec3.getY() + this.minY, vec3.getZ() + this.minZ, vec3.getX() + this.maxX, vec3.getY() + this.maxY, vec3.getZ() + this.maxZ);
    }


    public int getDefaultColor() {
        return 7455580;
    }


    public int getRenderColor(KeyedStore state) {
        return 7455580;
    }


    public int colorOrDefault(BlockAccessor blockAccessor, Vec3 vec3, int i) {
        return 2129968;
    }

    @Override
    protected boolean canConnectTo(Box box) {
        return box == Blocks.WATER;
    }

    @Override
    public boolean isConnected(World2 world, Vec3 vec3, KeyedStore state) {
        // Heights outside 0 to 255 return false before the world is read.
        if (vec3.getY() < 0 || vec3.getY() >= 256) {
            return false;
        }
        // The state underneath must be of the required material with property value 0
        KeyedStore groundState = world.getBlockState(vec3.down());
        return groundState.getBlock().getMaterial() == Material.TINTED && groundState.getBlock().getMetaFromState(groundState) == 0;
    }


    public int isSolidSide(KeyedStore state) {
        return 0;
    }
}
