/*
 * Holds a set of terrain-feature generators and runs gated structure passes over one chunk, in the
 * fixed order ruleTop, sideA, then fillA through fillE. Each pass gets this accessor, the shared
 * rules, the chunk coordinates and the block storage.
 */
package unnamed;

public class ChunkGenerator2 implements BlockAccess {

	/**
	 * Typed by the SeedScatterGenerator interface, so mapCaves can hold a different
	 * implementation.
	 */
	private SeedScatterGenerator caveGenerator = new CaveGenerator();
	private RadialPatternGenerator radialGenerator = new RadialPatternGenerator();
	private ScatterPiece scatterPiece = new ScatterPiece();
	private ProbabilisticMutation mutation = new ProbabilisticMutation();
	private ChunkStructureGenerator structureGenerator = new ChunkStructureGenerator();
	private SeedScatterGenerator mapCaves = new MapCaveGenerator();
	private SpawnValidator validator = new SpawnValidator();

    /** The structure passes of getSlot, waiting for their generators. */
    private void structurePasses(int chunkX, int chunkZ, BlockStorage blockStore) {
        // Each pass runs only when its own gate flag is set.
        if (gate.flagA) {ruleTop.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagB) {sideA.apply(this, rules, chunkX, chunkZ, blockStore);}
        // The five fill passes also need allowSurface, so clearing it skips all of them whatever
        // their flags say.
        if (gate.flagC && allowSurface) {fillA.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagD && allowSurface) {fillB.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagE && allowSurface) {fillC.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagF && allowSurface) {fillD.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagG && allowSurface) {fillE.apply(this, rules, chunkX, chunkZ, blockStore);}

    }
}
