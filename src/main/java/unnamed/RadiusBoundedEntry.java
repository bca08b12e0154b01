/*
 * Subclass of TintedBox2 whose constructor passes all arguments to the parent, then copies
 * radius3, minBound and maxBound into inherited fields.
 */
package unnamed;

public class RadiusBoundedEntry extends TintedBox2 {
    private static final String CLASS_ID = "CL_00000931";

    protected RadiusBoundedEntry(World2 world, double x, double y, double z, double radius3, double minBound, double maxBound, KeyedStore state) {
        super(world, x, y, z, radius3, minBound, maxBound, state);
        this.anchorX = radius3;
        this.depth = minBound;
        this.mass = maxBound;
    }
}
