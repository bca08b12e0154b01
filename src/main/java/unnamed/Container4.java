package unnamed;

public class Container4
extends Biome {
    private static final String CLASS_ID = "CL_00000184";

    public Container4(int n) {
        super(n);
        // Runs after super(n), so anything the superclass constructor stored in slots or counters
        // is replaced.
        // Bare stone shores and no trees, chosen for this build (it places no other plants).
        this.creatureList.clear();
        this.topBlock = Blocks.STONE.getDefaultState();
        this.fillerBlock = Blocks.STONE.getDefaultState();
        this.treesPerChunk = -999;
    }
}
