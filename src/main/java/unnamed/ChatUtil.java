package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Add-on messages to the player; until the in-game chat is in the build they go to the log. */
public final class ChatUtil {
    private static final Logger LOGGER = LogManager.getLogger();

    private ChatUtil() {
    }

    public static void sendMessage(String message) {
        LOGGER.info("[chat] " + message);
    }
}
