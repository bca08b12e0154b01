package unnamed;

import java.io.Writer;

/**
 * The default encoding: compact text with no whitespace.
 */
class WriterFactory extends StreamEncoder {

    @Override
    Output2 wrap(Writer writer) {
        return new Output2(writer);
    }
}
