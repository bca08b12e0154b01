package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Switch and log for texture diagnostics; off unless the system property of this class's name is set. */
public class Diagnostics {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final boolean ENABLED = Boolean.getBoolean(Diagnostics.class.getName());

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static void print(String message) {
        LOGGER.info(message);
    }

    public static void printDetail(String message) {
        LOGGER.debug(message);
    }

    /** The line header naming the thread that reports. */
    public static String header() {
        return Thread.currentThread().getName();
    }
}
