/*
 * Builds a text listing of long keys and their values: each accepted pair is written to the shared
 * builder as key, separator, value, with another separator between entries.
 */
package unnamed;

class EntryAppender implements ValueAcceptor {
    private boolean first;
    final StringBuilder builder;
    final Cursor4 cursor;

    EntryAppender(Cursor4 c, StringBuilder builder) {
        this.cursor = c;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean accept(final long l, final Object o) {
        // The first flag drops the leading separator, so one instance serves one listing only.
        if (this.first) {
            this.first = false;
        }
        else {
            this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        }
        this.builder.append(l);
        this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        this.builder.append(o);
        // Every pair is accepted.
        return true;
    }
}
