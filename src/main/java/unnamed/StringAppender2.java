/*
 * Appends each byte index and double value it is handed to a shared StringBuilder, building a text
 * listing of the entries with a separator between consecutive entries.
 */
package unnamed;

class StringAppender2 implements Acceptor2 {
    final ByteDoubleTable items;
    final StringBuilder sb;
    private boolean firstItemAdded;

    StringAppender2(ByteDoubleTable items, StringBuilder sb) {
        this.items = items;
        this.sb = sb;
        // Starts true so the first accepts call writes no leading separator.
        firstItemAdded = true;
    }

    @Override
    public boolean accepts(byte index, double value) {
        // separator before every entry except the first
        if (firstItemAdded)
            firstItemAdded = false;
        else
            sb.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        sb.append(index);
        // The decoded text goes between each index and its value.
        sb.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        sb.append(value);
        return true;
    }
}
