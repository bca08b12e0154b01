/*
 * Exposes an index, a length, and an advance by an amount that returns a long.
 */
package unnamed;

public interface Counter2 extends Refreshable2 {
    int getIndex();

    long getLength();

    long advance(long amount);
}
