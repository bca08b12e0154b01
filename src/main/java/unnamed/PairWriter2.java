/*
 * Appends each long and double pair it is given to the shared StringBuilder, with one decoded
 * string between pairs and another between the long and the double of each pair.
 */
package unnamed;

class PairWriter2 implements Acceptor3 {
    private boolean needsSeparator;
    final StringBuilder builder;
    final LongArray longs;

    PairWriter2(LongArray longArray, StringBuilder stringBuilder) {
        this.longs = longArray;
        this.builder = stringBuilder;
        this.needsSeparator = true;
    }

    @Override
    public boolean accepts(long l, double d) {
        // The flag starts true, so only the first pair is written without the leading decoded
        // string, and every later pair is preceded by it.
        if (this.needsSeparator) {
            this.needsSeparator = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(l);
        this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        this.builder.append(d);
        // Returns true for every pair.
        return true;
    }
}
