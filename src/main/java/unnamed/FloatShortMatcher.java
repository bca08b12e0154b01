/*
 * A test on one float-to-short entry, given its key and value.
 */
package unnamed;

interface FloatShortMatcher {
    boolean matches(float key, short value);
}
