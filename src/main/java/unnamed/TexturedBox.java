package unnamed;

public class TexturedBox {
	/**
	 * An array of 8 vertices representing the 8 corners of the box.
	 */
	private Vertex[] vertices;

	/**
	 * An array of 6 TexturedQuads representing the 6 sides of the box.
	 */
	private TexturedQuad[] quads;

	/**
	 * The X coordinate of the bounding box's minimum corner.
	 */
	public final float posX;

	/**
	 * The Y coordinate of the bounding box's minimum corner.
	 */
	public final float sizeX;

	/**
	 * The Z coordinate of the bounding box's minimum corner.
	 */
	public final float posY;

	/**
	 * The X coordinate of the bounding box's maximum corner.
	 */
	public final float endX;

	/**
	 * The Y coordinate of the bounding box's maximum corner.
	 */
	public final float sizeY;

	/**
	 * The Z coordinate of the bounding box's maximum corner.
	 */
	public final float endY;

	/**
	 * The user-specified name of this box.
	 */
	public String name;

	private static final String CLASS_ID = "CL_00000872";

	public TexturedBox(ModelPart part,
			int texU, int texV, float x, float sizeX,
			float y, int dx, int dy, int dz, float delta) {
		this(part, texU, texV, x, sizeX, y, dx, dy, dz, delta, part.mirror);
	}

	public TexturedBox(ModelPart part, int texU, int texV,
			float x, float sizeX, float y, int dx, int dy, int dz,
			float delta, boolean mirror) {
		this.posX = x;
		this.sizeX = sizeX;
		this.posY = y;
		// The stored bounds leave out delta, while the vertices below are padded by delta on every
		// side. For x=-4, dx=8 and delta=0.5, endX is 4 but the vertices span -4.5 to 4.5.
		this.endX = x + dx;
		this.sizeY = sizeX + dy;
		this.endY = y + dz;
		this.vertices = new Vertex[8];
		this.quads = new TexturedQuad[6];
		float maxX = x + dx;
		float maxY = sizeX + dy;
		float maxZ = y + dz;
		float minX = x - delta;
		float minY = sizeX - delta;
		float minZ = y - delta;
		float maxXPad = maxX + delta;
		float maxYPad = maxY + delta;
		float maxZPad = maxZ + delta;

		// Swapping the X extremes mirrors the box. A reflection reverses the vertex order seen
		// from outside, so every quad is flipped at the end.
		if(mirror) {
			float tmp = maxXPad;
			maxXPad = minX;
			minX = tmp;
		}

		Vertex vertex6 = new Vertex(minX, minY, minZ, 0.0F, 0.0F);
		Vertex vertex7 = new Vertex(maxXPad, minY, minZ, 0.0F, 8.0F);
		Vertex vertex0 = new Vertex(maxXPad, maxYPad, minZ, 8.0F, 8.0F);
		Vertex vertex1 = new Vertex(minX, maxYPad, minZ, 8.0F, 0.0F);
		Vertex vertex2 = new Vertex(minX, minY, maxZPad, 0.0F, 0.0F);
		Vertex vertex3 = new Vertex(maxXPad, minY, maxZPad, 0.0F, 8.0F);
		Vertex vertex4 = new Vertex(maxXPad, maxYPad, maxZPad, 8.0F, 8.0F);
		Vertex vertex5 = new Vertex(minX, maxYPad, maxZPad, 8.0F, 0.0F);
		vertices[0] = vertex6;
		vertices[1] = vertex7;
		vertices[2] = vertex0;
		vertices[3] = vertex1;
		vertices[4] = vertex2;
		vertices[5] = vertex3;
		vertices[6] = vertex4;
		vertices[7] = vertex5;
		// Each quad takes a rectangle of a texture net starting at (texU, texV). For dx=8, dy=12,
		// dz=4 at (0,0), the sides sit in the row V 4..16, with U spans of 0..4, 4..12, 12..16 and
		// 16..24.
		quads[0] = new TexturedQuad(new Vertex[] {
				vertex3, vertex7, vertex0, vertex4
		}, texU + dz + dx, texV + dz, texU + dz + dx + dz, texV + dz + dy, part.textureWidth, part.textureHeight);
		quads[1] = new TexturedQuad(new Vertex[] {
				vertex6, vertex2, vertex5, vertex1
		}, texU, texV + dz, texU + dz, texV + dz + dy, part.textureWidth, part.textureHeight);
		quads[2] = new TexturedQuad(new Vertex[] {
				vertex3, vertex2, vertex6, vertex7
		}, texU + dz, texV, texU + dz + dx, texV + dz, part.textureWidth, part.textureHeight);
		// This quad's V range runs from texV+dz back to texV, the reverse of quad 2.
		quads[3] = new TexturedQuad(new Vertex[] {
				vertex0, vertex1, vertex5, vertex4
		}, texU + dz + dx, texV + dz, texU + dz + dx + dx, texV, part.textureWidth, part.textureHeight);
		quads[4] = new TexturedQuad(new Vertex[] {
				vertex7, vertex6, vertex1, vertex0
		}, texU + dz, texV + dz, texU + dz + dx, texV + dz + dy, part.textureWidth, part.textureHeight);
		quads[5] = new TexturedQuad(new Vertex[] {
				vertex2, vertex3, vertex4, vertex5
		}, texU + dz + dx + dz, texV + dz, texU + dz + dx + dz + dx, texV + dz + dy, part.textureWidth, part.textureHeight);

		if(mirror) {
			for(int q = 0; q < quads.length; q++) {
				quads[q].flipFace();
			}
		}
	}

	public void draw(VertexBufferWriter writer, float scale) {
		for(int i = 0; i < quads.length; i++) {
			quads[i].draw(writer, scale);
		}
	}

	/**
	 * This returns the box so the call can be chained.
	 */
	public TexturedBox setName(String name) {
		this.name = name;
		return this;
	}
}
