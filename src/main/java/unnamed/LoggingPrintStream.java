/*
 * Sends console-style printing into a Log4j logger instead of the wrapped stream. Both println
 * overrides, for strings and for objects, go through logWithCaller, which tags each message with
 * this stream's name and the caller's source file and line. Other print and println overloads keep
 * PrintStream's behaviour and write to the wrapped stream.
 */
package unnamed;

import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoggingPrintStream extends PrintStream {

   private static final Logger logger = LogManager.getLogger();
   private final String name;
   private static final String mappingId = "CL_00002275";


   public LoggingPrintStream(String name, OutputStream stream) {
      super(stream);
      this.name = name;
   }

   @Override
   public void println(String message) {
      this.logWithCaller(message);
   }

   @Override
   public void println(Object object) {
      // String.valueOf turns a null object into the text "null", so nothing is thrown.
      this.logWithCaller(String.valueOf(object));
   }

   // Logs the message together with the file and line of the code that printed it.
   private void logWithCaller(String message) {
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      // Frame 0 is getStackTrace, frame 1 this method and frame 2 the println override, so index 3
      // is the code that called println.
      StackTraceElement element = stackTrace[Math.min(3, stackTrace.length)];
      // The format receives four arguments in order: stream name, caller file, caller line number,
      // message.
      logger.info(StringDecoder.decode("ODdhNjA5NGMyMGQzYzQ2Y2I4N2I4ZjAyNGFmNDlkZjQwSOSC"), new Object[]{this.name, element.getFileName(), Integer.valueOf(element.getLineNumber()), message});
   }
}
