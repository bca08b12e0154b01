/*
 * Appends each tested short to the shared builder, putting a decoded separator before all values
 * but the first.
 */
package unnamed;

class StringBuilderAppender2 implements ShortPredicate {
   /**
    * True only until the first test call, so each instance serves one joined sequence.
    */
   private boolean logger;

    final StringBuilder builder;

    final ShortHashTable target;

    StringBuilderAppender2(final ShortHashTable target, final StringBuilder builder) {
        this.target = target;
        this.builder = builder;
        this.logger = true;
    }

    @Override
    public boolean test(short value) {

        // the separator goes before every value except the first
        if (logger) {
            logger = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        builder.append(value);

        // Never rejects a value.
        return true;
    }
}
