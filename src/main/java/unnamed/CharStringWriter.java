/*
 * Appends each char given to matches to a shared StringBuilder, placing a decoded separator before
 * every char but the first.
 */
package unnamed;

class CharStringWriter implements CharMatcher {
   private boolean first;
   final StringBuilder builder;
   final CharHashTable target;

   CharStringWriter(CharHashTable c, StringBuilder builder) {
	  target = c;
      this.builder = builder;
      this.first = true;
   }

   @Override
   public boolean matches(char c) {
      // first is never reset, so a reused writer puts a separator before its next char too.
      if (this.first) {
         this.first = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(c);
      return true;
   }
}
