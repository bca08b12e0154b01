/*
 * A Trove double collection that adds center, spread, width and a range test.
 */
package unnamed;

import gnu.trove.TDoubleCollection;

public interface DoubleValueRange extends TDoubleCollection {

	double getCenter();

	boolean isInRange(double value);

	double getSpread();

	double getWidth();

}
