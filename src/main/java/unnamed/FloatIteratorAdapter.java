/*
 * Wraps one Gauge obtained from the holder's provider and forwards timestamp, ratio, refresh and
 * hasNext to it, while scale and remove always throw UnsupportedOperationException.
 */
package unnamed;

class FloatIteratorAdapter implements Gauge {
   final GaugeHolder iterator;
   Gauge delegate;

   FloatIteratorAdapter (GaugeHolder holder) {
      this.iterator = holder;
      // The gauge is created once here, at construction, rather than on each call.
      this.delegate = this.iterator.provider.createGauge();
   }

   @Override
   public long getTimestamp () {
      return this.delegate.getTimestamp();
   }

   @Override
   public float getRatio () {
      return this.delegate.getRatio();
   }

   @Override
   public float scale (float value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void refresh () {
      this.delegate.refresh();
   }

   @Override
   public boolean hasNext () {
      return this.delegate.hasNext();
   }

   @Override
   public void remove () {
      throw new UnsupportedOperationException();
   }
}
