/*
 * Soft-material box whose children are melon slices, with a random amount that rises with a bonus
 * level but is capped.
 */
package unnamed;

import java.util.Random;

public class SizedFeatureFactory extends Box {

    private static final String classId = "CL_00000267";

    protected SizedFeatureFactory() {
        super(Material.SOFT);
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore c, Random random, int i) {
        return Items.MELON_SLICE;
    }

    @Override
    public int rollIntensity(Random random) {
        // Gives 3 to 7 inclusive.
        return 3 + random.nextInt(5);
    }

    @Override
    public int pickRandom(int i, Random random) {
        // The bonus is 0 to i, so i must be at least 0. With i=3, a base of 7 plus an extra 3
        // gives 10, which is capped to 9.
        return Math.min(9, this.rollIntensity(random) + random.nextInt(1 + i));
    }
}
