package unnamed;

import java.util.Random;

/** Directions under the name the skull dispenser behaviour (SkullProfileUpdater) uses. */
final class Directions {
    private Directions() {
    }

    /** One of the four horizontal directions, picked at random. */
    static Direction randomHorizontal(Random random) {
        return Direction.byHorizontalIndex(random.nextInt(4));
    }
}
