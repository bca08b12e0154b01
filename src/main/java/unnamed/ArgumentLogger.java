/*
 * Writes each pair as left, a decoded delimiter, then right into the shared builder, with a
 * decoded separator before every pair except the first; every pair is accepted.
 */
package unnamed;

class ArgumentLogger implements PairMatcher {
    ArgumentLogger(Context3 context3, StringBuilder builder) {
        this.builder = builder;
        this.context = context3;
        this.logger = true;
    }

    @Override
    public boolean matches(Object left, Object right) {

        // no separator before the first pair
        if (this.logger) {
            this.logger = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(left);
        this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        this.builder.append(right);
        return true;
    }

    final StringBuilder builder;

    final Context3 context;

    /**
     * True until the first pair is written, so only later pairs get a separator.
     */
    private boolean logger;
}
