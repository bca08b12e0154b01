/*
 * Turns an address string into an immutable host and port pair, with 25565 as the default port.
 * parse splits the text on a decoded separator. It also handles a form that starts with a decoded
 * marker, where the host runs up to a second marker. When the port is missing, unreadable or equal
 * to 25565, resolveHost runs a directory lookup that may replace both host and port. getAsciiHost
 * converts the stored host only when it is called.
 */
package unnamed;

import java.net.IDN;
import java.util.Hashtable;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class ServerAddress {
   /**
    * Holds the host as parsed or as returned by the lookup, so it may be a name rather than a
    * numeric address.
    */
   private final String ipAddress;
   private final int serverPort;
   private static final String CLASS_ID = "CL_00000889";

   /**
    * Only parse creates instances, so every object comes from its parsing and lookup rules.
    */
   private ServerAddress(String host, int port) {
      this.ipAddress = host;
      this.serverPort = port;
   }

   public String getAsciiHost() {
      // IDN.toASCII throws IllegalArgumentException for a host it cannot convert.
      return IDN.toASCII(this.ipAddress);
   }

   public int getPort() {
      return this.serverPort;
   }

   public static ServerAddress parse(String address) {
      if (address == null) {
         return null;
      } else {
         String[] parts = address.split(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"));
         int i;
         if (address.startsWith(StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC"))) {
            i = address.indexOf(StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
            if (i > 0) {
               // Drops only the first character, then keeps the text up to the closing marker.
               String hostPart = address.substring(1, i);
               String rest = address.substring(i + 1).trim();
               // A port is taken only when the text after the closing marker starts with the split
               // separator; anything else leaves only the host, and the default port applies.
               if (rest.startsWith(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC")) && rest.length() > 0) {
                  String portPart = rest.substring(1);
                  parts = new String[]{hostPart, portPart};
               } else {
                  parts = new String[]{hostPart};
               }
            }
         }

         // With three or more pieces the whole input becomes the host; for example, two separators
         // give host equal to the full string and port 25565.
         if (parts.length > 2) {
            parts = new String[]{address};
         }

         String host = parts[0];
         i = parts.length > 1 ? parseIntOrDefault(parts[1], 25565) : 25565;
         // An explicit 25565 cannot be told apart from the default, so it also triggers the
         // lookup.
         if (i == 25565) {
            parts = resolveHost(host);
            host = parts[0];
            i = parseIntOrDefault(parts[1], 25565);
         }

         return new ServerAddress(host, i);
      }
   }

   // Looks the host up through a directory context; on any failure the host and the default port are returned.
   private static String[] resolveHost(String host) {
      try {
         StringDecoder.decode("YTYxZmVjNjVhODc3ZTFkZjViYTNmNTFiM2RiMWY4ODA3NTYxSOSC");
         // If this class cannot be loaded, the Throwable catch returns the fallback.
         Class.forName(StringDecoder.decode("YTYxZmVjNjVhODc3ZTFkZjViYTNmNTFiM2RiMWY4ODA3NTYxSOSC"));
         Hashtable hashtable = new Hashtable();
         hashtable.put(StringDecoder.decode("NGM2NmE5MzI3OTQyMGM3MTgyYmQxOTJhOTI2NDkwMGMzNGY2YTY4SOSC"), StringDecoder.decode("YTYxZmVjNjVhODc3ZTFkZjViYTNmNTFiM2RiMWY4ODA3NTYxSOSC"));
         hashtable.put(StringDecoder.decode("ZWFjMjY0OGUyYzQzOWJmMzMyMjYxM2E1ODgzZjk4NTg2SOSC"), StringDecoder.decode("MzhhZmY1MjY3NmE2MWU0ZDY3NDQ4ZmRjZmUyYmUzYmE5MjllMDg4ODliSOSC"));
         hashtable.put(StringDecoder.decode("OWZhMWM5NGM3MTdjOWU5NThiZDc1OWNmYWI3YWJiMWUwYjM5MTQxNWFmYThmSOSC"), StringDecoder.decode("NmIzN2FlYzI1ZGIwMWRiMzFmZmQ0ZmRjNjRiYWVjNzYxMTczSOSC"));
         DirContext dircontext = new InitialDirContext(hashtable);
         Attributes attributes = dircontext.getAttributes(StringDecoder.decode("ZGU1MTAyMzIzODU4MjEzNmMyYjM1NmI4NWQ0MWM5NDQ1YzliSOSC") + host, new String[]{StringDecoder.decode("Y2FiNWJkNGU5ZjVkZWQxOTk3MWM0ZWM4YjU4ZmMwZGQ4Y2ViNzlmMmNiYmZkSOSC")});
         // The value is split into at most four fields, with host in the fourth and port in the
         // third. Fewer fields throw an index error, which the catch turns into the fallback.
         String[] fields = attributes.get(StringDecoder.decode("MGJiZmIyZjBiODkzMGRhN2Y0ZGQwODI2OGY1ODNlNjZjMzVmNmM4N2YwSOSC")).get().toString().split(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"), 4);
         return new String[]{fields[3], fields[2]};
      } catch (Throwable e) {
         return new String[]{host, Integer.toString(25565)};
      }
   }

   private static int parseIntOrDefault(String value, int defaultValue) {
      try {
         // A null value throws inside the try and yields the default. For example, " 80 " gives 80
         // and "abc" gives defaultValue.
         return Integer.parseInt(value.trim());
      } catch (Exception e) {
         return defaultValue;
      }
   }
}
