package unnamed;

import com.google.common.collect.ComparisonChain;

class SortableEntry extends IntHolder implements Comparable {
    protected final ByteDoubleMapQuery key;
    private static final String CLASS_TAG = "CL_00002382";

    public SortableEntry(ByteDoubleMapQuery f, int c) {
        super(c);
        this.key = f;
    }

    // Higher value first, then smaller total size
    public int compareWith(SortableEntry that) {
        return ComparisonChain.start()
                       .compare(that.value, this.value)
                       .compare(this.totalSize(), that.totalSize())
              .result();
    }

    /**
     * Sums the general quad count and the filter size for every Direction; for example, 3 general quads and
     * filter sizes adding up to 4 give 7.
     */
    protected int totalSize() {
        int size = this.key.getItems().size();

        for (Direction direction : Direction.values())
            size += this.key.filter(direction).size();

        return size;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("MzUyYjc4YTU0YzFmYjM3ZjY3MmIxYjc1ZDJjN2ViZWUyM2JiOGIzSOSC") +
               this.value +
               StringDecoder.decode("MWYyYTY2YjUyZDM1NTM5ZjE5YzNlNGFkMzE5OGI3OWQwZDM5MDA4SOSC") +
               this.key + '}';
    }

    @Override
    public int compareTo(Object object) {
        // An argument that is not a SortableEntry throws ClassCastException.
        return this.compareWith((SortableEntry)object);
    }
}
