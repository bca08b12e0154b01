/*
 * Holds a CacheEntry's icon width and height, optionally scaled down and swapped, and orders slots
 * by those dimensions. Each scaled value is passed through MathUtil.alignSize with the slot's
 * index before use.
 */
package unnamed;

public class SortableSlot implements Comparable {
	
	private static final String TAG = "CL_00001055";
	private final CacheEntry descriptor;
	private final int base;
	private final int size;
	private final int index;
	
	private boolean inverted;
	private float   scale;
	
	public SortableSlot(CacheEntry cacheEntry, int index) {
		scale = 1.0F;
		this.descriptor = cacheEntry;
		this.base       = cacheEntry.getIconWidth();
		this.size       = cacheEntry.getIconHeight();
		this.index      = index;
		// Starts swapped when the aligned height exceeds the aligned width, so the base and size
		// getters trade sides.
		this.inverted   = MathUtil
				.alignSize(size, index) > MathUtil
				.alignSize(base, index);
	}
	
	public CacheEntry getDescriptor() {
		return descriptor;
	}
	
	public int getScaledBase() {
		return inverted ? MathUtil
				.alignSize((int) (size * scale), index) :
				MathUtil.alignSize((int) (base * scale), index);
	}
	
	public int getScaledSize() {
		return inverted ? MathUtil
				.alignSize((int) (base * scale), index) :
				MathUtil.alignSize((int) (size * scale), index);
	}
	
	public void invert() {
		inverted = !inverted;
	}
	
	public boolean isInverted() {
		return inverted;
	}
	
	/**
	 * Scale changes only when both sides exceed maxSize; 200x100 with maxSize 50 gives scale 0.5,
	 * bringing the smaller side to 50.
	 */
	public void updateScale(int maxSize) {
		if (base > maxSize && size > maxSize) {
			scale = maxSize / (float) Math.min(base, size);
		}
	}
	
	@Override
	public String toString() {
		return StringDecoder.decode(
				"ODViZTAzZDNiZDQxMGI5OWNlY2I2YTNkYjZjNGRjNzNkYzFjMWVjY2E1SOSC") + base + StringDecoder
				.decode("MTg1NDU5YjFmZGRiNjQzYTViMjc4OGRiNjhiNDU1ZjQ4YzMwSOSC") + size + '}';
	}
	
	/**
	 * Larger scaled size sorts first, then larger scaled base, then name order; a null name here
	 * sorts before a non-null one.
	 */
	public int compareOrder(SortableSlot other) {
		return getScaledSize() == other.getScaledSize() ?
				getScaledBase() == other.getScaledBase() ? descriptor
						.getName() ==
						null ? other.descriptor.getName() ==
						null ? 0 : -1 :
						descriptor.getName()
								.compareTo(other.descriptor.getName()) :
				getScaledBase() < other.getScaledBase() ? 1 : -1 :
				getScaledSize() < other.getScaledSize() ? 1 : -1;
	}
	
	@Override
	public int compareTo(Object o) {
		// Unchecked cast, so a non-SortableSlot argument throws ClassCastException.
		return this.compareOrder((SortableSlot) o);
	}
}
