/*
 * Visitor that appends each object and long pair to a shared builder, with a decoded separator
 * placed only between pairs.
 */
package unnamed;

class PairAppender2 implements ValueVisitor
{
    private boolean first;
    final StringBuilder builder;
    final BackingCollection5 backing;

    PairAppender2(final BackingCollection5 backing, final StringBuilder builder) {
        this.backing = backing;
        this.builder = builder;
        this.first = true;
    }

    @Override
    public boolean appendPair(final Object o, final long n) {
        // Only the first call skips the separator, so no separator leads or trails.
        if (this.first) {
            this.first = false;
        }
        else {
            this.builder.append(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
        }
        this.builder.append(o).append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC")).append(n);
        // Every pair is accepted.
        return true;
    }
}
