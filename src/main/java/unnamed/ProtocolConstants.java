/*
 * Holds protocol-wide static values, all assigned once in the static initializer when the class is
 * first loaded.
 */
package unnamed;

public class ProtocolConstants
{
    public static int PROTOCOL_VERSION;
    public static int DATA_VERSION;
    public static String SECRET;
    public static char[] SECRET_CHARS;
    private static final String idTag =  "CL_00001866";
    
    
    static {
        ProtocolConstants.PROTOCOL_VERSION = 47;
        ProtocolConstants.DATA_VERSION = 20;
        ProtocolConstants.SECRET = StringDecoder.decode("MDPzD6AaF0RyBxFpHzdbISBgRlR7C3Y7XlZbWdouFkMrLHhfDMEZ");
        // This assigns the array reference, so both classes share the same array.
        ProtocolConstants.SECRET_CHARS = CharacterTables.CHARACTERS;
    }
}
