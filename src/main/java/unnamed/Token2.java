package unnamed;

import java.io.IOException;

/**
 * A JSON number, kept as the text it was read or written as.
 */
class Token2 extends BaseRule {

    private final String text;

    Token2(String text) {
        this.text = text;
    }

    @Override
    void write(Output2 output) throws IOException {
        output.writeString(this.text);
    }

    @Override
    public long asLong() {
        return Long.parseLong(this.text, 10);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass() && this.text.equals(((Token2) obj).text);
    }
}
