/*
 * Appends each accepted byte to a shared StringBuilder, placing a decoded separator before every
 * byte but the first.
 */
package unnamed;

class ByteStringWriter implements ByteMatcher {
   private boolean first;
   final StringBuilder builder;

   final ByteHashTable target;
   
   ByteStringWriter(ByteHashTable c, StringBuilder builder) {
	  target = c;
      this.builder = builder;
      this.first = true;
   }

   @Override
   public boolean accepts(byte c) {
      if (this.first) {
         this.first = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      // The byte widens to int, so its decimal value is appended; for example, -1 gives "-1".
      this.builder.append(c);
      return true;
   }
}
