package unnamed;

public class CharValidator extends GuiDrawUtils {
	
	protected void drawNormalizedRect(int x1, int y1, int x2, int y2) {
		// Orders the corners so x1 >= x2 and y1 >= y2; the clamp and vertex order rely on this.
		if(x1 < x2) {
			int swap = x1;
			x1 = x2;
			x2 = swap;
		}
		
		if(y1 < y2) {
			int swap = y1;
			y1 = y2;
			y2 = swap;
		}

		// Caps both x edges at maxLength + width, e.g. 100 + 20 gives 120.
		if(x2 > maxLength + width)
			x2 = maxLength + width;
		if(x1 > maxLength + width)
			x1 = maxLength + width;
		
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter writer = registry.getWriter();
		
		GlStateHelper.color(0.0F, 0.0F, 255.0F, 255.0F);
		
		GlStateHelper.disableTexture();
		{
			// The logic op is enabled only until the flush below.
			GlStateHelper.enableColorLogic();
			GlStateHelper.colorLogicOp(5387);
			writer.begin();
				
			writer.vertex((x1), y2, 0);
			writer.vertex((x2), y2, 0);
			writer.vertex((x2), (y1), 0);
			writer.vertex((x1), (y1), 0);
			
			registry.flush();
			
			GlStateHelper.disableColorLogic();
		}
		
		GlStateHelper.enableTexture();
	}
	
	/** Limits the length of the string in this field */
	public void limitLength(int maxLength) {
		defaultSize = maxLength;
		// Existing text is cut too, e.g. "abcdef" at limit 4 becomes "abcd".
		if(text.length() > maxLength)
			text = text.substring(0, maxLength);
	}

	/** Gets the limit */
	public int getDefaultSize() {
		return defaultSize;
	}
	
	public int getHeight() {
		return height;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean b) {
		visible = b;
	}
	
	public void setSpacing(int pixels) {
		defaultColor = pixels;
	}
	
	public void setAlpha(int _color) {
		hoverColor = _color;
	}
}
