package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Static log lines for helpers that keep no logger of their own.
 */
public class Log {
    private static final Logger LOGGER = LogManager.getLogger();

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void warn(String message) {
        LOGGER.warn(message);
    }

    public static void logError(String message) {
        LOGGER.error(message);
    }
}
