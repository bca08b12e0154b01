/*
 * Writes each short value it is given to the shared builder, with a decoded separator between
 * values. It returns true for every value.
 */
package unnamed;

class StringBuilderAppender implements ShortPredicate {
    private boolean first;
    final StringBuilder builder;
    final ShortHashTable owner;

    StringBuilderAppender(ShortHashTable owner, StringBuilder builder) {
        this.owner = owner;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean test(short value) {
        // first starts as true, so only the first value skips the separator. Three values give
        // value, separator, value, separator, value.
        if (this.first) {
            this.first = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(value);
        return true;
    }
}
