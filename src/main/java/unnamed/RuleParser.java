/*
 * A recursive-descent reader walks one text with a single index and dispatches on the first
 * character of each value: a quote, a bracket, a brace, or a bare word checked against the
 * literals and a number pattern. Around each value, array element and object member it calls
 * paired handler hooks, passing along the container the handler created, so the handler can build
 * nested results. Line and column are tracked while whitespace is skipped, so every error names
 * its place. A parser instance holds one text's cursor state, and parse makes a fresh one for each
 * call.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Parses JSON text, telling a GenericHandler each value's start and end; parse builds the values
 * with a ValueAdapter. Also holds the three literals. A literal is read as the bare word its
 * constant writes.
 */
public class RuleParser {

    public static final BaseRule NULL = new StringMatchRule(StringDecoder.decode("MDc4ZTBlMTZhNjlkMWQzN2NlMDU4MGRhOTFlMTcwMzUwYTEwYzNiYjU1SOSC"));
    public static final BaseRule TRUE = new StringMatchRule(StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC"));
    public static final BaseRule FALSE = new StringMatchRule(StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC"));
    /**
     * Strict JSON numbers: no leading zeros except a lone 0, and a fraction needs digits, so "01"
     * or "1." fall through to Expected value.
     */
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");

    private final GenericHandler handler;
    private String text;
    private int index;
    /**
     * Lines count from 1, and lineStart is the offset where the current line begins, which gives
     * the column.
     */
    private int line = 1;
    private int lineStart;

    RuleParser(GenericHandler handler) {
        this.handler = handler;
        // The handler keeps a reference back to this parser.
        handler.store = this;
    }

    public static BaseRule parse(String text) {
        ValueAdapter adapter = new ValueAdapter();
        new RuleParser(adapter).read(text);
        return adapter.getLogger();
    }

    void read(String text) {
        this.text = text;
        skipWhitespace();
        readValue();
        skipWhitespace();
        // Only whitespace may follow the first value, so "1 2" fails here.
        if (this.index < text.length()) {
            throw error("Unexpected character");
        }
    }

    // where the parser stands: offset, line and column
    VersionTriple fetch() {
        // For example, index 12 with lineStart 10 gives column 3.
        return new VersionTriple(this.index, this.line, this.index - this.lineStart + 1);
    }

    private void readValue() {
        char c = peek();
        if (c == '"') {
            this.handler.onTick();
            this.handler.onMessage(readString());
        } else if (c == '[') {
            readArray();
        } else if (c == '{') {
            readObject();
        } else {
            int start = this.index;
            // A bare word ends at any structural mark, quote or whitespace; in "[true,1]" the
            // first word stops at the comma.
            while (this.index < this.text.length() && ",:[]{}\" \t\r\n".indexOf(this.text.charAt(this.index)) < 0) {
                this.index++;
            }
            String word = this.text.substring(start, this.index);
            if (word.equals(NULL.toString())) {
                this.handler.onStart();
                this.handler.onStop();
            } else if (word.equals(TRUE.toString()) || word.equals(FALSE.toString())) {
                this.handler.onReset();
                this.handler.onToggle(word.equals(TRUE.toString()));
            } else if (NUMBER.matcher(word).matches()) {
                this.handler.onClose();
                this.handler.onLabel(word);
            } else {
                // Rewinding makes the error point at the start of the word.
                this.index = start;
                throw error("Expected value");
            }
        }
    }

    private void readArray() {
        Object array = this.handler.lookup();
        this.index++;
        skipWhitespace();
        // For an empty array the handler gets only lookup and handle, with no per-element hooks.
        if (peek() == ']') {
            this.index++;
        } else {
            do {
                skipWhitespace();
                this.handler.process(array);
                readValue();
                this.handler.visit(array);
                skipWhitespace();
            } while (readSeparator(']'));
        }
        this.handler.handle(array);
    }

    private void readObject() {
        Object object = this.handler.result();
        this.index++;
        skipWhitespace();
        if (peek() == '}') {
            this.index++;
        } else {
            do {
                skipWhitespace();
                this.handler.remove(object);
                if (peek() != '"') {
                    throw error("Expected name");
                }
                String name = readString();
                this.handler.apply(object, name);
                skipWhitespace();
                if (peek() != ':') {
                    throw error("Expected ':'");
                }
                this.index++;
                skipWhitespace();
                // attach and bind run before and after the member's value, and each is given the
                // object and the member name.
                this.handler.attach(object, name);
                readValue();
                this.handler.bind(object, name);
                skipWhitespace();
            } while (readSeparator('}'));
        }
        this.handler.put(object);
    }

    // true after a comma, false after the closing mark
    private boolean readSeparator(char close) {
        char c = peek();
        // For example, "[1 2]" fails here with Expected ',' or ']', because 2 is neither mark.
        if (c != ',' && c != close) {
            throw error("Expected ',' or '" + close + "'");
        }
        this.index++;
        return c == ',';
    }

    private String readString() {
        StringBuilder builder = new StringBuilder();
        this.index++;
        // next throws at the end of the input, so an unclosed string fails instead of looping.
        for (char c = next(); c != '"'; c = next()) {
            if (c == '\\') {
                c = next();
                if (c == 'u') {
                    if (this.index + 4 > this.text.length()) {
                        throw error("Unexpected end of input");
                    }
                    c = (char) Integer.parseInt(this.text.substring(this.index, this.index + 4), 16);
                    this.index += 4;
                } else if ("\"\\/bfnrt".indexOf(c) < 0) {
                    throw error("Invalid escape sequence");
                } else {
                    // Each escape letter maps to the char at the same position in the second
                    // string; n, at position 5, becomes a newline.
                    c = "\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(c));
                }
            } else if (c < 0x20) {
                throw error("Expected valid string character");
            }
            builder.append(c);
        }
        return builder.toString();
    }

    private char next() {
        char c = peek();
        this.index++;
        return c;
    }

    private char peek() {
        if (this.index >= this.text.length()) {
            throw error("Unexpected end of input");
        }
        return this.text.charAt(this.index);
    }

    private void skipWhitespace() {
        while (this.index < this.text.length() && " \t\r\n".indexOf(this.text.charAt(this.index)) >= 0) {
            // Only \n starts a new line; a lone \r is skipped as whitespace but leaves the line
            // count unchanged.
            if (this.text.charAt(this.index) == '\n') {
                this.line++;
                this.lineStart = this.index + 1;
            }
            this.index++;
        }
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at " + fetch());
    }
}
