/*
 * Parses a bracketed text form into a tree of NbtRule nodes and returns the placement built from
 * the root. parse checks the outer marker and uses countEntries to require exactly one top-level
 * group, then hands the text to parseValue. parseValue recurses: text opening with the first
 * marker becomes a NodeGroup whose entries must each carry a key, text opening with the second
 * marker becomes a ParsedMap whose entries may omit one, and anything else becomes a
 * TypedValueParser leaf. Each group body is cut into entries by scanToken and scanValue, and each
 * entry is split into key and value by parsePair at its first unquoted colon.
 */
package unnamed;

import java.util.Stack;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConfigParser {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * A value that opens with the second marker but fully matches this pattern skips the ParsedMap
     * branch in parseValue and becomes a leaf instead.
     */
    private static final Pattern PATTERN = Pattern.compile(StringDecoder.decode("ZmQxMDlkMjlhY2ZmYjliM2UxODJmZmE0NzBhZThjMzAwSOSC"));
    private static final String CLASS_ID = "CL_00001232";

    public static NbtCompound parse(String s) throws ConfigurationException {
        s = s.trim();

        if (!s.startsWith(StringDecoder.decode("YWViZmViOTAzOWU1YmUzNzFjNmIzNTQyMDA4Nzg2NzA0SOSC"))) {
            throw new ConfigurationException(StringDecoder.decode("MDIxNmU0YzRkOTkyZjNmYTQ1NTkwMTE3OWQ1MzE4MTkwYzAwZTlmODkzSOSC"));
        }

        // Rejects input holding more than one top-level group, for example two sibling groups
        // written back to back.
        if (countEntries(s) != 1) {
            throw new ConfigurationException(StringDecoder.decode("MDI5ZTUyYTkwMjBlZDZiYjA0ZDIzMmM1ZmU1MmRiZTI0SOSC"));
        }

        NbtRule rule = parseValue(StringDecoder.decode("YTU2OTZhMmJiNmFhZDVkOTFhNDVmNjU0YTczZjExYTk0SOSC"), s);
        return (NbtCompound) rule.createPlacement();
    }

    /**
     * Counts the openings of '{' or '[' made at depth zero outside quotes, and checks that quotes
     * and brackets balance; "{a:[1]}{b:2}" gives 2.
     */
    static int countEntries(String string) throws ConfigurationException {
        int entries = 0;
        boolean isQuote = false;
        Stack<Character> depth = new Stack<Character>();

        for (int i = 0; i < string.length(); ++i) {
            char current = string.charAt(i);

            if (current == '\"') {
                // An escaped quote is allowed only inside a quoted run, and then it does not end
                // the run.
                if (isEscaped(string, i)) {
                    if (!isQuote) {
                        throw new ConfigurationException(StringDecoder.decode("M2QyMjBhNTA0NmI0ZWFiOTQxYjZiYzM4OWMyMjUxOWIzZDI4SOSC") + string);
                    }
                }
                else {
                    isQuote = !isQuote;
                }
            }
            else if (!isQuote) {
                if (current == '{' || current == '[') {
                    if (depth.isEmpty()) {
                        entries++;
                    }

                    depth.push(current);
                }
                else if (current == '}' && (depth.isEmpty() || depth.pop() != '{')) {
                    throw new ConfigurationException(StringDecoder.decode("MGUxY2RlYWQwNDY1YTI5NzMxZTEwYWVmYzhmYThlMzg4ZTIxMWJlSOSC") + string);
                }
                else if (current == ']' && (depth.isEmpty() || depth.pop() != '[')) {
                    throw new ConfigurationException(StringDecoder.decode("NzdkNTgzMjQ4MWEzOWE4Y2E0MWIzNzQ2NzIxZTdkYWNiSOSC") + string);
                }
            }
        }

        if (isQuote) {
            throw new ConfigurationException(StringDecoder.decode("ZWJhODUxNDRhNzkzMzE2YzBmM2NhMzFjNTQxNTU5MzkzMDY0SOSC") + string);
        }

        if (!depth.isEmpty()) {
            throw new ConfigurationException(StringDecoder.decode("MGM2MmMxYTRjNDA4ZGUwNTg1OTM4ZTE3YzkzODhjNjg1NDM3MTc5NjA0ODVhSOSC") + string);
        }

        // Non-empty text with no brackets counts as one entry, while the empty string gives 0.
        return (entries == 0 && !string.isEmpty()) ? 1 : entries;
    }

    /**
     * Uses only the first two arguments as key and value; fewer than two arguments throws an index
     * exception.
     */
    static NbtRule parseValue(String... values) throws ConfigurationException {
		return parseValue(values[0], values[1]);
    }

    static NbtRule parseValue(String key, String value) throws ConfigurationException {
        value = value.trim();

        if (value.startsWith(StringDecoder.decode("YWViZmViOTAzOWU1YmUzNzFjNmIzNTQyMDA4Nzg2NzA0SOSC"))) {
            // Drops the first and last characters as the delimiters, without checking that the
            // last one really closes the group.
            value = value.substring(1, value.length() - 1);
            NodeGroup group = new NodeGroup(key);

            // Each pass takes one entry and then the single divider character after it, so the
            // remaining text shrinks until it is empty.
            while (value.length() > 0) {
                String entry = scanToken(value, true);

                if (entry.length() > 0) {
                    group.children.add(parsePair(entry, false));
                }

                // The entry ran to the end of the remaining text, so there is no divider left to
                // read.
                if (value.length() < entry.length() + 1) {
                    break;
                }

                char divider = value.charAt(entry.length());

                // Only a comma or a bracket may follow an entry; the error message includes the
                // unparsed rest of the text.
                if (divider != ',' && divider != '{' && divider != '}' && divider != '[' && divider != ']') {
                    throw new ConfigurationException(StringDecoder.decode("NDg3YjhiNDM4NDMyMjkxM2ZiYzM0YWE4MDdjNTY5MzJkNmQ2ZWFjNGZlSOSC") + divider + StringDecoder.decode("NTUyMmM0YWUxMjdmZjkzNjE5MDQzNzRjMDMzZWUyNGU4YjBjZDRlNDMyMTNhSOSC") + value.substring(entry.length()));
                }

                value = value.substring(entry.length() + 1);
            }

            return group;
        }

        if (value.startsWith(StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC")) && !PATTERN.matcher(value).matches()) {
            value = value.substring(1, value.length() - 1);
            ParsedMap group = new ParsedMap(key);

            while (value.length() > 0) {
                String entry = scanToken(value, false);

                if (entry.length() > 0) {
                    // In this branch allowNoKey is true, so bare values get the default key from
                    // extractKey.
                    group.children.add(parsePair(entry, true));
                }

                if (value.length() < entry.length() + 1) {
                    break;
                }

                char divider = value.charAt(entry.length());

                if (divider != ',' && divider != '{' && divider != '}' && divider != '[' && divider != ']') {
                    throw new ConfigurationException(StringDecoder.decode("NDg3YjhiNDM4NDMyMjkxM2ZiYzM0YWE4MDdjNTY5MzJkNmQ2ZWFjNGZlSOSC") + divider + StringDecoder.decode("NTUyMmM0YWUxMjdmZjkzNjE5MDQzNzRjMDMzZWUyNGU4YjBjZDRlNDMyMTNhSOSC") + value.substring(entry.length()));
                }

                value = value.substring(entry.length() + 1);
            }

            return group;
        }

        // Text matching neither group form is handed to a leaf parser unchanged, apart from the
        // trim above.
        return new TypedValueParser(key, value);
    }

    private static NbtRule parsePair(String data, boolean allowNoKey) throws ConfigurationException {
        String key = extractKey(data, allowNoKey);
        String value = extractValue(data, allowNoKey);
        return parseValue(key, value);
    }

    /**
     * Finds where the current entry ends. With allowObject an unquoted colon is required and must
     * come before the first comma. Otherwise the colon counts only when a comma follows it, so for
     * "a:1" with no comma the separator becomes -1 and scanning starts at index 0.
     */
    private static String scanToken(String string, boolean allowObject) throws ConfigurationException {
        int separator = indexOfUnquoted(string, ':');
        int divider = indexOfUnquoted(string, ',');

        if (allowObject) {
            if (separator == -1) {
                throw new ConfigurationException(StringDecoder.decode("ZGUzZTg5MzMzZDQ1MTViODg2MzM3MzFkMjNjNGIxMmZmOGYxSOSC") + string);
            }

            if (divider != -1 && divider < separator) {
                throw new ConfigurationException(StringDecoder.decode("NDYxMzE3ZmJjMmE2ZWU4ZjU1ZDM5MTJiYzVjNmZjMjEwOWNiY2QwMTEyZWFlSOSC") + string);
            }
        }
        else if (separator != -1 && separator <= divider) {
            // valid
        }
        else {
            separator = -1;
        }

        return scanValue(string, separator);
    }

    /**
     * Scans from just past the separator and returns the prefix that forms one entry. It stops at
     * a comma found at depth zero outside quotes, or right after a quoted value that is followed
     * by more non-whitespace text.
     */
    private static String scanValue(String string, int separator) throws ConfigurationException {
        Stack<Character> depth = new Stack<Character>();
        int boundary1 = separator + 1;
        boolean isQuote = false;
        boolean isLine = false;
        boolean hasText = false;
        int boundary2 = 0;

        while (boundary1 < string.length()) {
            char current = string.charAt(boundary1);

            if (current == '\"') {
                if (isEscaped(string, boundary1)) {
                    if (!isQuote) {
                        throw new ConfigurationException(StringDecoder.decode("M2QyMjBhNTA0NmI0ZWFiOTQxYjZiYzM4OWMyMjUxOWIzZDI4SOSC") + string);
                    }
                }
                else {
                    isQuote = !isQuote;

                    // Marks a quoted value only when its opening quote is the first non-whitespace
                    // character seen.
                    if (isQuote && !hasText) {
                        isLine = true;
                    }

                    if (!isQuote) {
                        boundary2 = boundary1;
                    }
                }
            }
            else if (!isQuote) {
                if (current == '{' || current == '[') {
                    depth.push(current);
                }
                else if (current == '}' && (depth.isEmpty() || depth.pop() != '{')) {
                    throw new ConfigurationException(StringDecoder.decode("MGUxY2RlYWQwNDY1YTI5NzMxZTEwYWVmYzhmYThlMzg4ZTIxMWJlSOSC") + string);
                }
                else if (current == ']' && (depth.isEmpty() || depth.pop() != '[')) {
                    throw new ConfigurationException(StringDecoder.decode("NzdkNTgzMjQ4MWEzOWE4Y2E0MWIzNzQ2NzIxZTdkYWNiSOSC") + string);
                }
                else if (current == ',' && depth.isEmpty()) {
                    return string.substring(0, boundary1);
                }
            }

            if (!Character.isWhitespace(current)) {
                // For k:"ab" x the closing quote sets boundary2 to 5; at index 7 the x triggers a
                // return of k:"ab", leaving the x for the caller to reject.
                if (!isQuote && isLine && boundary2 != boundary1) {
                    return string.substring(0, boundary2 + 1);
                }

                hasText = true;
            }

            boundary1++;
        }

        // No terminator was found, so the whole string is one entry.
        return string.substring(0, boundary1);
    }

    /**
     * In keyless mode a value that opens with either group marker, or has no unquoted colon, gets
     * the default key. Otherwise the key is the trimmed text before the first unquoted colon.
     */
    private static String extractKey(String data, boolean allowNoKey) throws ConfigurationException {
        if (allowNoKey) {
            data = data.trim();

            if (data.startsWith(StringDecoder.decode("YWViZmViOTAzOWU1YmUzNzFjNmIzNTQyMDA4Nzg2NzA0SOSC")) || data.startsWith(StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC"))) {
                return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
            }
        }

        int i = indexOfUnquoted(data, ':');

        if (i == -1) {
            if (allowNoKey) {
                return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
            }
            else {
                throw new ConfigurationException(StringDecoder.decode("ZGUzZTg5MzMzZDQ1MTViODg2MzM3MzFkMjNjNGIxMmZmOGYxSOSC") + data);
            }
        }

        return data.substring(0, i).trim();
    }

    /**
     * Mirrors extractKey: it returns the whole trimmed entry where extractKey gives the default
     * key, and otherwise the trimmed text after the colon.
     */
    private static String extractValue(String data, boolean allowNoKey) throws ConfigurationException {
        if (allowNoKey) {
            data = data.trim();

            if (data.startsWith(StringDecoder.decode("YWViZmViOTAzOWU1YmUzNzFjNmIzNTQyMDA4Nzg2NzA0SOSC")) || data.startsWith(StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC"))) {
                return data;
            }
        }

        int i = indexOfUnquoted(data, ':');

        if (i == -1) {
            if (allowNoKey) {
                return data;
            }
            else {
                throw new ConfigurationException(StringDecoder.decode("ZGUzZTg5MzMzZDQ1MTViODg2MzM3MzFkMjNjNGIxMmZmOGYxSOSC") + data);
            }
        }

        return data.substring(i + 1).trim();
    }

    /**
     * Here the flag is true while outside quotes. The search stops with -1 at the first unquoted
     * '{' or '[', so "a:{b:1}" yields 1 but "{b:1}" yields -1.
     */
    private static int indexOfUnquoted(String string, char search) {
        boolean isQuote = true;

        for (int i = 0; i < string.length(); ++i) {
            char current = string.charAt(i);

            if (current == '\"') {
                if (!isEscaped(string, i)) {
                    isQuote = !isQuote;
                }
            }
            else if (isQuote) {
                if (current == search) {
                    return i;
                }

                if (current == '{' || current == '[') {
                    return -1;
                }
            }
        }

        return -1;
    }

    // A character is escaped when preceded by a backslash that is not itself escaped.
    private static boolean isEscaped(String string, int i) {
        // For a backslash, a backslash and a quote, the check at the quote recurses to index 1,
        // finds that backslash escaped by index 0, and so reports the quote as not escaped.
        return i > 0 && string.charAt(i - 1) == '\\' && !isEscaped(string, i - 1);
    }

}
