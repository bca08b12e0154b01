/*
 * Adds a refresh call on top of the RemovableIterator2 contract, which FloatSettable and
 * ShortSettable extend.
 */
package unnamed;

public interface Refreshable2 extends RemovableIterator2 {
	void refresh();
}
