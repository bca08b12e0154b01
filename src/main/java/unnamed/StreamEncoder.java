/*
 * Abstract factory that wraps a Writer into an Output2, with two shared static instances.
 */
package unnamed;

import java.io.Writer;

public abstract class StreamEncoder {
    public static StreamEncoder DEFAULT = new WriterFactory();
    public static StreamEncoder FALLBACK = IndentStyle.spaces(2);

    abstract Output2 wrap(Writer writer);
}
