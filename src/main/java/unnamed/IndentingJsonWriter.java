/*
 * Writes JSON punctuation to the inherited writer, in pretty or compact form. With an indent, each
 * opener, comma and closer breaks the line and is prefixed by one indent copy per open level; with
 * a null indent, everything stays on one line and commas get a trailing space. Begin and end calls
 * must balance, since depth drives indentation.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

class IndentingJsonWriter extends Output2 {

    private final char[] indent;

    private int depth;

    IndentingJsonWriter(Writer out, char[] indent) {
        super(out);
        this.indent = indent;
    }

    @Override
    protected void beginArray() throws IOException {
        // Raised before the line break so contents sit one level deeper: at depth 0 with a
        // two-space indent this writes '[', a newline, then two spaces.
        this.depth++;
        this.out.write('[');
        this.newlineIfIndented();
    }

    @Override
    protected void endArray() throws IOException {
        // Lowered first so the closer lines up with its opener.
        this.depth--;
        this.newlineIfIndented();
        this.out.write(']');
    }

    @Override
    protected void valueSeparator() throws IOException {
        this.out.write(',');
        if (!this.newlineIfIndented()) {
            this.out.write(' ');
        }
    }

    @Override
    protected void beginObject() throws IOException {
        this.depth++;
        this.out.write('{');
        this.newlineIfIndented();
    }

    @Override
    protected void endObject() throws IOException {
        this.depth--;
        this.newlineIfIndented();
        this.out.write('}');
    }

    @Override
    protected void nameSeparator() throws IOException {
        this.out.write(':');
        this.out.write(' ');
    }

    @Override
    protected void entrySeparator() throws IOException {
        this.out.write(',');
        if (!this.newlineIfIndented()) {
            this.out.write(' ');
        }
    }

    private boolean newlineIfIndented() throws IOException {
        if (this.indent == null) {
            return false;
        }

        this.out.write('\n');
        for (int i = 0; i < this.depth; i++) {
            this.out.write(this.indent);
        }

        return true;
    }
}
