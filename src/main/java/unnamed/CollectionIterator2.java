package unnamed;

import java.util.ConcurrentModificationException;

class CollectionIterator2  extends BaseIterator implements ByteValued  {
	
	final TextList source;
	
	CollectionIterator2(TextList c,TextList c1) {
		super(c1);
		source=c;
	}
	
	@Override
	public void reset() {
		rewind();
	}
	
	@Override
	public int getCount() {
		return source.keys[lastIndex];
	}
	
	@Override
	public byte getFlags() {
		return source.values[lastIndex];
	}
	
	@Override
	public byte setFlags(byte byteValue) {
		byte prevFlags = getFlags();
		source.values[lastIndex]=byteValue;
		return prevFlags;
	}
	
	
	@Override
	public void remove() {
	  // the backing collection must not have changed size behind this iterator
	  if (cursor != this.owner.size()) {
		  throw new ConcurrentModificationException();
	  }
	  try {
		  this.owner.removeAt();
		  source.updateFlags(lastIndex);
	  } finally{
		  // Runs even when removal throws, so the dirty mark is always cleared.
		  this.owner.setDirty(false);
	  }
	  // Reached only after a successful removal; keeps cursor equal to the shrunken size.
	  cursor--;
	}
}
