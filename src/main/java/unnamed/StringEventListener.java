/*
 * Callback contract for leveled log messages, plus level setting and flushing.
 */
package unnamed;

public interface StringEventListener {
   void logInfo(String message);

   void logWarning(String message);

   void logError(String message);

   void setLevel(int level);

   void flush();
}
