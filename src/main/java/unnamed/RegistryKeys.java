/*
 * Gives out a lookup key by decoding a fixed encoded string through StringDecoder.
 */
package unnamed;

public class RegistryKeys
{
    private static final String registryName = "CL_00001460";
    public static String getLookupKey() {
        return StringDecoder.decode("MzBhYzc3ZTliMDA1MDAzYjVjZDdiYTIwMTIwYTk4YzZiYzE0NjhlZDIySOSC");
    }
}
