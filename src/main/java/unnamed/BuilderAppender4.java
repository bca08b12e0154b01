/*
 * Writes each (long, char) pair it receives into a shared StringBuilder as the long, a decoded
 * text, then the char, with a decoded separator before every pair except the first.
 */
package unnamed;

class BuilderAppender4 implements LongCharProcedure {

    private boolean pending;
    final StringBuilder builder;

    final CharList2 list;

    BuilderAppender4(CharList2 list, StringBuilder builder) {
        this.list = list;
        this.builder = builder;
        pending = true;
    }

    @Override
    public boolean append(long l, char c) {
        // The first call only clears the flag, so no separator appears before the first pair.
        if(pending) { pending = false; }
        else builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(l);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(c);
        return true;
    }
}
