package unnamed;

//file: unnamed/CharValidator.java
public class CharValidator
    extends GuiDrawUtils
{
	
	/**
	 * Sets the height, clamps it to the length of the text and passes it on.
	 */
	public void truncateTo(int height) {
		this.height = height;
		final int length = text.length();
		// With a five-character text, 12 becomes 5 and -3 becomes 0.
		this.height = MathUtils.clamp(this.height, 0, length);
		// Only the clamped value is passed on, never the raw argument.
		splitSegment(this.height);
	}
	
	
	/**
	 * Moves the height back to zero.
	 */
	public void reset() {
		truncateTo(0);
	}
	
	/**
	 * Moves the height to the end of the text.
	 */
	public void truncate() {
		truncateTo(text.length());
	}
}
