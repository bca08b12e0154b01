/*
 * Named weighted entry that sorts heaviest first, with ties broken by name.
 */
package unnamed;

public final class Score implements Comparable {
    public double weight;
    public double offset;
    public String name;
    private static final String registryId = "CL_00001498";

    public Score(String s, double d, double d1) {
        name = s;
        weight = d;
        offset = d1;
    }

    // Orders by descending weight, then by name in reverse order.
    public int compareValues(Score c) {
        // For example, with this weight 2.0 and c's 1.0 this returns -1, so this sorts before c.
        return c.weight < weight ? -1 : (c.weight > weight ? 1 : c.name.compareTo(name));
    }

    public int computeHash() {
        // The masked name bits and 0x444444 share no set bits, so the sum never carries and stays
        // between 0x444444 and 0xeeeeee.
        return 0x444444 + (name.hashCode() & 0xaaaaaa);
    }

    @Override
    public int compareTo(Object obj) {
        return compareValues((Score)obj);
    }
}
