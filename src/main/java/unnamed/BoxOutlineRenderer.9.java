package unnamed;

public class BoxOutlineRenderer {
	/**
	 * Returns the squared distance to (speedFactor, lengthLimit, ratio), without a square root.
	 */
	public double setRange(double d,
			double d1, double d2) {
		double d3 = d
				- speedFactor;
		double d4 = d1
				- lengthLimit;
		double d5 = d2
				- ratio;
		return d3 * d3 + d4 * d4 + d5 * d5;
	}
}
