package unnamed;

import java.util.ConcurrentModificationException;

class ModCheckingIterator extends BaseIterator implements ShortProvider {

	final CharSource source;

	ModCheckingIterator(CharSource source, ListParent parent) {
		super(parent);
		this.source = source;
	}

	@Override
    public short getValue() {
		checkForComodification();
        return source.values[lastIndex];
    };

    @Override
    public void remove() {
        if (expectedSize != parent.size()) {
			throw new ConcurrentModificationException();
		}
		// The finally block clears the modifying flag even when removeAt throws, so the parent is
		// never left marked as modifying.
		try {
			parent.beginModification();
			source.removeAt(lastIndex);
		} finally {
			parent.setModifying(false);
		}
		// the parent shrank by one; keep the expected size in step
		expectedSize--;
    }
}
