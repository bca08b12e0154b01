/*
 * Writes each index and character it receives into the shared builder as one entry, with decoded
 * text between the index and the character, and returns true for every call.
 */
package unnamed;

class TextBuilderSink implements ShortCharPredicate {
   /**
    * True only until the first entry is written, then stays false.
    */
   private boolean open;
   final StringBuilder builder;
   final CharSource source;

   TextBuilderSink(CharSource source, StringBuilder builder) {
      this.source = source;
      this.builder = builder;
      this.open = true;
   }

   @Override
   public boolean test(short index, char character) {
      // The separator is written before every entry except the first one
      if (this.open) {
         this.open = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(index);
      this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
      this.builder.append(character);
      return true;
   }
}
