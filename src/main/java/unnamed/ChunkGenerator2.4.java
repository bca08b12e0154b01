package unnamed;

public class ChunkGenerator2 implements BlockAccess {

    /**
     * Equal coordinates always give the same seed, so regenerating a chunk repeats its random
     * choices if the steps below draw from the RNG in the same order.
     */
    @Override
    public BTreeNodeBalancer getSlot(int chunkX, int chunkZ) {
		// Seed the RNG from the chunk coordinates.
		random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);

		BlockStorage blockStore = new BlockStorage();

		generateNoise(chunkX, chunkZ, blockStore);

		// Fill the 16x16 region of this chunk, starting at its block coordinates.
		surface = rules.createBuilder().fillRegion(surface, chunkX * 16, chunkZ * 16, 16, 16);

		buildSurface(chunkX, chunkZ, blockStore, surface);

        if (gate.flagA) {ruleTop.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagB) {sideA.apply(this, rules, chunkX, chunkZ, blockStore);}
        // Passes C to G also need allowSurface; A and B depend only on their flags.
        if (gate.flagC && allowSurface) {fillA.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagD && allowSurface) {fillB.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagE && allowSurface) {fillC.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagF && allowSurface) {fillD.apply(this, rules, chunkX, chunkZ, blockStore);}
        if (gate.flagG && allowSurface) {fillE.apply(this, rules, chunkX, chunkZ, blockStore);}

        // create balancer
        BTreeNodeBalancer balancer = new BTreeNodeBalancer(rules, blockStore, chunkX, chunkZ);
        byte[] b = balancer.getBytes();

        // Copy each surface entry's value into the byte array
        for (int p = 0; p < b.length; p++)
        {
            // surface needs at least b.length entries or this throws; the cast keeps only the low
            // 8 bits.
            b[p] = (byte) surface[p].value;
        }
        balancer.finish();
        return balancer;
    }
}
