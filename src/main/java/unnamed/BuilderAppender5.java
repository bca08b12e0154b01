/*
 * Writes each appended object and its int into a caller-supplied StringBuilder, putting a decoded
 * separator before every entry except the first.
 */
package unnamed;

class BuilderAppender5 implements Appender2 {

    private boolean first;

    final StringBuilder builder;

    final BackingCollection3 backing;

    BuilderAppender5(BackingCollection3 backing, final StringBuilder builder) {
        this.backing = backing;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean append2(Object o, final int i) {
        // The first call only clears the flag, so no separator comes before the opening entry;
        // every call returns true.
        if (this.first) {
            this.first = false;
        }
        else {
            this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        }
        this.builder.append(o).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(i);
        return true;
    }
}
