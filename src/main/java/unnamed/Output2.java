/*
 * Writes each JSON mark or token straight onto the Writer as it is called and keeps no state of
 * its own, so the caller must call the methods in JSON order: beginObject, a quoted name through
 * write, nameSeparator, the value, entrySeparator between entries, and endObject.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON values as compact text; IndentingJsonWriter overrides the structural marks to indent.
 */
class Output2 {

    protected final Writer out;

    Output2(Writer out) {
        this.out = out;
    }

    // literals and numbers, as they are
    protected void writeString(String text) throws IOException {
        this.out.write(text);
    }

    // a quoted string with quotes, backslashes and control characters escaped
    protected void write(String text) throws IOException {
        this.out.write('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // These two characters are written as themselves with a backslash in front.
            if (c == '"' || c == '\\') {
                this.out.write('\\');
                this.out.write(c);
            } else if (c == '\n') {
                this.out.write("\\n");
            } else if (c == '\r') {
                this.out.write("\\r");
            } else if (c == '\t') {
                this.out.write("\\t");
            } else if (c < 0x20) {
                this.out.write(String.format("\\u%04x", (int) c));
            } else {
                this.out.write(c);
            }
        }
        this.out.write('"');
    }

    protected void beginArray() throws IOException {
        this.out.write('[');
    }

    protected void endArray() throws IOException {
        this.out.write(']');
    }

    protected void valueSeparator() throws IOException {
        this.out.write(',');
    }

    protected void beginObject() throws IOException {
        this.out.write('{');
    }

    protected void endObject() throws IOException {
        this.out.write('}');
    }

    protected void nameSeparator() throws IOException {
        this.out.write(':');
    }

    protected void entrySeparator() throws IOException {
        this.out.write(',');
    }
}
