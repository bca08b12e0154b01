/*
 * Holds one sort option: a key, a display label, a description and a direction flag. Equality,
 * hashing and natural ordering use only the sort key, so options sharing a key collide in sets and
 * maps even if their labels or directions differ.
 */
package unnamed;

public class LabeledSortKey implements Comparable<LabeledSortKey> {

    private final String sortKey;
    private final String label;
    private final String description;
    private final boolean ascending;

    public LabeledSortKey(final String sortKey,
            final String label, final String description, final boolean ascending) {
        this.sortKey = sortKey;
        this.label = label;
        this.description = description;
        this.ascending = ascending;
    }

    public String getSortKey() {
        return sortKey;
    }

    public boolean isAscending() {
        return ascending;
    }

    @Override
    public String toString() {
        // The format pattern is stored encoded and decoded at runtime
        return String.format(StringDecoder.decode("ZDRkMWY5YjEzYWRkYjVhNWZlOTMyNDUwZDVkNjQzYmRhSOSC"),
                description, label);
    }

    @Override
    public boolean equals(final Object o) {
        // Label, description and direction are ignored here, which keeps equals consistent with
        // hashCode and compareTo.
        return this == o ? true
                : !(o instanceof LabeledSortKey) ? false
                        : sortKey.equals(((LabeledSortKey) o).sortKey);
    }

    @Override
    public int hashCode() {
        return sortKey.hashCode();
    }

    public int compareByKey(final LabeledSortKey c) {
        // Lexicographic String comparison that ignores the ascending flag, so "date" sorts before
        // "name" and yields a negative result.
        return sortKey.compareTo(c.sortKey);
    }

    @Override
    public int compareTo(final LabeledSortKey o) {
        return compareByKey(o);
    }

    private static final String blueFactor = "CL_00001095";
}
