package unnamed;

public class CustomBiome extends Biome {
    private static final String CLASS_ID = "CL_00000157";

    public CustomBiome(int par1) {
        super(par1);
        // Clears inherited spawn entries; top and filler blocks both get the same default state.
        this.spawnEntries.clear();
        this.topBlock = BlockRegistry.blocks.getDefaultState();
        this.fillerBlock = BlockRegistry.blocks.getDefaultState();
        
        this.decorator.minHeight = -999;
        this.decorator.maxHeight = 0;
        this.decorator.shapeDetail = 0;
        this.decorator.snowLevel = 0;
    }
}
