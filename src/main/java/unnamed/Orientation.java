package unnamed;

import java.util.Random;

/** The horizontal facings a structure piece can be turned to. */
enum Orientation {
    PLANE;

    /** One of the four horizontal facings, at random. */
    public Direction random(Random random) {
        return Direction.byHorizontalIndex(random.nextInt(4));
    }
}
