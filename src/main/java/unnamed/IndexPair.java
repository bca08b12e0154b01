/*
 * Mutable holder of two constructor-set ints; third stays zero unless assigned directly.
 */
package unnamed;

public class IndexPair {

    public int first = 0;
    public int second = 0;
    public int third = 0;

    public IndexPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

}
