/*
 * Checks axis-aligned boxes against a frustum relative to a stored camera position. moveTo records
 * the position, and intersects shifts each box by it before asking the frustum.
 */
package unnamed;

/**
 * A frustum selector that tests only an _axis-aligned_ bounding box.
 * 
 */
public class AxisBox implements Selector {

	private Frustum bounds;
	/**
	 * These hold the moveTo position, not a box corner, and stay 0 until moveTo is called.
	 */
	private double minX, minY, minZ;
	private static final String CLASS_ID = "CL_00000976";

	public AxisBox() {
		this(FrustumFactory.create());
	}

	public AxisBox(Frustum bounds) {
		this.bounds = bounds;
	}

	/** The camera position given to moveTo. */
	public double getX() {
		return this.minX;
	}

	public double getY() {
		return this.minY;
	}

	public double getZ() {
		return this.minZ;
	}

	@Override
	public void moveTo(double x, double y, double z) {
		this.minX = x;
		this.minY = y;
		this.minZ = z;
	}

	public boolean intersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		// Camera at x=10 and a box spanning x 12..14 gives a frustum test on 2..4.
		return bounds.isBoxInFrustum(minX - this.minX, minY - this.minY, minZ - this.minZ,
				maxX - this.minX, maxY - this.minY, maxZ - this.minZ);
	}

	@Override
	public boolean matches(BoundingBox aabb) {
		return intersects(aabb.minX, aabb.minY, aabb.minZ, aabb.maxX, aabb.maxY, aabb.maxZ);
	}

}
