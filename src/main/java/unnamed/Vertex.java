/*
 * Holds a 3D position with a pair of texture coordinates; withTexCoords builds a copy that keeps
 * the same position object and replaces only the coordinates.
 */
package unnamed;

public class Vertex {
	public Vec32 position;
	public float texU;
	public float texV;

	private static final String __OBFID = "CL_00000862";

	public Vertex(float x, float y, float z, float u, float v) {
		// Wraps the three coordinates in a new Vec32, so each vertex made this way has its own
		// position.
		this(new Vec32(x, y, z), u, v);
	}

	public Vertex withTexCoords(float u, float v) {
		return new Vertex(this, u, v);
	}

	// Copies the position of another vertex with new texture coordinates.
	public Vertex(Vertex other, float u, float v) {
		// Only the reference is assigned, so both vertices share one Vec32.
		this.position = other.position;
		this.texU = u;
		this.texV = v;
	}

	public Vertex(Vec32 location_, float u, float v) {
		this.position = location_;
		this.texU = u;
		this.texV = v;
	}
}
