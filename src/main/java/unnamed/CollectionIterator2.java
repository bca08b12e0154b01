/*
 * Iterates a TextList, reading each entry's count from its keys array and its flag byte from its
 * values array at the current index. remove checks and decrements the expected size, and holds the
 * base table's lock around the removal.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator2  extends BaseIterator implements ByteValued  {
	
	final TextList source;
	
	CollectionIterator2(TextList c,TextList c1) {
		super(c1);
		source=c;
	}
	
	@Override
	public void refresh() {
		advance();
	}
	
	@Override
	public int getCount() {
		return source.keys[index];
	}
	
	@Override
	public byte getFlags() {
		return source.values[index];
	}
	
	/**
	 * Overwrites the flag byte in place and hands back the byte it replaced.
	 */
	@Override
	public byte setFlags(byte byteValue) {
		byte prevFlags = getFlags();
		source.values[index]=byteValue;
		return prevFlags;
	}
	
	
	@Override
	public void remove() {
	  // the backing collection must not have changed size behind this iterator
	  if (expectedSize != this.table.size()) {
		  throw new ConcurrentModificationException();
	  }
	  try {
		  this.table.lock();
		  source.removeAt(index);
	  } finally{
		  // Runs in finally so the lock is released even when removeAt throws.
		  this.table.unlock(false);
	  }
	  expectedSize--;
	}
}
