/*
 * Holds a texture capability and an index starting at zero; the constructor ignores its map
 * argument.
 */
package unnamed;

class TextureHolder {

	// 3553 is GL_TEXTURE_2D
	public GLCapability texture = new GLCapability(3553);
	public int index = 0;
	private static final String CLASS_ID = "CL_00002539";

	private TextureHolder() {
	}

	TextureHolder(EnumOrdinalMap11 map) {
		this();
	}

}
