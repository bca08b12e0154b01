/*
 * An immutable random-access list whose sublists stay ImmutableList2 views of the storage's
 * sublist.
 */
package unnamed;

import java.util.RandomAccess;

public class ImmutableList2 extends AbstractImmutableList implements RandomAccess
{
	private static final long serialVersionUID = -2542308836966382001L;

	public ImmutableList2 (ListStorage c) {
		super (c);
	}
	
	@Override
	public ListStorage subList (int from, int to) {
		return new ImmutableList2 (storage.subList(from, to));
	}
	
	/**
	 * Java serialization calls this, writing a plain AbstractImmutableList instead.
	 */
	private Object writeReplace() {
		return new AbstractImmutableList(storage);
	}

}
