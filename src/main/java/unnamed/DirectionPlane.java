package unnamed;

import java.util.Random;

/**
 * A plane of directions; HORIZONTAL picks one of the four horizontal facings (the fortress start
 * piece VillageHousePiece4 turns itself this way).
 */
enum DirectionPlane {
    HORIZONTAL;

    public Direction pickRandom(Random random) {
        return Direction.byHorizontalIndex(random.nextInt(4));
    }
}
