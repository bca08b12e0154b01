/*
 * Signals a bad argument to formatted text; each constructor fills a decoded format template with
 * the text plus the offending value, an argument index, or nothing extra.
 */
package unnamed;

public class FormatArgumentException extends IllegalArgumentException {
   private static final long serialVersionUID = 1L;
   private static final String CLASS_ID = "CL_00001271";

   public FormatArgumentException(FormattedText text, String value) {
      super(String.format(StringDecoder.decode("NmIxNGUzYzQ3MjA3NjBhNjdhMmQ0MjA3YjJmNDNiMGNmYTcyMmVjODdlSOSC"), text, value));
   }

   public FormatArgumentException(FormattedText text, int index) {
      super(String.format(StringDecoder.decode("NjE0MTA1YzFmZTRlMWQ4ZjllMGJkMDA4NzYzMTE5OTk0MzViMWRmYzY1MTFkSOSC"), index, text));
   }

   public FormatArgumentException(FormattedText text, Throwable cause) {
      // The cause is chained rather than formatted into the message.
      super(String.format(StringDecoder.decode("OTkyNWNmZWIzZTEyZmIwMmZhZGU2MTc5YzcwNGU3ODM4MWMwSOSC"), text), cause);
   }
}
