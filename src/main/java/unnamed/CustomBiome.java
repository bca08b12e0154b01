package unnamed;

public class CustomBiome extends Biome {
    private static final String CLASS_ID = "CL_00000157";

    public CustomBiome(int par1) {
        super(par1);
        // Clears inherited spawn entries; top and filler blocks both get the same default state.
        // Sand on shores, chosen for this build; no trees (the build places no other plants).
        this.creatureList.clear();
        this.topBlock = Blocks.SAND.getDefaultState();
        this.fillerBlock = Blocks.SAND.getDefaultState();
        
        this.treesPerChunk = -999;
    }
}
