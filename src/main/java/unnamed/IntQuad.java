/*
 * Holds four mutable int values (source id, target id, offset, length) and hands them to
 * QuadPacker to produce one packed int. Every setter and setAll notifies the shared PackState
 * through markAsUnpacked after writing, so any earlier packed result is flagged as out of date.
 */
package unnamed;

public class IntQuad {
    /**
     * Only assigns the fields; unlike setAll, it does not call PackState.markAsUnpacked.
     */
    public IntQuad(final int sourceId,
            final int targetId,
            final int offset,
            final int length) {
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.offset = offset;
        this.length = length;
    }

    public int getSourceId() { return sourceId; }
    public int getTargetId() { return targetId; }
    public int getOffset() { return offset; }
    public int getLength() { return length; }

    public void setSourceId(final int sourceId) {
        this.sourceId = sourceId;
        PackState.markAsUnpacked();
    }

    public void setTargetId(final int targetId) {
        this.targetId = targetId;
        PackState.markAsUnpacked();
    }

    public void setOffset(final int offset) {
        this.offset = offset;
        PackState.markAsUnpacked();
    }

    public void setLength(final int length) {
        this.length = length;
        PackState.markAsUnpacked();
    }

    // Combines the four values into a single int.
    public int pack() {
        // The result depends only on the current field values, passed in this fixed argument
        // order.
        return QuadPacker.pack(sourceId,
                targetId,
                offset,
                length);
    }

    public void setAll(final int sourceId,
            final int targetId,
            final int offset,
            final int length) {
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.offset = offset;
        this.length = length;
        // Called once, after all four fields are written, rather than once per field.
        PackState.markAsUnpacked();
    }

    /**
     * These fields are public, and assigning them directly does not call PackState.markAsUnpacked.
     */
    public int sourceId;
    public int targetId;
    public int offset;
    public int length;
}
