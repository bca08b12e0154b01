/*
 * Adds a byte-per-slot state array (EMPTY, FILLED or MARKED) to AbstractTable, replaced whenever
 * allocate runs and updated by mark.
 */
package unnamed;

public abstract class ByteTable extends AbstractTable{
	static final long angleKey = 1L;
	public transient byte[] data;

	public ByteTable(){}

	public ByteTable(int initialCapacity){
		this(initialCapacity, 0.5F);
	}

	public ByteTable(int initialCapacity, float loadFactor){
		// Clamps to at least one entry, so initialCapacity 10 with load factor 0.5 passes 20.0
		// through HashUtils.ceilToInt to allocate.
		int max = Math.max(1, initialCapacity);
		this.loadFactor = loadFactor;
		allocate(HashUtils.ceilToInt(max / loadFactor));
	}

	/**
	 * The number of slots in the backing array.
	 */
	@Override
	public int capacity(){
		return data.length;
	}

	@Override
	protected void mark(int pos){
		data[pos] = MARKED;
		super.mark(pos);
	}

	@Override
	protected int allocate(int capacity){
		final int _capacity = super.allocate(capacity);
		// Sized from the capacity super.allocate returns; the fresh array drops every earlier slot
		// state.
		data = new byte[_capacity];

		return _capacity;
	}

	public static final byte EMPTY = 0;
	public static final byte FILLED = 1;
	public static final byte MARKED = 2;
}
