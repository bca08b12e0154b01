/*
 * Joins short values into a shared StringBuilder with a separator between them, always returning
 * true so iteration goes on.
 */
package unnamed;

class TextWriter3 implements ShortPredicate {
    /**
     * Starts true and is cleared on the first call. It is never set back, so an instance serves
     * one join.
     */
    private boolean enabled;
    final StringBuilder builder;
    final ShortHashTable target;

    TextWriter3(final ShortHashTable target, final StringBuilder builder) {
        this.target = target;
        this.builder = builder;
        this.enabled = true;
    }

    @Override
    public boolean test(final short value) {
        // the separator goes before every value except the first
        if (this.enabled) {
            this.enabled = false;
        }
        else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(value);
        return true;
    }
}
