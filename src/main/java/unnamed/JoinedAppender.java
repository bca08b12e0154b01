/*
 * Collects index/value pairs into the shared StringBuilder, writing each pair as idx, a decoded
 * string, then y, and putting a second decoded string between pairs. The open flag is cleared on
 * the first update, so only that first pair lacks the separator.
 */
package unnamed;

class JoinedAppender implements TickListener {
    final StringBuilder builder;
    final BackingTable table;
    private boolean open;

    JoinedAppender(BackingTable table, StringBuilder builder) {
        this.table = table;
        this.builder = builder;
        this.open = true;
    }

    @Override
    public boolean update(long idx, float y) {
        // no separator before the first entry
        if (open) {
            open = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        builder.append(idx);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(y);
        // Always returns true, whatever is appended.
        return true;
    }

}
