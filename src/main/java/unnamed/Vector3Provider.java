package unnamed;

/**
 * Read-only access to three double coordinates; no setters are declared.
 */
public interface Vector3Provider {
	/**
	 * Retrieves the x component.
	 *
	 * @return The x component.
	 */
	public double getX();

	/**
	 * Retrieves the y component.
	 *
	 * @return The y component.
	 */
	public double getY();

	/**
	 * Retrieves the z component.
	 *
	 * @return The z component.
	 */
	public double getZ();
}
