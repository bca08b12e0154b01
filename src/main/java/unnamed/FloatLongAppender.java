/*
 * Writes each float and long pair passed to test into the shared builder, putting decoded text
 * between entries and inside each pair, and returns true for every pair.
 */
package unnamed;

class FloatLongAppender implements TimedTest {
    final FloatLongTable backingList;
    final StringBuilder builder;

    // true until the first entry is written, so no separator precedes it
    private boolean active;

    FloatLongAppender(final FloatLongTable backingList, final StringBuilder builder) {
        this.backingList = backingList;
        this.builder = builder;
        this.active = true;
    }

    @Override
    public boolean test(final float fl, final long l) {
        // The first call only clears the flag, so the separator is written only before the second
        // and later entries.
        if (this.active) {
            this.active = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        // Each entry is the float, then decoded text, then the long.
        this.builder.append(fl).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(l);
        return true;
    }
}
