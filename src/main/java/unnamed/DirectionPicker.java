package unnamed;

import java.util.Random;

/** Picks the start stairs' facing: one of the four horizontal facings, at random. */
final class DirectionPicker {
    static final DirectionPicker INSTANCE = new DirectionPicker();

    private DirectionPicker() {
    }

    Direction pick(Random random) {
        return Direction.byHorizontalIndex(random.nextInt(4));
    }
}
