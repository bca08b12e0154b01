/*
 * Fills a format pattern with one value resolved from the bootstrap's current language setting.
 */
package unnamed;

class LocalizedFormatter implements Translator {
   private static final String CLASS_ID = "CL_00000632";
   final AppBootstrap bootstrap;

   LocalizedFormatter(AppBootstrap c) {
      this.bootstrap = c;
   }

   @Override
   public String format(String pattern) {
      try {
         return String.format(
            pattern,
            Formats.resolve(this.bootstrap.settings.language.getValue())
         );
      } catch (Exception e) {
         // Any exception, such as a malformed pattern, returns a decoded prefix followed by the
         // exception's message.
         return StringDecoder.decode("M2Q0MWE2NzliYjQ5M2Q4MTMzZWU0OTNkZjdkNTU5MmU1YmJhMmVkMzcwSOSC") + e.getLocalizedMessage();
      }
   }
}
