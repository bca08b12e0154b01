/*
 * Formats each pair passed to supports into the shared builder, placing a decoded separator
 * between entries and a second decoded string between the two values.
 */
package unnamed;

class EntryAppender2 implements PackSupport {
    final EntryList5 list;
    final StringBuilder builder;
    /**
     * True until the first call to supports, so the separator is never written before the first
     * entry.
     */
    private boolean first;

    EntryAppender2(
            EntryList5 c,
            StringBuilder stringBuilder) {

        this.list = c;
        this.builder = stringBuilder;
        this.first = true;
    }

    @Override
    public boolean supports(short i, int c) {
        // separator before every entry but the first
        if(this.first) {
            this.first = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(i);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(c);
        // Always returns true, whatever the input.
        return true;
    }

}
