package unnamed;

/**
 * Writes each tested int into a shared StringBuilder with a separator between values, and always
 * returns true.
 */
class TokenWriter implements IndexTest {
    private boolean active;
    final StringBuilder builder;
    final IndexedTable output;

    TokenWriter(IndexedTable output, StringBuilder builder) {
        this.output = output;
        this.builder = builder;
        this.active = true;
    }

    @Override
    public boolean test(int value) {
        // separator goes before every value but the first
        if (this.active) {
            // Once cleared, active never resets, so a new writer is needed for another list.
            this.active = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(value);
        return true;
    }
}
