/*
 * Wraps the iterator taken from a Sequence2's wrapped field, forwarding hasNext and getValue to
 * it.
 */
package unnamed;

class DelegatingIterator implements ShortProvider {
  ShortProvider iterator;
  final Sequence2 sequence;

  DelegatingIterator(final Sequence2 sequence) {
    this.sequence = sequence;
    this.iterator = sequence.wrapped.iterator();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public short getValue() {
    return iterator.getValue();
  }

  @Override
  public void remove() {
    // Removal is never supported, whatever the wrapped iterator allows.
    throw new UnsupportedOperationException();
  }
}
