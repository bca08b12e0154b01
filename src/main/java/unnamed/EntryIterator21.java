package unnamed;

import java.util.ConcurrentModificationException;

class EntryIterator21 extends BaseIterator implements FloatProvider{
	/**
	 * The {@link BackingTable} this {@link EntryIterator21} belongs to.
	 */
	final BackingTable table;
	
	EntryIterator21(BackingTable parent, ByteTable cache) {
		super(cache);
		table = parent;
	}
	
	@Override
	public float getFloatValue() {
		ensureLoaded();		
		return table.values[index];		
	}	
	
	@Override
	public void remove() {
		// Removal is allowed only while cursor equals the source size. The source is set
		// unmodifiable again even if removal throws.
		if(cursor == source.size())
			try{
				source.prepareRemove();
				table.removeAt(index);
			} finally{
				source.setModifiable(false);
			}
		else
			throw new ConcurrentModificationException();
		cursor--;
	}	
}
