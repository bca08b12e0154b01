/*
 * Holds a text in inherited state and offers three operations on it: reading it with a pattern
 * replacement, reading the span between two inherited positions, and replacing that span with
 * filtered input capped by a length limit.
 */
package unnamed;

public class CharMatchChecker extends GuiDrawUtils {

    public String sourceText() {
        return source
                .replaceAll(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"),
                        StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
    }

    public String extractMiddle() {
        // The two positions may come in either order, so taking the smaller and larger gives a
        // forward range; baseIndex 7 and bufferStart 3 yield substring(3, 7).
        int start = baseIndex < bufferStart ? baseIndex : bufferStart;
        int end = baseIndex < bufferStart ? bufferStart : baseIndex;
        return source.substring(start, end);
    }

    public void spliceText(String s) {
        String to = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        String from = CharacterFilter.filter(s);
        int start = baseIndex < bufferStart ? baseIndex : bufferStart;
        int end = baseIndex < bufferStart ? bufferStart : baseIndex;
        // room left for inserted characters under the length limit
        int stop = limit - source.length() - (start - bufferStart);
        // k counts inserted characters; with limit 10, length 6 and start equal to bufferStart,
        // stop is 4, so filtered "abcdef" inserts only "abcd" and k becomes 4.
        int k = 0;
        if (source.length() > 0) {
            to += source.substring(0, start);
        }
        if (stop < from.length()) {
            to += from.substring(0, stop);
            k = stop;
        } else {
            to += from;
            k = from.length();
        }
        // The tail is appended only when the span ends before the text does.
        if (source.length() > 0 && end < source.length()) {
            to += source.substring(end);
        }
        source = to.replaceAll(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"),
                StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        // Passes the offset from bufferStart to the end of the inserted characters.
        shift(start - bufferStart + k);
    }
}
