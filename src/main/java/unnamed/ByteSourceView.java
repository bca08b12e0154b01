/*
 * Reads single bytes from a ValueStore's data array at the cursor position inherited from
 * BaseIterator.
 */
package unnamed;

class ByteSourceView extends BaseIterator implements ByteReader {
  private final ByteSource source;
	final ValueStore store;

	public ByteSourceView(ValueStore store, ByteSource source) {
		super(source);
		this.store = store;
		this.source = source;
	}

  @Override
  public byte readByte() {
		checkState();
		return store.data[position];
	}
}
