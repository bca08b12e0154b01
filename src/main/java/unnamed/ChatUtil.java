package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Add-on messages to the player: into the chat as incoming chat lines go; to the log while there is no chat yet (no world, or no font to wrap lines). */
public final class ChatUtil {
    private static final Logger LOGGER = LogManager.getLogger();

    private ChatUtil() {
    }

    public static void sendMessage(String message) {
        if (message == null) {
            return; // a command without a usage text has no reply
        }
        AppBootstrap game = AppBootstrap.getInstance();
        if (game == null || game.world == null || game.fontRenderer == null) {
            LOGGER.info("[chat] " + message);
            return;
        }
        game.ingameGui.getChat().addMessage(new TextComponent(message));
    }
}
