package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The nether fortress start (StructureGenerator2.createStart): the crossing Population at the
 * chunk corner, then every placed piece in random order adds its neighbours until none is left;
 * the whole fortress is then moved to a random height between 48 and 70.
 */
public class StructureStartImpl extends SpacePartition {

    public StructureStartImpl() {
    }

    public StructureStartImpl(World2 world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        Population start = new Population(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        this.children.add(start);
        start.addChildren(start, this.children, random);
        List pending = start.placedPieces;
        while (!pending.isEmpty()) {
            AbstractBoxFiller piece = (AbstractBoxFiller) pending.remove(random.nextInt(pending.size()));
            piece.addChildren(start, this.children, random);
        }
        this.reset();
        this.fillRange(world, random, 48, 70);
    }
}
