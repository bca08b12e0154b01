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

    //格式化翻译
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
