/*
 * Gathers each byte it is given into a shared StringBuilder as decimal text, with a decoded
 * separator string between values.
 */
package unnamed;

class ByteWriter3 implements ByteMatcher
{
    final ByteHashTable out;
    final StringBuilder builder;
    /**
     * Once cleared it stays false, so reusing this instance on a new builder puts a separator
     * before that builder's first value.
     */
    private boolean first;
    
    ByteWriter3(final ByteHashTable out, final StringBuilder builder) {
        this.out = out;
        this.builder = builder;
        this.first = true;
    }
    
    @Override
    public boolean accepts(final byte b) {
        // a separator goes before every value except the first
        if (this.first) {
            this.first = false;
        }
        else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        // StringBuilder.append(byte) widens the byte to int, so a byte of -1 is written as "-1"
        // rather than as a character.
        this.builder.append(b);
        return true;
    }
}
