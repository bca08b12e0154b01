/*
 * Writes each long it is given into the shared builder, with a separator before every value after
 * the first, so the values end up as one delimited string.
 */
package unnamed;

class LongAppender2 implements LongHandler {
   /**
    * True until the first call to handle, which clears it so that every later value gets a
    * separator.
    */
   private boolean hasInitialized;
   final StringBuilder builder;
   final LongHashTable sink;

   LongAppender2(LongHashTable sink, StringBuilder builder) {
      this.sink = sink;
      this.builder = builder;
      this.hasInitialized = true;
   }

   @Override
   public boolean handle(long value) {
      // a separator goes before every value except the first
      if(this.hasInitialized) {
         this.hasInitialized = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(value);
      return true;
   }
}
