/*
 * Chooses between two fixed resource keys, or two fixed path strings, by the parity of a UUID's
 * hash code; the even key also serves as the default.
 */
package unnamed;

import java.util.UUID;

public class UuidPicker {
    private static final ResourceKey EVEN_KEY = new ResourceKey(StringDecoder.decode("ODU0MWIwN2FkMjEzM2Q5NTU2YTFlMDM4OTBhMzkzOWMySOSC"));
    private static final ResourceKey ODD_KEY = new ResourceKey(StringDecoder.decode("NTU3ODViNTI5NjNjZTJlMTE1YjcyOTZkNTYxZThkODhkODQySOSC"));

    private static final String classId = "CL_00002396";

    public static ResourceKey getDefault()
    {
        return EVEN_KEY;
    }

    public static ResourceKey forUuid(UUID uuid)
    {
        return isOdd(uuid) ? ODD_KEY : EVEN_KEY;
    }

    public static String pathForUuid(UUID uuid)
    {
        return isOdd(uuid) ? StringDecoder.decode("YmRkZTg4ZjIyZDA1MGVhNzA0MTkzZDRlZDNjNDhkM2YwSOSC") : StringDecoder.decode("MzhmZTE3YWEyZWJlZTU1NmRlNTQwMTU3ZGZhZDlkMDZjSOSC");
    }

    private static boolean isOdd(UUID uuid)
    {
        // Only the lowest bit counts, so negative hashes work too: a hashCode of 7 gives 1, which
        // is odd, and a hashCode of -4 gives 0, which is even.
        return (uuid.hashCode() & 1) == 1;
    }
}
