/*
 * Appends each tested short to the shared StringBuilder and returns true. The accepting flag is
 * cleared on the first call, so the decoded separator goes before every value except the first.
 */
package unnamed;

class ShortStringAppender implements ShortPredicate {
    final ShortHashTable sink;
    final StringBuilder builder;
    private boolean accepting; // initialized to true

    ShortStringAppender(ShortHashTable s, StringBuilder b) {
        sink = s;
        builder = b;
        accepting = true;
    }

    @Override 
    public boolean test(short value) {
        if (accepting) accepting = false;
        else builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder. append(value);
        return true;
    }
}
