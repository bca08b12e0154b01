/*
 * Writes each accepted byte into a shared StringBuilder as decimal text, with a decoded separator
 * between consecutive bytes.
 */
package unnamed;

class StringBuilderByteSink implements ByteMatcher {
   final StringBuilder builder;
   final ByteHashTable source;
   private boolean done;

   StringBuilderByteSink(final ByteHashTable source, final StringBuilder builder) {
      this.source = source;
      this.builder = builder;
      // Starting true means the first byte gets no separator before it.
      done = true;
   }

   @Override public boolean accepts(final byte b) {
      if(done) {
         done = false;
         // skip separator
      } else {
         builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }
      builder.append(b);
      return true;
   }
}
