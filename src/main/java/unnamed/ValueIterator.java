/*
 * Forwards hasNext and getScale to an iterator over the source's values and rejects remove.
 */
package unnamed;

class ValueIterator implements DoubleValueProvider {
   DoubleValueProvider delegate;
   final DoubleSetView source;

   ValueIterator(DoubleSetView source) {
      this.source = source;
      // Taken once here, so progress lives only in delegate.
      this.delegate = ((DoubleSetView)this.source).values.iterator();
   }

   @Override
   public boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public double getScale() {
      return this.delegate.getScale();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }
}
