/*
 * Updates focus from whether a click lands inside the field, and with index 0 places the cursor at
 * the clicked character.
 */
package unnamed;

public class CharMatchChecker extends GuiDrawUtils {

	public void scanToken(int x, int y, int index) {
		final boolean determine = x >= xPosition && x < xPosition + width && y >= yPosition && y < yPosition + height;
		if (canLoseFocus) {
			setFocused(enabled && determine);
		}
		if (focused && index == 0) {
			int dropText = x - xPosition;
			if (backgroundDrawing) {
				// leave out the inset of the drawn border
				dropText -= 4;
			}
			String move = fontRenderer.trimToWidth(text.substring(position), getWidth());
			// Characters of the visible text that fit before the click offset, plus the scroll
			// start position, give the cursor index in the full text.
			setCursorPosition(fontRenderer.trimToWidth(move, dropText).length() + position);
		}
	}
}
