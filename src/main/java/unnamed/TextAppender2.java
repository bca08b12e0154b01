/*
 * Writes each visited double key and value into a shared StringBuilder, putting a separator
 * between entries and another between each key and its value.
 */
package unnamed;

class TextAppender2 implements DoubleObjectProcedure {
   /**
    * True until the first entry is written; it never resets, so one instance serves one pass.
    */
   private boolean open;
   final StringBuilder builder;
   final DoubleObjectMap table;

   TextAppender2(DoubleObjectMap table, StringBuilder builder) {
      this.table = table;
      this.builder = builder;
      this.open = true;
   }

   @Override
   public boolean matches(double key, Object value) {
      // no separator before the first entry
      if (this.open) {
         this.open = false;
      } else {
         // Every entry after the first is preceded by the decoded separator.
         this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
      }

      this.builder.append(key);
      this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
      this.builder.append(value);
      // Always true, so every entry is appended.
      return true;
   }
}
