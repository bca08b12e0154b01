/*
 * Writes each index and long value it is given into the shared StringBuilder as a pair, inserting
 * a separator between consecutive pairs.
 */
package unnamed;

class PairWriter implements IndexedLongCheck {
    final StringBuilder builder;
    final IntLongTable owner;
    private boolean open;

    PairWriter(final IntLongTable owner, final StringBuilder builder) {
        this.owner = owner;
        this.builder = builder;
        this.open = true;
    }

    @Override
    public boolean matches(final int index, final long value) {
        // No separator before the first entry
        if (this.open) this.open = false;
        else this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        this.builder.append(index).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(value);
        // Returns true for every pair, whatever its index or value.
        return true;
    }
}
