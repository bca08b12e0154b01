/*
 * Appends each char/double pair passed to matches onto a shared StringBuilder as one entry. A
 * decoded separator goes before every entry except the first, and a decoded delimiter goes between
 * the char and the number. Every call returns true.
 */
package unnamed;

class StringBuilderAppender3 implements CharDoublePredicate {

   /**
    * Stays true until the first call, so the separator falls only between entries.
    */
   private boolean first;
   final StringBuilder builder;
   final ItemBuffer2 parent;


   StringBuilderAppender3(ItemBuffer2 parent, StringBuilder builder) {
      this.parent = parent;
      this.builder = builder;
      this.first = true;
   }

   @Override
   public boolean matches(char character, double value) {
      if (this.first) {
         this.first = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(character);
      this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
      this.builder.append(value);
      return true;
   }
}
