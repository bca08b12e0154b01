package unnamed;

//翻译
public class Messages {
    private static TranslationMap factory = TranslationMap.getInstance();
    /**
     * This separate map is built here and is used only by translate. Format, has and value use the
     * shared instance instead.
     */
    private static TranslationMap instance = new TranslationMap();
    private static final String CLASS_ID = "CL_00001211";
    /** Colours of the ingest server list's rows (chosen for this build): the server under test or default, a server at no speed, one not reached, the chosen one. */
    public static final Messages2 SERVER_PREFIX = Messages2.GREEN;
    public static final Messages2 PING_LABEL = Messages2.RED;
    public static final Messages2 OFFLINE_LABEL = Messages2.GRAY;
    public static final Messages2 SUFFIX = Messages2.RESET;
    public static final Messages2 WARNING_TEXT = Messages2.YELLOW;

    //格式化翻译
    /** Sends text as the local player's chat line (the add-on modules' reports). */
    public static void send(String text) {
        AppBootstrap.getInstance().player.sendChatMessage(text);
    }

    /** Shows text in the local chat only. */
    public static void print(String text) {
        AppBootstrap.getInstance().ingameGui.getChat().addMessage(new TextComponent(text));
    }

    public static String format(String key) {
        return factory.format(key);
    }

    //格式化翻译
    public static String format(String key, Object... values) {
        return factory.format(key, values);
    }

    //翻译
    public static String translate(String key) {
        // Looks up this class's own map, so the result can differ from format for the same key.
        return instance.format(key);
    }

    //判断是否有key，有返回true,没有返回false
    public static boolean has(String key) {
        return factory.contains(key);
    }

    public static long value() {
        return factory.getLoadTime();
    }
}
