/*
 * Callback given one long key with its char value; it answers a boolean.
 */
package unnamed;

interface LongCharProcedure {
    boolean append(long key, char value);
}
