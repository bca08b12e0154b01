package unnamed;

public class CharMatchChecker extends BaseComponent {

	public void shift(int move) {
		// Overshooting either end clamps to the bound.
		setPosition(baseIndex + move);
	}

	public void setPosition(int position) {
		baseIndex = position;

		// Keep the position within the bounds of the text
		int bufferSize = text.length();
		if (baseIndex < 0) {
			baseIndex = 0;
		}
		// A position equal to the length is allowed: just past the last character.
		if (baseIndex > bufferSize) {
			baseIndex = bufferSize;
		}

		setCursor(baseIndex);
	}

	public void reset() {
		setPosition(0);
	}

	/**
	 * Moves the position to the end of the text
	 */
	public void refresh() {
		setPosition(text.length());
	}
}
