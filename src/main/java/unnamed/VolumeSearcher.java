/*
 * Searches for path points whose full footprint, width by height by count cells from the point's
 * corner, consists only of TINTED material. lookup and lookupAt turn a position into a cell via
 * getOrCreate, and blend gathers the neighbouring points in each Direction that pass
 * collisionIndex, are not yet indexed and lie within f of c2.
 */
package unnamed;

public class VolumeSearcher extends AbstractRenderer2 {
    private static final String CLASS_ID = "CL_00001966";

    @Override
    public void init(BlockAccessor c, AbstractAnimatedWidget c1) {
        super.init(c, c1);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public PackedPoint3 lookup(AbstractAnimatedWidget c) {
        // Adding 0.5 before flooring rounds Y to the nearest cell, so posY 63.6 maps to 64.
        return this.getOrCreate(MathUtil.floor(c.posX), MathUtil.floor(c.posY + 0.5), MathUtil.floor(c.posZ));
    }

    @Override
    public PackedPoint3 lookupAt(AbstractAnimatedWidget c, double d, double d1, double d2) {
        // Subtracting half the width gives the footprint's minimum corner: d 10.0 with width 0.6
        // floors 9.7 to 9.
        return this.getOrCreate(MathUtil.floor(d - c.width / 2.0F), MathUtil.floor(d1 + 0.5), MathUtil.floor(d2 - c.width / 2.0F));
    }

    @Override
    public int blend(PackedPoint3[] cs, AbstractAnimatedWidget c, PackedPoint3 c1, PackedPoint3 c2, float f) {
        int i = 0;
        for (Direction c3 : Direction.values()) {
            PackedPoint3 c4 = this.nodeAt(c, c1.cellX + c3.getOffsetX(), c1.cellY + c3.getOffsetY(), c1.cellZ + c3.getOffsetZ());
            if (c4 != null && c4.isIndexed == false && c4.distanceTo(c2) < f) {
                // cs needs room for one entry per Direction value.
                cs[i++] = c4;
            }
        }
        return i;
    }

    private PackedPoint3 nodeAt(AbstractAnimatedWidget c, int i, int i1, int i2) {
        return this.collisionIndex(c, i, i1, i2) == -1 ? this.getOrCreate(i, i1, i2) : null;
    }

    // Returns 0 if any block inside the searched volume is not water, otherwise -1.
    private int collisionIndex(AbstractAnimatedWidget c, int i, int i1, int i2) {
        for (int i3 = i; i3 < i + this.width; ++i3) {
            for (int i4 = i1; i4 < i1 + this.height; ++i4) {
                for (int i5 = i2; i5 < i2 + this.count; ++i5) {
                    Vec3 c1 = new Vec3(i3, i4, i5);
                    if (this.context.getBlockState(c1).getBlock().getMaterial() != Material.TINTED) {
                        return 0;
                    }
                }
            }
        }
        return -1;
    }
}
