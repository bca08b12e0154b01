/*
 * Builds a text listing of short-to-float pairs, one callback per entry, writing a separator
 * before every pair except the first, then the key, a delimiter and the value.
 */
package unnamed;

class ValueAppender extends Object implements ShortFloatHandler {
   final StringBuilder builder;
   private boolean first;
   final ItemList4 sink;

   ValueAppender(ItemList4 sink, StringBuilder builder) {
      this.sink = sink;
      this.builder = builder;
      this.first = true;
   }

   @Override
   public boolean test(short key, float value) {
      if (!this.first) {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      } else {
         this.first = false;
      }

      this.builder.append(key);
      this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
      this.builder.append(value);
      // Always returns true, so the caller never stops early.
      return true;
   }
}
