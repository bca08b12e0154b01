/*
 * Callback given a long key with a long value; it answers a boolean.
 */
package unnamed;

interface LongElement {
    boolean appendRange(long key, long value);
}
