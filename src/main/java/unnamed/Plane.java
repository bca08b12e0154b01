package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.Random;

/**
 * The four sides, or up and down; iterating gives the plane's directions.
 */
public enum Plane implements Iterable<Direction> {
    HORIZONTAL(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST),
    VERTICAL(Direction.UP, Direction.DOWN);

    private final Direction[] directions;

    Plane(Direction... directions) {
        this.directions = directions;
    }

    /** One of the plane's directions, each as likely. */
    public Direction random(Random random) {
        return this.directions[random.nextInt(this.directions.length)];
    }

    @Override
    public Iterator<Direction> iterator() {
        return Iterators.forArray(this.directions);
    }
}
