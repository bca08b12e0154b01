/*
 * Declares one advance call taking a delta and tick, returning a boolean.
 */
package unnamed;

public interface Ticker {

    boolean advance(double delta, long tick);
}
