package unnamed;

import java.util.List;
import java.util.Random;

public class RoomGenerator2 extends SpacePartition {
    private static final String classId = "CL_00000482";
    /** The pieces, under the name the layout uses (= children). */
    private final List logger = this.children;

    public RoomGenerator2() {
    }

    public RoomGenerator2(World2 world, Random random, int x, int y) {
        super(x, y);
        Bootstrap.init();
        // The start is offset 2 blocks into the cell, so x = 3 gives (3 << 4) + 2 = 50.
        RandomStructureStart start = new RandomStructureStart(0, random, (x << 4) + 2, (y << 4) + 2);

        logger.add(start);
        start.generateLeftPiece(start, logger, random);

        List list = start.pieces;

        // Place the pending pieces in random order until none are left
        while (!list.isEmpty()) {
            // Picking a random index, not the head, makes placement order depend on the random
            // source.
            int i = random.nextInt(list.size());
            AbstractBoxFiller structurecomponent = (AbstractBoxFiller) list.remove(i);
            structurecomponent.addChildren(start, logger, random);
        }

        finish();

        placeFeatureAt(world, random, 10);
    }

    /** The pieces of this stronghold (the first is the start stairs). */
    public List getPieces() {
        return this.getChildren();
    }

    /** Box around all pieces (= reset). */
    private void finish() {
        this.reset();
    }

    /** Sinks the whole stronghold below the ground (= fillColumn, at least 10 blocks down). */
    private void placeFeatureAt(World2 world, Random random, int depth) {
        this.fillColumn(world, random, depth);
    }
}
