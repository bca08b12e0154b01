/*
 * Holds one character's symbol, two float metrics and an OpenGL texture name, and bind() makes
 * that texture current on the GL_TEXTURE_2D target.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

class TextureQuad {
	public char symbol;
	public float advance;
	public float width;
	private int textureId;

	final FontRenderer fontRenderer;

	public TextureQuad(FontRenderer fontRenderer, final char symbol, final float width, final float advance,
			final int textureID) {
		this.fontRenderer = fontRenderer;
		this.symbol = symbol;
		this.advance = width;
		this.width = advance;
		this.textureId = textureID;
	}

	public void bind() {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
	}
}
