/*
 * Holds a label and two sizes that are fixed when the object is built. The text getters each put a
 * decoded constant string in front of the label.
 */
package unnamed;

public class RangeValue {
	public final String label;
	public final float width;
	public final float height;
	private static final String classCode = "CL_00000203";

	public RangeValue(String s, float f, float h) {
		this.label = s;
		this.width = f;
		this.height = h;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}

	public String getTitle() {
		// The label is joined straight after the prefix with no separator; a null label adds the
		// text "null".
		return StringDecoder.decode("YjhmNmNhMzYzZDNmMTkyM2U1YTYxN2VmMGMwYzFmNTY0ZDM5NmFiNDlkZDVjSOSC") + this.label;
	}

	public String getDescription() {
		return StringDecoder.decode("NjNjZDM3ZjQ3N2M0NzNjNzFhMjllODRmZDNjZmJjMjk5Mzg5SOSC") + this.label;
	}

	public String getDisplayText() {
		return getTitle();
	}
}
