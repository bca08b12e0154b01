package unnamed;

/** Add-on messages to the player (= ChatUtil.sendMessage). */
public final class Messenger {
    private Messenger() {
    }

    public static void send(String message) {
        ChatUtil.sendMessage(message);
    }
}
