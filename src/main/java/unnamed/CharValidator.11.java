package unnamed;

public class CharValidator extends GuiDrawUtils {
	
	public void splitSegment(int newLimit) {
		int len = this.text.length();
		
		// Clamp to [0, text length]; limit is stored even when no font is set.
		if (newLimit > len)
			newLimit = len;
		if (newLimit < 0)
			newLimit = 0;
		
		this.limit = newLimit;
		
		if (this.inventory == null)
			return;
		
		FontEngineHandler font = this.inventory;
		
		if (this.width > len)
			this.width = len;
		
		final int offset = this.computeOffset();
		final String wrappedAfter = font.wrapLine(this.text.substring(this.width), offset);
		final int precedingLines = wrappedAfter.length() + this.width;

		if (newLimit == this.width) {
			final String wrappedBefore = font.wrapLineTail(this.text, offset, true);
			this.width -= wrappedBefore.length();
		}
		
		// Past the visible end, width moves forward by the overshoot; at or before width, width
		// becomes the limit.
		if (newLimit > precedingLines) {
			this.width += newLimit - precedingLines;
		} else if (newLimit <= this.width) {
			this.width -= this.width - newLimit;
		}
		
		this.width = TextMetrics.clamp(this.width, 0, len);
	}
	
	public void setPaused(boolean capacity) {
		this.capacity = capacity;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled2(boolean enabled) {
		this.enabled = enabled;
	}
}
