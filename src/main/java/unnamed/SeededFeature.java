/*
 * WeightedGenerator entry that hands decoration to the Registry6 given at construction.
 */
package unnamed;

import java.util.Random;

class SeededFeature extends WeightedGenerator {
    private static final String classId = "CL_00000172";

    final Registry6 owner;

    SeededFeature (Registry6 owner, int i, Biome gen) {
        super (i, gen);
        this.owner = owner;
    }

    @Override
    public void decorate (World2 world, Random random, Vec3 pos) {
        // Passes world, random source and position through unchanged.
        owner.decorate (world, random, pos);
    }
}
