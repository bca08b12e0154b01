package unnamed;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A JSON value: a literal (StringMatchRule), number (Token2), string (StringToken), array (Entry)
 * or object (Config). Asking a value for a kind it is not throws UnsupportedOperationException.
 */
public abstract class BaseRule {

    abstract void write(Output2 output) throws IOException;

    // the null literal
    public boolean hasFirstMatch() {
        return false;
    }

    // the true literal
    public boolean isSecondMatch() {
        return false;
    }

    // the false literal
    public boolean isThirdMatch() {
        return false;
    }

    // either boolean literal
    public boolean matchesSecondOrThird() {
        return false;
    }

    // a string value
    public boolean isRaw() {
        return false;
    }

    // the boolean value
    public boolean isAccepted() {
        throw new UnsupportedOperationException("Not a boolean: " + this);
    }

    // the string value
    public String getText() {
        throw new UnsupportedOperationException("Not a string: " + this);
    }

    public long asLong() {
        throw new UnsupportedOperationException("Not a number: " + this);
    }

    public Config getConfig() {
        throw new UnsupportedOperationException("Not an object: " + this);
    }

    public Entry getEntries() {
        throw new UnsupportedOperationException("Not an array: " + this);
    }

    public String toString(StreamEncoder encoder) {
        StringWriter writer = new StringWriter();
        try {
            write(encoder.wrap(writer));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return writer.toString();
    }

    @Override
    public String toString() {
        return toString(StreamEncoder.DEFAULT);
    }
}
