/*
 * Callback that appends each index it receives to a shared StringBuilder as a separated list.
 */
package unnamed;

class StringAccumulator implements IndexTest {

    private boolean open;
    final StringBuilder builder;
    final IndexedTable context;

    StringAccumulator(final IndexedTable context, final StringBuilder builder) {
        this.context = context;
        this.builder = builder;
        // Open means nothing has been appended yet, so the first index gets no separator; once
        // cleared it stays false for this instance.
        open = true;
    }

    // Appends the index, putting a separator before every index but the first.
    @Override
    public boolean test(int index) {
        if (open) {
            open = false;
        } else {
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        builder.append(index);
        return true;
    }


}
