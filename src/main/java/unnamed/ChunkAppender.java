/*
 * Appends short values to a shared StringBuilder, putting a decoded string between consecutive
 * values so the first value has nothing before it.
 */
package unnamed;

class ChunkAppender implements ShortPredicate {
   private boolean ready;
   final StringBuilder builder;
   final ShortHashTable output;

   ChunkAppender(ShortHashTable output, StringBuilder builder) {
      this.output = output;
      this.builder = builder;
      this.ready = true;
   }

   @Override
   public boolean test(short value) {
      // The first call only clears the flag, and each later call appends the decoded string before
      // its number.
      if(this.ready) {
         this.ready = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(value);
      return true;
   }
}
