/*
 * Wraps a FloatProvider created from the view's provider as a raw Iterator, handing out boxed
 * Float values, with hasNext and remove delegated straight to it.
 */
package unnamed;

import java.util.Iterator;

class DelegatingIterator2 implements Iterator {

    private final FloatProvider items;

	final FloatSetView source;

	DelegatingIterator2(FloatSetView holder) {
		this.source = holder;
        items = holder.provider.create();
	}

    public Float peekValue() {
        return items.getFloatValue();
	}

	@Override
	public boolean hasNext() {
        return items.hasNext();
	}

	@Override
    public void remove() {
        items.remove();
	}

    @Override
    public Object next() {
        // next and peekValue both just read getFloatValue, so any cursor movement rests with the
        // provider.
        return this.peekValue();
    }
}
