/*
 * A vertex buffer that discards all input: each put overload, putPartial and copyFrom in this
 * class has an empty body, so writes through it store nothing and copying from a listener has no
 * effect.
 */
package unnamed;

public class ParamBlock extends VertexBuffer {
	@SuppressWarnings("unused")
	private static final String CLASS_ID = "CL_00001039";
	
	public ParamBlock() {
		// The superclass receives a decoded name, the values 4 and 1, and null; no code in this
		// class reads them back.
		super(StringDecoder.decode("ZmM0ZTVlMjM4MGQwMWRmMTA0MGQ0NDMwNTZiYzFhODE4OGUzSOSC"), 4, 1, null);
	}

	@Override
	public void put(float x) {
		// do nothing
	}

	@Override
	public void put(float x, float y) {
		// do nothing
	}

	@Override
	public void put(float x, float y, float z) {
		// do nothing
	}

	@Override
	public void put(float x, float y, float z, float w) {
		// do nothing
	}

	@Override
	public void putPartial(float x, float y, float z, float w) {
		// do nothing
	}

	@Override
	public void put(int x, int y, int z, int w) {
		// do nothing
	}

	@Override
	public void put(float[] values) {
		// do nothing
	}

	@Override
	public void put(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
		// do nothing
	}

	@Override
	public void copyFrom(RenderListener listener) {
	}
}
