/*
 * Turns the state id in args[0] into a model: a block layer of -1 yields null, and any other
 * builds a RadiusBoundedEntry from position, range and both scales.
 */
package unnamed;

public class ShapeFactory2 implements Emitter
{
    private static final String __OBFID = "CL_00002576";

    @Override
    public JitteredBoxModel emit(final int seed, final World2 world, final double centerX, final double centerY, final double centerZ, final double range, final double inScaleFactor, final double outScaleFactor, final int... args) {
        // At least one argument is required; an empty args array throws here.
        final KeyedStore storeAhead = Box.getStateById(args[0]);
        if (storeAhead.getBlock().getLayer() == -1) {
            return null;
        }
        final RadiusBoundedEntry entry = new RadiusBoundedEntry(world, centerX, centerY, centerZ, range, inScaleFactor, outScaleFactor, storeAhead);
        return entry.tintFromState();
    }
}
