/*
 * Builds a map from names to files by reading a JSON index, chosen by the given name, under a base
 * directory. The constructor does all the work once: it parses the index, takes one nested object,
 * and maps each entry to a file under a second directory. The derived key comes from the entry
 * key, and the path from a string field in the entry. If the index is missing or cannot be parsed,
 * the error is logged and the map keeps whatever it held at that point.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceIndex {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Raw map from derived String keys to File paths; it stays empty when name is null.
     */
    private final Map pages = Maps.newHashMap();
    private static final String CLASS_ID = "CL_00001831";
    public ResourceIndex(File dir, String name) {
        if (name != null) {
            // Base directory for the resolved files; its decoded name is also the key of the
            // nested JSON object read below.
            File index = new File(dir, StringDecoder.decode("ZTU1MzRmNTRmN2I3NzhmYTFiZjhjMjA0OTc3MTBhMmQ5ZTRkZWMzM2VmZjY5SOSC"));
            File object = new File(dir, StringDecoder.decode("MmJmOTE1NjQ3YWMwOWU5OWQ0OTQzMjY0NDY4NWUzZDg5ZThiZjgzMjM1YzQ1SOSC") + name + StringDecoder.decode("MGM4Mzc1ZjQwN2UzMDM4OGM0ZTYyM2FmMDM3NGZiZTk1MGQwMWQyMTE2YzU3SOSC"));
            BufferedReader file = null;
            try {
                file = Files.newReader(object, Charsets.UTF_8);
                JsonObject e = (new JsonParser()).parse(file).getAsJsonObject();
                e = JsonHelper.getJsonObject(e, StringDecoder.decode("ZTU1MzRmNTRmN2I3NzhmYTFiZjhjMjA0OTc3MTBhMmQ5ZTRkZWMzM2VmZjY5SOSC"), (JsonObject) null);
                if (e != null) {
                    for (Map.Entry file2 : e.entrySet()) {
                        JsonObject path1 = (JsonObject) file2.getValue();
                        // With limit 2 only the first separator splits, so "a<sep>b<sep>c" gives
                        // ["a", "b<sep>c"]; the next line joins the two parts with another decoded
                        // string, and a key without a separator is kept unchanged.
                        String[] as = ((String) file2.getKey()).split(StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC"), 2);
                        String s2 = (as.length) == 1 ? as[0] : as[0] + StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC") + as[1];
                        String s1 = JsonHelper.getString(path1, StringDecoder.decode("NzE3ZDFlZWI3OGFlMWJjMGUxNWI5ZGNmNWEwOTI5ZGI2OWNhYTQyMDJiZjQ5SOSC"));
                        // stored in a sub-directory named after the first two characters
                        File file1 = new File(index, s1.substring(0, 2) + StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC") + s1);
                        // Later entries with the same derived key replace earlier ones.
                        this.pages.put(s2, file1);
                    }
                }
            } catch (JsonParseException parseException) {
                logger.error(StringDecoder.decode("OWRiYTY2MzIyZDk3NDJjZmU0YzQyYjZmMzBmN2M4Mzc4ODBmYmMxZDk5NGNjSOSC") + object);
                // Entries already added stay in the map, and the finally block still closes the
                // reader.
                return;
            } catch (FileNotFoundException exception) {
                logger.error(StringDecoder.decode("YTc0NzRlMjkzNzFhNTk4MWY5NDE2M2RkODFhMTQ0NTFjZjJmSOSC") + object);
                return;
            } finally {
                // closeQuietly ignores a null reader, which is the case when newReader failed.
                IOUtils.closeQuietly(file);
            }
        }
    }
    /**
     * Returns the internal map itself, so a caller's changes alter this index.
     */
    public Map getPages() {
        return this.pages;
    }
}
