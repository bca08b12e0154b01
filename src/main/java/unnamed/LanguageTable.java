/*
 * Builds a translation table from key=value text resources and formats entries on request.
 * loadLanguages clears the map, then for each language builds a path and reads every source listed
 * under that path in each namespace of the index, one line at a time. After loading it sets the
 * unicode flag from the share of characters above U+00FF. formatTranslation looks a key up,
 * falling back to the key itself, and applies String.format to the result.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class LanguageTable {
    private static final Splitter keyValueSplitter = Splitter.on('=').limit(2);
    private static final Pattern pattern = Pattern.compile(StringDecoder.decode("ZTkzMWU4MWE3MjAzMzM4YzdmMzAwNjliNjUyM2ZmN2Y2NThhODMzSOSC"));
    Map translations = Maps.newHashMap();
    private boolean unicode;
    private static final String SOURCE_ID = "CL_00001097";

    public synchronized void loadLanguages(ResourceIndex3 index, List languages) {
        Iterator languageIterator = languages.iterator();
        // Clearing first means only the languages passed in this call remain; when a key appears
        // in several languages or namespaces, the last one read wins because put replaces it.
        this.translations.clear();
        while (languageIterator.hasNext()) {
            String language = (String) languageIterator.next();
            String path = String.format(StringDecoder.decode("NWE3ZGRjMWRmNjk3NTgwYmFmNGM3NGJiN2ZjN2YyNmNkYTNjYTAyNTNmSOSC"), language);
            Iterator namespaceIterator = index.keys().iterator();
            while (namespaceIterator.hasNext()) {
                String namespace = (String) namespaceIterator.next();

                try {
                    // An IOException from listing or reading one namespace is swallowed, so that
                    // namespace is skipped and loading continues with the next.
                    this.loadStreams(index.list(new ResourceKey(namespace, path)));
                } catch (IOException ex) {
                }
            }

        }

        // Runs once after every language is loaded, so the flag reflects the merged table.
        this.detectUnicode();
    }

    public boolean isUnicode() {
        return this.unicode;
    }

    // Marks the table as unicode when more than a tenth of all characters lie above U+00FF.
    private void detectUnicode() {
        this.unicode = false;
        int wide = 0;
        int total = 0;

        int len;
        for (Iterator valueIterator = this.translations.values().iterator(); valueIterator.hasNext(); total += len) {
            String path = (String) valueIterator.next();
            len = path.length();

            for (int idx = 0; idx < len; ++idx) {
                if (path.charAt(idx) >= 256) {
                    ++wide;
                }
            }
        }

        // With an empty table, total is zero and 0f/0f is NaN; NaN > 0.1 is false, so unicode
        // stays false. For example, 15 wide characters out of 100 gives 0.15 and sets it true.
        float f = (float) wide / (float) total;
        this.unicode = (double) f > 0.1D;
    }

    private void loadStreams(List sources) throws IOException {
        Iterator sourceIterator = sources.iterator();

        while (sourceIterator.hasNext()) {
            DataSource source = (DataSource) sourceIterator.next();
            InputStream stream = source.openStream();

            try {
                // The finally block closes the stream even when parsing throws; the exception then
                // reaches the catch in loadLanguages.
                this.readTranslations(stream);
            } finally {
                IOUtils.closeQuietly(stream);
            }
        }

    }

    private void readTranslations(InputStream stream) throws IOException {
        Iterator lineIterator = IOUtils.readLines(stream, Charsets.UTF_8).iterator();

        while (lineIterator.hasNext()) {
            String line = (String) lineIterator.next();
            // Skips empty lines and lines whose first character is '#' (code 35).
            if (!line.isEmpty() && line.charAt(0) != 35) {
                // limit(2) splits only at the first '=', so "a=b=c" yields key "a" and value
                // "b=c"; a line without '=' gives one part and is dropped.
                String[] parts = Iterables.toArray(keyValueSplitter.split(line), String.class);
                if (parts != null && parts.length == 2) {
                    String key = parts[0];
                    // Only the value is rewritten by the pattern; the key is stored exactly as
                    // written, spaces included.
                    String value = pattern.matcher(parts[1]).replaceAll(StringDecoder.decode("MDZjYTk0OGM3OTkzMDg5ZDU5MGVhYTk5Mzc1ZDYwYWNjNDMyYjliSOSC"));
                    this.translations.put(key, value);
                }
            }
        }

    }

    private String lookupTranslation(String input) {
        String output = (String) this.translations.get(input);
        return output == null ? input : output;
    }

    public String formatTranslation(String key, Object[] args) {
        String unformatted = this.lookupTranslation(key);

        try {
            return String.format(unformatted, args);
        } catch (IllegalFormatException ex) {
            // A bad format string or mismatched arguments returns this prefix joined to the raw
            // text instead of throwing.
            return StringDecoder.decode("MjZlMzYyNDlhYzY2Yzc2NjZmMjMwMTBhYTQ3NjEzM2NkMGY2SOSC") + unformatted;
        }
    }
}
