/*
 * Builds a TintedBox2 from the world, three coordinates and three further doubles, using the box
 * state whose id is given first.
 */
package unnamed;

public class FeatureFactory implements Emitter {
    private static final String createFeature = "CL_00002575";

    @Override
    public JitteredBoxModel emit(int id, World2 world, double x, double y, double z,
                                 double params1, double params2, double params3, int... params4) {
        // params4 must hold at least one value, or indexing throws; only its first entry is read.
        return new TintedBox2(world, x, y, z, params1, params2, params3
                , Box.getStateById(params4[0])).tintFromState();
    }
}
