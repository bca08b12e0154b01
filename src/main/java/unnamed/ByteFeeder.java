/*
 * Writes each byte it is offered into the shared builder as decimal text, puts a decoded separator
 * between consecutive values, and accepts every byte.
 */
package unnamed;

class ByteFeeder implements ByteMatcher {
   private boolean done;
   final StringBuilder builder;
   final ByteHashTable context;

   ByteFeeder(ByteHashTable ctx, StringBuilder sb) {
      super();
      this.context = ctx;
      this.builder = sb;
      // Stays true until the first byte arrives, so no separator comes before the first value.
      this.done = true;
   }

   @Override
   public boolean accepts(byte b) {
      if (this.done) {
         this.done = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(b);
      return true;
   }
}
