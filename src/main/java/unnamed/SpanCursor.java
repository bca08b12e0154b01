/*
 * Holds a source class, a start value also stored as weight, and a position counted against a
 * length limit.
 */
package unnamed;

public class SpanCursor
{
    private static final String classId = "CL_00000521";
    public Class source;
    public final int start;
    /** The pick weight: start, under the name the village piece generator reads. */
    public final int weight;
    public int position;
    public int length;

    public SpanCursor(final Class source, final int n, final int n2) {
        this.source = source;
        this.start = n;
        this.weight = n;
        this.length = n2;
    }

    /**
     * A length of zero means no limit, so this stays true. Otherwise it holds while position is
     * below length. The caller advances position.
     */
    public boolean hasRemaining(final int n) {
        return this.length == 0 || this.position < this.length;
    }

    public boolean hasRemaining() {
        return this.length == 0 || this.position < this.length;
    }
}
