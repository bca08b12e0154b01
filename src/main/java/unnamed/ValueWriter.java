/*
 * Serves as a DoubleKeyPredicate callback that appends each key, a decoded separator and the
 * double value to the shared builder, returning true for every pair.
 */
package unnamed;

class ValueWriter implements DoubleKeyPredicate {
   private boolean first;
   final StringBuilder builder;
   final ElementStore store;

   ValueWriter(ElementStore store, StringBuilder builder) {
      this.store = store;
      this.builder = builder;
      this.first = true;
   }

   @Override
   public boolean test(Object key, double value) {
      // every entry after the first is preceded by a separator
      if (this.first) {
         // The flag is never set back, so a second pass through the same instance starts with a
         // separator.
         this.first = false;
      } else {
         this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
      }

      this.builder.append(key).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(value);
      return true;
   }
}
