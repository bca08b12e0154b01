/*
 * Wraps a non-null string as a raw rule that writes the string unchanged; equality and hashing use
 * the text alone.
 */
package unnamed;

import java.io.IOException;

class StringToken extends BaseRule {

    private final String text;

    /**
     * Rejecting null here lets write, hashCode and equals use text without null checks.
     */
    StringToken(String text) {
        if (text == null) {
            throw new NullPointerException(StringDecoder.decode("OTU2MzMxNTc3NTA2NWJkYTU4NGE4NDUzZjAyMjg1M2JkMmYzZmRjYTZjSOSC"));
        }
        this.text = text;
    }

    @Override
    void write(Output2 c) throws IOException {
        c.write(text);
    }

    @Override
    public boolean isRaw() {
        return true;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing classes rather than using instanceof keeps a subclass instance unequal to a
        // plain StringToken with the same text.
        if (getClass() != obj.getClass()) {
            return false;
        }
        StringToken other = (StringToken) obj;
        return text.equals(other.text);
    }
}
