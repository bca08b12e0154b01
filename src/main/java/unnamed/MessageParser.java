package unnamed;

/**
 * The text a game open to the local network announces: its message of the day and its port,
 * each between its own tags.
 */
public final class MessageParser {
    private static final String NAME_OPEN = "[MOTD]";
    private static final String NAME_CLOSE = "[/MOTD]";
    private static final String PORT_OPEN = "[AD]";
    private static final String PORT_CLOSE = "[/AD]";

    private MessageParser() {
    }

    public static String build(String name, String port) {
        return NAME_OPEN + name + NAME_CLOSE + PORT_OPEN + port + PORT_CLOSE;
    }

    public static String parseName(String message) {
        int start = message.indexOf(NAME_OPEN);
        int end = start < 0 ? -1 : message.indexOf(NAME_CLOSE, start + NAME_OPEN.length());
        return end < 0 ? "missing no" : message.substring(start + NAME_OPEN.length(), end);
    }

    /**
     * The port after the name, or null when the message carries none.
     */
    public static String parsePort(String message) {
        int nameEnd = message.indexOf(NAME_CLOSE);
        int start = nameEnd < 0 ? -1 : message.indexOf(PORT_OPEN, nameEnd + NAME_CLOSE.length());
        int end = start < 0 ? -1 : message.indexOf(PORT_CLOSE, start + PORT_OPEN.length());
        return end < 0 ? null : message.substring(start + PORT_OPEN.length(), end);
    }
}
