/*
 * Builds each entry by taking the key and value at one index of the source table, keeping that
 * index.
 */
package unnamed;

final class ItemFactory extends ElementIterator2 {
	final ItemSource source;

	ItemFactory(ItemSource source, Context3 context) {
		this.source = source;
		super(context);
	}

	@Override
	public IndexedMapEntry entryAt(int i) {
		return new IndexedMapEntry(source.table,
				source.table.keys[i],
				source.table.values[i],
				i);
	}
}
