/*
 * Serves each element at an index from the source holder's store entries array.
 */
package unnamed;

class IndexedEntryList extends MaskedIterator {
	IndexedEntryList(Holder source, Context2 context) {
		this.source = source;
		super(source, context);
	}

	@Override
	protected Object elementAt(int i) {
		return this.source.store.entries[i];
	}

	final Holder source;
}
