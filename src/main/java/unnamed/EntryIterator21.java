/*
 * Iterates a FloatHashTable's float values by slot index, and can remove the current slot under
 * the table's lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class EntryIterator21 extends BaseIterator implements FloatProvider{
	/**
	 * The {@link BackingTable} this {@link EntryIterator21} belongs to.
	 */
	final FloatHashTable owner;
	
	EntryIterator21(FloatHashTable parent, ByteTable cache) {
		super(cache);
		owner = parent;
	}
	
	@Override
	public float getFloatValue() {
		// The base iterator is advanced before index is read, so each call yields the next entry's
		// value.
		advance();		
		return owner.values[index];		
	}	
	
	@Override
	public void remove() {
		// A size different from the one recorded means the table changed outside this iterator.
		if(expectedSize == table.size())
			try{
				table.lock();
				owner.removeAt(index);
			} finally{
				table.unlock(false);
			}
		else
			throw new ConcurrentModificationException();
		// Keeps the recorded size in step with this iterator's own removal.
		expectedSize--;
	}	
}
