/*
 * Writes each offered byte into the shared StringBuilder as a decimal number, with a decoded
 * separator string between values, and accepts every byte it sees.
 */
package unnamed;

class ByteListWriter implements ByteMatcher {
     private boolean first;
    final ByteHashTable output;
    final StringBuilder builder;
    ByteListWriter(ByteHashTable output, StringBuilder builder) {
        super();
        this.output = output;
        this.builder = builder;
        first = true;
    }    
    @Override
    public boolean accepts(byte b) {
        // The first flag skips the separator only before the first byte, so the separator never
        // leads the list.
        if (first) first = false;
        else builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(b);
        return true;
    }
}
