/*
 * A VillageHousePiece4 that holds two lists of ClassQuota entries, filled from
 * StructurePieceRegistry2's primary and secondary lists. Each entry's count is reset to zero when
 * the piece is built.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class Population extends VillageHousePiece4 {
	public ClassQuota seed;
	public List individuals;
	public List survivors;
	/**
	 * placedPieces below refers to this same list, so adding to either shows in both.
	 */
	public List pool = Lists.newArrayList();
	/** The pieces placed but not yet asked for their neighbours (the start works through pool). */
	public List placedPieces = this.pool;
	private static final String ID = "CL_00000470";

	/**
	 * This constructor leaves individuals and survivors null.
	 */
	public Population() {
	}

	public Population(Random rand, int x, int z) {
		super(rand, x, z);
		this.individuals = Lists.newArrayList();
                // The same quota objects are added, not copies, so zeroing count also zeroes it in
                // the registry's list.
                for (ClassQuota _quota: StructurePieceRegistry2.primaryPieces) {
                        _quota.count = 0;
                        individuals.add(_quota);
                }
		this.survivors = Lists.newArrayList();
                for (ClassQuota _quota: StructurePieceRegistry2.secondaryPieces) {
                        _quota.count = 0;
                        survivors.add(_quota);
                }
	}

	public BoundingBox2 getBounds() {
		return this.getChildBox();
	}

	/**
	 * Only delegates to the parent, adding nothing of its own.
	 */
	@Override
	protected void postPlace(NbtCompound tagCompound) {
		super.postPlace(tagCompound);
	}

	@Override
	protected void postLoad(NbtCompound compound) {
		super.postLoad(compound);
	}

}
