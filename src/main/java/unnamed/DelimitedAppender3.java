/*
 * Writes each char and short pair given to add into the shared StringBuilder, putting a decoded
 * string between the char and the short.
 */
package unnamed;

class DelimitedAppender3 implements Appender {
    private boolean first;
    final StringBuilder builder;
    final CharShortTable list;

    DelimitedAppender3(CharShortTable self, StringBuilder sb) {
        list = self;
        builder = sb;
        first = true;
    }

    @Override
    public boolean add(char delimiter, short s) {
        // The decoded separator goes only between pairs, so the first pair gets none; add always
        // returns true.
        if(first)
            first = false;
        else builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(delimiter);
        builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        builder.append(s);
        return true;
    }
}
