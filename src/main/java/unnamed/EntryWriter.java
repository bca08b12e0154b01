/*
 * Appends each short key and long value it receives to the shared builder as key, a decoded
 * separator, then value, with a decoded delimiter before every entry but the first.
 */
package unnamed;

class EntryWriter implements ShortLongMatcher {
   private boolean first;
   final StringBuilder builder;
   final Context4 context;

   EntryWriter(Context4 context, StringBuilder builder) {
      this.context = context;
      this.builder = builder;
      this.first = true;
   }

   @Override
   public boolean matches(short key, long value) {
      // The flag is never reset, so one instance serves one listing.
      if (this.first) {
         this.first = false;
      } else {
         this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
      }

      this.builder.append(key);
      this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
      this.builder.append(value);
      return true;
   }
}
