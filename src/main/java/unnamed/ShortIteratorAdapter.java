/*
 * Adapts a Source2 to ShortCounter by taking an iterator over its values and forwarding count,
 * lowest, refresh and hasNext to it. valueAt and remove are refused.
 */
package unnamed;

class ShortIteratorAdapter implements ShortCounter { ShortCounter delegate;
   final Source2 source;
   ShortIteratorAdapter(Source2 c) {
      source = c;
      // The delegate is created once here, so every forwarded call reads this same iterator.
      delegate = source.values.iterator();
   }

   @Override
   public long count() {
      return delegate.count();
   }

   @Override
   public short lowest() {
      return delegate.lowest();
   }

   @Override
   public void refresh() {
      delegate.refresh();
   }

   @Override
   public boolean hasNext() {
      return delegate.hasNext();
   }

   /**
    * Lookup by value is not offered through this adapter, so it always throws.
    */
   @Override
   public short valueAt(short value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }
}
