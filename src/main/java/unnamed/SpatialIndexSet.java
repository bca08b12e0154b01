/*
 * Keeps SortableKey elements both in the inherited TreeSet and in hash buckets keyed by position X
 * and Z divided by 16, so that iteration can be limited to a rectangle. add and remove change both
 * stores and throw if their results differ, which keeps the two in step. updateBounds sets the
 * rectangle that iterator uses, and resetBounds brings back full sorted iteration.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class SpatialIndexSet extends TreeSet {

	private static final long serialVersionUID = 1L;

	/**
	 * Maps packed bucket coordinates to the HashSet of keys whose position falls in that 16-by-16
	 * cell; buckets are created by add and stay in place once emptied.
	 */
	private LongHashMap buckets = new LongHashMap();
	private int minX = UNSET;
	private int minZ = UNSET;
	private int maxX = UNSET;
	private int maxZ = UNSET;

	/**
	 * Sentinel for "no bounds"; iterator tests only minX against it.
	 */
	private static final int UNSET = Integer.MIN_VALUE;

	/**
	 * Creates a usable set from the provided set
	 * 
	 * @param parent
	 *            The set to wrap
	 */
	@SuppressWarnings("unchecked")
	public SpatialIndexSet(Set parent) {
		// Elements that are not SortableKey are dropped silently by add.
		for (Object obj : parent) {
			this.add(obj);
		}
	}

	@Override
	public boolean contains(Object obj) {
		// Only SortableKey objects are ever stored, so anything else is absent without checking
		// the tree.
		if (!(obj instanceof SortableKey))
			return false;

		SortableKey key = (SortableKey) obj;
		Set bucket = bucketFor(key, false);
		if (bucket == null)
			return false;

		return bucket.contains(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean add(Object obj) {
		if (!(obj instanceof SortableKey))
			return false;

		SortableKey key = (SortableKey) obj;
		// A duplicate is rejected by both the bucket and the tree, so both results are false; any
		// mismatch means the stores have diverged.
		boolean st = bucketFor(key, true).add(key);
		boolean su = super.add(obj);
		if (st != su) {
			throw new IllegalStateException(StringDecoder.decode("MTc5NmZlODQzMDljM2FlNTQ5MWI3NWI0OTU0Nzc1ZGQ3OWEwSOSC") + st + StringDecoder.decode("YzExN2UzY2NjYmIxNjEwMWNhYWM0ZTMzOTI1NWQxZDAwZTZjYzFmYjcyOGIzSOSC") + su);
		}
		return su;
	}

	@Override
	public boolean remove(Object obj) {
		if (!(obj instanceof SortableKey))
			return false;

		SortableKey key = (SortableKey) obj;
		Set bucket = bucketFor(key, false);
		if (bucket == null)
			return false;

		boolean st = bucket.remove(key);
		boolean su = super.remove(key);
		if (st != su) {
			throw new IllegalStateException(StringDecoder.decode("MTc5NmZlODQzMDljM2FlNTQ5MWI3NWI0OTU0Nzc1ZGQ3OWEwSOSC") + st + StringDecoder.decode("YzExN2UzY2NjYmIxNjEwMWNhYWM0ZTMzOTI1NWQxZDAwZTZjYzFmYjcyOGIzSOSC") + su);
		}
		return su;
	}

	@SuppressWarnings("unchecked")
	private Set bucketFor(SortableKey e, boolean create) {
		if (e == null)
			return null;
		Vec3 v = e.position;
		// Shifting right by 4 is floor division by 16, so X 35 maps to cell 2 and X -1 maps to
		// cell -1, not 0.
		return bucketAt(v.getX() >> 4, v.getZ() >> 4, create);
	}

	@SuppressWarnings("unchecked")
	private Set bucketAt(int x, int z, boolean create) {
		long hash = IntPair.pack(x, z);
		HashSet bucket = (HashSet) buckets.get(hash);
		if (bucket == null && create) {
			bucket = new HashSet();
			buckets.put(hash, bucket);
		}
		return bucket;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Iterator iterator() {
		// Unset bounds, return everything
		if (minX == UNSET)
			return super.iterator();

		// Optimize
		if (size() <= 0)
			return Iterators.emptyIterator();

		final int minBucketX = minX >> 4; // Divide by chunk size
											// to determine bucket bounds
		final int minBucketZ = minZ >> 4; // Divide by chunk size
											// to determine bucket bounds
		final int maxBucketX = maxX >> 4; // Divide by chunk size
											// to determine bucket bounds
		final int maxBucketZ = maxZ >> 4; // Divide by chunk size
											// to determine bucket bounds
		final ArrayList iterors = new ArrayList();
		// For each applicable bucket add the iterator
		for (int x = minBucketX; x <= maxBucketX; x++) {
			// Cell bounds are inclusive, so minX 0 and maxX 31 cover X cells 0 and 1. Whole cells
			// are returned in bucket order, not sorted order.
			for (int z = minBucketZ; z <= maxBucketZ; z++) {
				Set bucket = bucketAt(x, z, false);
				if (bucket != null)
					iterors.add(bucket.iterator()); // add the bucket iterator;
			}
		}

		// Optimize more
		if (iterors.size() <= 0)
			return Iterators.emptyIterator();
		// A single bucket's iterator is returned directly, without a concat wrapper.
		if (iterors.size() == 1)
			return (Iterator) iterors.get(0);
		else
			return Iterators.concat(iterors.iterator());
	}

	@SuppressWarnings("unchecked")
	public void updateBounds(int minX, int minZ, int maxX, int maxZ) {
		// Min and max put swapped corners in order, so X arguments 10 and -5 give minX -5 and maxX
		// 10.
		this.minX = Math.min(minX, maxX);
		this.minZ = Math.min(minZ, maxZ);
		this.maxX = Math.max(minX, maxX);
		this.maxZ = Math.max(minZ, maxZ);
	}

	@SuppressWarnings("unchecked")
	public void resetBounds() {
		minX = UNSET;
		minZ = UNSET;
		maxX = UNSET;
		maxZ = UNSET;
	}
}
