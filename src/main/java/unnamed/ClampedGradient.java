/*
 * Colors items through the inherited transform, except that two Blocks4 types get one fixed
 * ColorMap entry.
 */
package unnamed;

import com.google.common.base.Function;

public class ClampedGradient extends TransformingCodec {
    private static final String registryKey = "CL_00000021";

    public ClampedGradient(final Box colorBox1, final Box colorBox2, final Function colorTypeFunction) {
        super(colorBox1, colorBox2, (Function) colorTypeFunction);
    }

    @Override
    public int transform(final ItemStack itemStack, final int n) {
        Blocks4 type = Blocks4.fromItem(itemStack.getItem());
        // classId and OTHER items ignore n and get the lookup at 0.5, 1.0.
        return (type != Blocks4.classId && type != Blocks4.OTHER) ? super.transform(itemStack, n) : ColorMap.lookup(0.5, 1.0);
    }
}
