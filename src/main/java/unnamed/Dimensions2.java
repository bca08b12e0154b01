/*
 * Immutable pair of a width and an offset, both set once at construction.
 */
package unnamed;

public class Dimensions2 {

	public final int width;
	public final int offset;

	private static final String CLASS_ID = "CL_00000875";

	public Dimensions2(int width, int offset) {
		this.width = width;
		this.offset = offset;
	}

}
