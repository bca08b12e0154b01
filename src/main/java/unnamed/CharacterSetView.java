/*
 * Adapts a char hash set to the boxed Set interface; it holds no elements itself, and AbstractSet
 * derives equality and containsAll from these forwarded methods.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Boxed Set view of a char set; adding, removing and clearing go through to it. */
class CharacterSetView extends AbstractSet<Character> {
	final CharHashTable backingSet;

	CharacterSetView(CharHashTable backingSet) {
		this.backingSet = backingSet;
	}

	@Override
	public Iterator<Character> iterator() {
		return new WrappedIterator5(this);
	}

	@Override
	public int size() {
		return backingSet.size();
	}

	@Override
	public boolean contains(Object o) {
		// Null and non-Character objects give false here before any cast.
		return o instanceof Character && backingSet.contains((Character) o);
	}

	@Override
	public boolean add(Character value) {
		return backingSet.add(value);
	}

	@Override
	public boolean remove(Object o) {
		return o instanceof Character && backingSet.remove((Character) o);
	}

	@Override
	public void clear() {
		backingSet.clear();
	}
}
