package unnamed;

public class RegionSampler extends LcgRandomSource {

	private static final String registryName = "CL_00000565";

	public RegionSampler(final long nparamLong1, final LcgRandomSource CLayer) {
		super(nparamLong1);
		this.parent = CLayer;
	}

	/**
	 * Gives every cell whose source value is positive a random value from 2 to 300000, all others 0.
	 */
	@Override
	public int[] getInts(final int n1, final int n2, final int n3, final int n4) {
		final int[] map = this.parent.getInts(n1, n2, n3, n4);
		final int[] result = IntArrayPool.obtainBuffer(n3 * n4);
		for (int j1 = 0; j1 < n4; ++j1)
			for (int k1 = 0; k1 < n3; ++k1) {
				// Seeding by absolute cell coordinates gives a cell the same value whichever
				// region it is sampled in.
				this.initChunkSeed(k1 + n1, j1 + n2);
				// The +2 offset keeps positive cells from ever getting 0 or 1.
				result[k1 + j1 * n3] = map[k1 + j1 * n3] > 0 ? this.nextInt(299999) + 2 : 0;
			}
		return result;
	}

}
