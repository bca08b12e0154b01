/*
 * Wraps an iterator over the collection's delegate and forwards every read call to it. setScale
 * and remove always throw UnsupportedOperationException, so callers can read but cannot change
 * anything.
 */
package unnamed;

class SyncListIterator implements FloatSettable {
	
	SyncListIterator(Collection5 collection) {
		this.collection = collection;
		this.iterator = this.collection.delegate.iterator();
	}
	
	
	final Collection5 collection;
	
	/**
	 * Not final, but it is assigned only in the constructor.
	 */
	FloatSettable iterator;
	
	
	@Override
	public int getCount() {
		return this.iterator.getCount();
	}
	
	@Override
	public float getScale() {
		return this.iterator.getScale();
	}
	
	@Override
	public void refresh() {
		this.iterator.refresh();
	}
	
	@Override
	public boolean hasNext() {
		return this.iterator.hasNext();
	}
	
	
	@Override
	public float setScale(float scale) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
