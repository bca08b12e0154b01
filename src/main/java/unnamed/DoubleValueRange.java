package unnamed;

import gnu.trove.Class2868;

/**
 * Only declares accessors; how center, spread and width relate is left to implementers.
 */
public interface DoubleValueRange extends Class2868 {

	double getCenter();

	boolean isInRange(double value);

	double getSpread();

	double getWidth();

}
