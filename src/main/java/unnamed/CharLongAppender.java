/*
 * Appends each char and long handed to test onto the shared builder as the char, a decoded text
 * and the value, putting a second decoded text between pairs.
 */
package unnamed;

class CharLongAppender implements CharLongPredicate {

    final BackingLongList list;
    final StringBuilder builder;

    /**
     * Stays true until the first pair is written, so no separator comes before it.
     */
    private boolean first;

    CharLongAppender(BackingLongList items, StringBuilder builder) {
        this.list = items;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean test(char ch, long value) {
        if(this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(ch);
        this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        this.builder.append(value);
        // Always true, so no pair is rejected.
        return true;
    }
}
