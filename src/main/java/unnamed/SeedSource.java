/*
 * Extends RemovableIterator2 with a getter returning a long seed.
 */
package unnamed;

public interface SeedSource extends RemovableIterator2 {

    long getSeed();
}
