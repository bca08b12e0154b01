/*
 * Keeps entries loaded from a JSON file, keyed by the host text taken from a socket address.
 * Lookups by address first reduce the address string through hostOf, then defer to the inherited
 * contains or find.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

public class FileAddressResolver extends EntryStore {
    private static final String CLASS_ID = "CL_00001396";

    public FileAddressResolver(File jsonFile) {
        super(jsonFile);
    }

    @Override
    protected ValueHolder7 fromJson(JsonObject json) {
        return new ArchivedEntry(json);
    }

    public boolean matchesAddress(SocketAddress address) {
        return contains(hostOf(address));
    }

    public ArchivedEntry findByAddress(SocketAddress address) {
        // Returns whatever find gives for the host key, cast to ArchivedEntry.
        return (ArchivedEntry) find(hostOf(address));
    }

    // Drops the text up to the first '/' and from the first ':' on.
    static String hostOf(SocketAddress address) {
        String string = address.toString();
        if (string.contains(StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC"))) {
            // Each cut runs only when its decoded marker occurs in the text; otherwise the string
            // passes through unchanged.
            string = string.substring(string.indexOf(47) + 1);
        }
        if (string.contains(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"))) {
            string = string.substring(0, string.indexOf(58));
        }
        return string;
    }
}
