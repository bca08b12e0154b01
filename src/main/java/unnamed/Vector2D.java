/*
 * Extends the vecmath double tuple with in-place normalization and four distance measures between
 * two vectors.
 */
package unnamed;

import java.io.Serializable;

import javax.vecmath.Point2f;
import javax.vecmath.Tuple2d;
import javax.vecmath.Tuple2f;

/**
 * Represents a 2D vector.
 */
public class Vector2D extends Tuple2d implements Serializable {
	/**
	 * Fixed serialization identifier; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	static final long serialVersionUID = 1133748791492571954L;
	public Vector2D(double x, double y) {
		super(x, y);
	}
	public Vector2D(double[] x) {
		super(x);
	}
	public Vector2D(Vector2D tv1) {
		super(tv1);
	}
	public Vector2D(Point2f tv1) {
		super(tv1);
	}
	public Vector2D(Tuple2d tv1) {
		super(tv1);
	}
	public Vector2D(Tuple2f tv1) {
		super(tv1);
	}
	public Vector2D() {
		super();
	}

	/** Scales this vector to length 1 (a zero vector gives NaN components). */
	public final void normalize() {
		// Euclidean length; for (3, 4) this is 5, giving (0.6, 0.8).
		double len = Math.sqrt(this.x * this.x + this.y * this.y);
		this.x /= len;
		this.y /= len;
	}

	public final double distanceSquared(Vector2D v) {
		double dx = this.x - v.x;
		double dy = this.y - v.y;
		// Skips the square root, so distances compare in the same order; (1, 1) to (4, 5) gives
		// 25.
		return dx * dx + dy * dy;
	}

	public final double distance(Vector2D v) {
		double dx = this.x - v.x;
		double dy = this.y - v.y;

		return Math.sqrt(dx * dx + dy * dy);
	}

	public final double manhattanDistance(Vector2D v){
		// Sums the axis differences: (1, 1) to (4, 5) gives 3 + 4 = 7.
		return Math.abs(x - v.x) + Math.abs(y - v.y);
	}

	public final double chebyshevDistance(Vector2D v){
		// Takes the larger axis difference: (1, 1) to (4, 5) gives 4.
		return Math.max(Math.abs(x - v.x), Math.abs(y - v.y));
	}
}
