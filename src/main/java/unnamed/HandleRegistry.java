/*
 * Routes static format calls to a LanguageTable supplied through setRegistry, so setRegistry must
 * run before any format call.
 */
package unnamed;

public class HandleRegistry
{
    private static LanguageTable registry;
    private static final String ID = "CL_00001094";

    static void setRegistry(LanguageTable table)
    {
        registry = table;
    }

    public static String format(String key, Object ... args)
    {
        return registry.formatTranslation(key, args);
    }
}
