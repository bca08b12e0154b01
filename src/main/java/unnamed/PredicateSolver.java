/*
 * Searches a cube of corners starting at a position for a placement of a three-dimensional grid of
 * predicates, trying every pair of directions that are neither equal nor opposite. A placement
 * passes when every predicate accepts the cached world value at its mapped cell. The first passing
 * placement is returned as a lookup, or null if none passes.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

public class PredicateSolver {

	private final Predicate[][][] predicates;
	private final int outerSize, middleSize, innerSize;
	private static final String CLASS_ID = "CL_00002024";

	/**
	 * Sizes come from the first row and first column only, so the array is assumed rectangular; an
	 * empty outer or middle array makes the later sizes zero.
	 */
	public PredicateSolver(final Predicate[][][] predicates) {
		this.predicates = predicates;
		this.outerSize = predicates.length;
		if (this.outerSize > 0) {
			this.middleSize = predicates[0].length;
			if (this.middleSize > 0) {
				this.innerSize = predicates[0][0].length;
			} else {
				this.innerSize = 0;
			}
		} else {
			this.middleSize = 0;
			this.innerSize = 0;
		}
	}

	public int getMiddleSize() {
		return this.middleSize;
	}

	public int getInnerSize() {
		return this.innerSize;
	}

	private CachedChunkLookup tryCreate(final Vec3 pos, final Direction dir1, final Direction dir2, final LoadingCache cache) {
		for (int inner = 0; inner < this.innerSize; inner++) {
			for (int middle = 0; middle < this.middleSize; middle++) {
				for (int outer = 0; outer < this.outerSize; outer++) {
					// Any failing predicate rejects the whole placement at once; the array is
					// indexed [outer][middle][inner].
					if (!this.predicates[outer][middle][inner].apply(cache.getUnchecked(shiftCell(pos, dir1, dir2, inner, middle, outer)))) { return null; }
				}
			}
		}
		return new CachedChunkLookup(pos, dir1, dir2, cache);
	}

	public CachedChunkLookup solve(final World2 world, final Vec3 pos) {
		// One cache serves every corner and direction pair in this call, so each world cell is
		// loaded at most once.
		final LoadingCache cache = CacheBuilder.newBuilder().build(new PageCacheLoader(world));
		final int max = Math.max(Math.max(this.innerSize, this.middleSize), this.outerSize);
		for (final Vec3 corner : Vec3.spanRange(pos, pos.offset(max - 1, max - 1, max - 1))) {
			for (final Direction dir1 : Direction.values()) {
				for (final Direction dir2 : Direction.values()) {
					// Equal or opposite pairs are skipped because shiftCell rejects them.
					if ((dir2 != dir1) && (dir2 != dir1.getOpposite())) {
						final CachedChunkLookup lookup = tryCreate(corner, dir1, dir2, cache);
						if (lookup != null) { return lookup; }
					}
				}
			}
		}
		return null;
	}

	protected static Vec3 shiftCell(final Vec3 pos, final Direction dir1, final Direction dir2, final int inner, final int middle, final int outer) {
		if ((dir1 == dir2) || (dir1 == dir2.getOpposite())) { throw new IllegalArgumentException(StringDecoder.decode("ZmFmM2E5ZTZiMWIyYjY4M2RlMTAwMWJiZDc5NTk4ZWNmZmMzYTM5NDU0ZWRlSOSC")); }
		final BlockPos2 dir1Vec = new BlockPos2(dir1.getX(), dir1.getY(), dir1.getZ());
		final BlockPos2 dir2Vec = new BlockPos2(dir2.getX(), dir2.getY(), dir2.getZ());
		final BlockPos2 diff = dir1Vec.subtract(dir2Vec);
		// The offset is -middle*dir2 + inner*(dir1-dir2) + outer*dir1; with dir1 (1,0,0), dir2
		// (0,1,0), inner 1, middle 2 and outer 0 it is (1,-3,0).
		return pos.offset(dir2Vec.getX() * -middle + diff.getX() * inner + dir1Vec.getX() * outer, dir2Vec.getY() * -middle + diff.getY() * inner + dir1Vec.getY() * outer, dir2Vec.getZ() * -middle + diff.getZ() * inner + dir1Vec.getZ() * outer);
	}
}
