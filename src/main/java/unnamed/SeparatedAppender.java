/*
 * Writes entries into a builder supplied by the caller, one entry per handleChar call. The first
 * flag starts true and is cleared on the first call, so the separator text appears only between
 * entries.
 */
package unnamed;

class SeparatedAppender implements CharAcceptor2 {
   private boolean first;
   final StringBuilder builder;
   final CharListener listener;

   SeparatedAppender(CharListener listener, StringBuilder builder) {
      this.listener=listener;
      this.builder=builder;
      this.first = true;
   }

   @Override
   public boolean handleChar(char c, Object object) {
      // the separator goes before every entry except the first one
      if (this.first) {
         this.first = false;
      }
      else {
         this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
      }
      // Each entry is the character, then a fixed text, then the object's string form; every call
      // returns true.
      this.builder.append(c).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(object);
      return true;
   }
}
