/*
 * Immediate-mode 2D drawing helpers for GUI screens: filled and outlined rectangles, gradients,
 * circles and polygons, textured quads and strings. Most quads go through the same path: fetch the
 * shared VertexBufferWriter from IdRegistry.getInstance(), set blend and texture state through
 * GlState, call initDefaults, add four vertices, then registry.draw() to submit them. drawCircle
 * and drawPolygon instead issue GL11 glBegin/glEnd calls directly. Integer colours are packed
 * ARGB, unpacked by shifting out alpha (bits 24-31), red, green and blue and dividing each by 255.
 * Instance methods place vertices at the zLevel depth, while static ones use depth 0.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GuiDrawUtils {
	/**
	 * Three resource keys, each built once at class load from a string passed through
	 * StringDecoder.decode.
	 */
	public static final ResourceKey firstResource = new ResourceKey(StringDecoder.decode("NWNhMWMwMjdmY2FkNGQ3Y2RmODc2YjQ4YTZkMzRmYjUzSOSC"));
	public static final ResourceKey secondResource = new ResourceKey(StringDecoder.decode("ZTJhYjNmOTFmMDliMWI3YjY3NjU1YTFhZTc5MWFjOTMwSOSC"));
	public static final ResourceKey thirdResource = new ResourceKey(StringDecoder.decode("NGUyYjY3ZjliM2YwODhiOWNiMGMzMWNjZGQ0NmI4Y2IySOSC"));
	
	/**
	 * Draws four strips of thickness s through drawRectRounded, leaving the interior unfilled. For
	 * (0, 0, 10, 10) with s = 2: left x 0-2 and right x 9-11, both from y 2 to 10; top y 0-2 and
	 * bottom y 10-12, both from x 0 to 11.
	 */
	public static void drawRoundedRect(double x1, double y1, double x2, double y2, double s, int color)
	{
		drawRectRounded(x1,		y1 + s, 		x1 + s, 	y2, 			color); // left
		drawRectRounded(x2 - 1, y1 + s, 		x2 + s - 1, y2, 			color); // right
		drawRectRounded(x1, 	y1, 			x2 + s - 1, y1 + s, 	color); // top
		drawRectRounded(x1, 	y2, 			x2 + s - 1, y2 + s, 	color); // bottom
	}

    /**
     * Depth given to vertices by the instance drawing methods; it stays 0 unless a subclass or
     * caller assigns it.
     */
    protected float zLevel;

	/**
	 * The endpoints are swapped into ascending order. endX + 1 makes the line include the endX
	 * column, so 3 to 7 fills columns 3 through 7 in a single row at y.
	 */
	protected void drawHorizontalLine(int startX, int endX, int y, int color)
    {
        if (endX < startX)
        {
            int j1 = startX;
            startX = endX;
            endX = j1;
        }

        drawRect(startX, y, endX + 1, y + 1, color);
    }

	/**
	 * Covers rows from startY + 1 up to but not including endY, so 0 to 5 fills rows 1-4. With
	 * equal endpoints, say 3 and 3, drawRect gets rows 4 and 3, swaps them, and still fills row 3.
	 */
	public static void drawVerticalLine(int x, int startY, int endY, int color)
    {
        if (endY < startY)
        {
            int j1 = startY;
            startY = endY;
            endY = j1;
        }

        drawRect(x, startY + 1, x + 1, endY, color);
    }

	/**
	 * The right colour goes on the two right-hand vertices and the left colour on the two
	 * left-hand ones. Smooth shading then blends between them across the width.
	 */
	public static void drawHorizontalGradient(double x, double y, double width, double height, Color2 leftColor, Color2 rightColor)
	{
		float f = rightColor.getAlpha() / 255F;
		float f1 = rightColor.getRed() / 255F;
		float f2 = rightColor.getGreen() / 255F;
		float f3 = rightColor.getBlue() / 255F;
		float f4 = leftColor.getAlpha() / 255F;
		float f5 = leftColor.getRed() / 255F;
		float f6 = leftColor.getGreen() / 255F;
		float f7 = leftColor.getBlue() / 255F;

		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();

		// Texturing is turned off so the quad shows only vertex colours, and alpha testing is
		// turned off so fully transparent ends of the gradient are still drawn.
		GlState.enableBlend();
		GlState.disableTexture2D();
		GlState.disableAlpha();
		GlState.tryBlendFuncSeparate(770, 771, 1, 0);
		GlState.shadeModel(GL11.GL_SMOOTH);

		buffer.initDefaults();

		buffer.setColor(f1, f2, f3, f);
		buffer.addVertex(x + width, y + height, 0);
		buffer.addVertex(x + width, y, 0);

		buffer.setColor(f5, f6, f7, f4);
		buffer.addVertex(x, y, 0);
		buffer.addVertex(x, y + height, 0);

		registry.draw();

		GlState.disableBlend();
	}

	/**
	 * Quadrant picks a 90-degree wedge fanned from the centre, in screen coordinates with y
	 * growing down: 1 is top-left, 2 bottom-left, 3 top-right and 4 bottom-right. Any other value
	 * draws the whole outline with no centre vertex. Colour is set by glColor4f, not through
	 * GlState.
	 */
	public static void drawCircle(double x, double y, double r, int color, int quadrant) {

		float f = (float) (color >> 24 & 255) / 255.0F;
		float f1 = (float) (color >> 16 & 255) / 255.0F;
		float f2 = (float) (color >> 8 & 255) / 255.0F;
		float f3 = (float) (color & 255) / 255.0F;

		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);

		GL11.glColor4f(f1, f2, f3, f);

		GL11.glBegin(GL11.GL_POLYGON);

		// Each point is (x - sin a * r, y - cos a * r), with a in degrees converted by the
		// constant in the expression. a = 0 lands on (x, y - r) at the top and a = 90 on (x - r,
		// y) at the left.
		if (quadrant == 1) {
			GL11.glVertex2d(x, y);

			for (int angle = 0; angle <= 90; angle++) {
				GL11.glVertex2d(x - Math.sin(angle * 3.141526 / 180) * r, y - Math.cos(angle * 3.141526 / 180) * r);
			}

		}else if (quadrant == 2) {
			GL11.glVertex2d(x, y);

			for (int angle = 90; angle <= 180; angle++) {
				GL11.glVertex2d(x - Math.sin(angle * 3.141526 / 180) * r, y - Math.cos(angle * 3.141526 / 180) * r);
			}

		}else if (quadrant == 3) {
			GL11.glVertex2d(x, y);

			for (int angle = 270; angle <= 360; angle++) {
				GL11.glVertex2d(x - Math.sin(angle * 3.141526 / 180) * r, y - Math.cos(angle * 3.141526 / 180) * r);
			}

		}else if (quadrant == 4) {
			GL11.glVertex2d(x, y);

			for (int angle = 180; angle <= 270; angle++) {
				GL11.glVertex2d(x - Math.sin(angle * 3.141526 / 180) * r, y - Math.cos(angle * 3.141526 / 180) * r);
			}

		}else {	
			for (int angle = 0; angle <= 360; angle++) {
				GL11.glVertex2f((float) (x - Math.sin(angle * 3.141526 / 180) * r), (float) (y - Math.cos(angle * 3.141526 / 180) * r));
			}
		}

		GL11.glEnd();

		// Texturing is re-enabled and blending disabled at the end, whatever their state was
		// before the call.
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	/** A filled regular polygon of the given corners around (x, y), the first corner at (x + r, y) (ARGB colour). */
	public static void drawPolygon(double x, double y, double r, int sides, int color) {
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
		GL11.glBegin(GL11.GL_POLYGON);
		// Corners are spaced 2π / sides apart. For sides = 4 and r = 10 they fall at (x+10, y),
		// (x, y+10), (x-10, y) and (x, y-10).
		for (int i = 0; i < sides; i++) {
			double angle = Math.PI * 2 * i / sides;
			GL11.glVertex2d(x + Math.cos(angle) * r, y + Math.sin(angle) * r);
		}
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	/**
	 * After the swaps x1 and y1 hold the larger values, so either corner order fills the same
	 * area. (0, 5, 10, 20) becomes x1 = 10, x2 = 0, y1 = 20, y2 = 5.
	 */
	public static void drawRect(int x1, int y1, int x2, int y2, int color)
    {
        if (x1 < x2)
        {
            int i1 = x1;
            x1 = x2;
            x2 = i1;
        }

        if (y1 < y2)
        {
            int j1 = y1;
            y1 = y2;
            y2 = j1;
        }

        float f3 = (float)(color >> 24 & 255) / 255.0F;
        float f = (float)(color >> 16 & 255) / 255.0F;
        float f1 = (float)(color >> 8 & 255) / 255.0F;
        float f2 = (float)(color & 255) / 255.0F;

        IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
		
		GlState.disableTexture2D();
        GlState.enableBlend();
        GlState.tryBlendFuncSeparate(770, 771, 1, 0);
        // Colour is set once for the whole quad through GlState, not per vertex. This is why the
        // vertices carry no colour.
        GlState.color(f, f1, f2, f3);
        
        buffer.initDefaults();
        buffer.addVertex(x1, y2, 0);
        buffer.addVertex(x2, y2, 0);
        buffer.addVertex(x2, y1, 0);
        buffer.addVertex(x1, y1, 0);
        registry.draw();
        
        GlState.disableBlend();
        GlState.enableTexture2D();
    }

	/**
	 * Vertical gradient: startColor is given to the two top vertices (y1) and endColor to the two
	 * bottom ones (y2). Shade model, texturing, alpha testing and blending are restored
	 * afterwards.
	 */
	protected void drawGradientRect(int x1, int y1, int x2, int y2, int startColor, int endColor)
    {
        float a1 = (float)(startColor >> 24 & 255) / 255.0F;
        float r1 = (float)(startColor >> 16 & 255) / 255.0F;
        float g1 = (float)(startColor >> 8 & 255) / 255.0F;
        float b1 = (float)(startColor & 255) / 255.0F;
        float a2 = (float)(endColor >> 24 & 255) / 255.0F;
        float r2 = (float)(endColor >> 16 & 255) / 255.0F;
        float g2 = (float)(endColor >> 8 & 255) / 255.0F;
        float b2 = (float)(endColor & 255) / 255.0F;
        
        GlState.enableBlend();
        GlState.disableTexture2D();
        GlState.disableAlpha();
        GlState.tryBlendFuncSeparate(770, 771, 1, 0);
        GlState.shadeModel(GL11.GL_SMOOTH);
        
        IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
        
        buffer.initDefaults();
        
        buffer.setColor(r1, g1, b1, a1);
        buffer.addVertex((double)x2, (double)y1, (double)zLevel);
        buffer.addVertex((double)x1, (double)y1, (double)zLevel);
        
        buffer.setColor(r2, g2, b2, a2);
        buffer.addVertex((double)x1, (double)y2, (double)zLevel);
        buffer.addVertex((double)x2, (double)y2, (double)zLevel);

        registry.draw();
        
        // Flat shading is restored so later draws that set per-vertex colours are not
        // interpolated.
        GlState.shadeModel(GL11.GL_FLAT);
        GlState.enableTexture2D();
        GlState.enableAlpha();
        GlState.disableBlend();
    }

    /**
     * The x position is shifted left by half the canvas-measured width, so a 40-wide string at x =
     * 100 starts at 80. Integer division drops the odd half pixel, so 41 also gives an offset of
     * 20.
     */
    public void drawCenteredString(Canvas canvas, String text, int x, int y, int color)
    {
    	canvas.drawString(text, x - canvas.getStringWidth(text) / 2, y, color);
    }

    public void drawString(Canvas canvas, String text, int x, int y, int color)
    {
    	canvas.drawString(text, x, y, color);
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height)
    {
    	// 0.00390625 is 1/256, so pixel offsets are divided by 256 into texture coordinates. u =
    	// 16 with width 8 spans 0.0625 to 0.09375.
    	float f = 0.00390625F;
		float f1 = 0.00390625F;
		
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
        
        buffer.initDefaults();
        
        buffer.addVertexWithUV(x + 0, 		y + height,	zLevel,	(u + 0) * f, 		(v + height) * f1);
        buffer.addVertexWithUV(x + width, 	y + height,	zLevel,	(u + width) * f, 	(v + height) * f1);
        buffer.addVertexWithUV(x + width, 	y + 0,		zLevel,	(u + width) * f, 	(v + 0) * f1);
        buffer.addVertexWithUV(x + 0, 		y + 0,		zLevel,	(u + 0) * f, 		(v + 0) * f1);
        
        registry.draw();
    }
    
    public static void drawTexturedRect(double x, double y, double u, double v, double width, double height, float scale)
    {
    	// The 1/256 factor is multiplied by scale, so scale 2 divides by 128 instead. u = 16 with
    	// width 8 then spans 0.125 to 0.1875.
    	float f = 0.00390625F * scale;
		float f1 = 0.00390625F * scale;
		
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
        
        buffer.initDefaults();
        
        buffer.addVertexWithUV(x + 0, 		y + height,	0,	(float) (u + 0) * f, 		(float) (v + height) * f1);
        buffer.addVertexWithUV(x + width, 	y + height,	0, 	(float) (u + width) * f,	(float) (v + height) * f1);
        buffer.addVertexWithUV(x + width, 	y + 0,		0,	(float) (u + width) * f,	(float) (v + 0) * f1);
        buffer.addVertexWithUV(x + 0, 		y + 0,		0,	(float) (u + 0) * f, 		(float) (v + 0) * f1);
        
        registry.draw();
    }
	
	/** drawTexturedRectF under the name the player list's hearts use. */
	public void drawSprite(float x, int y, int u, int v, int width, int height)
	{
		this.drawTexturedRectF(x, y, u, v, width, height);
	}

	public void drawTexturedRectF(float x, float y, int u, int v, int width, int height)
    {
		float f = 0.00390625F;
		float f1 = 0.00390625F;
		
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
        
        buffer.initDefaults();
        
        buffer.addVertexWithUV(x + 0,		y + height,	zLevel,	(u + 0) * f, 		(v + height) * f1);
        buffer.addVertexWithUV(x + width,	y + height,	zLevel,	(u + width) * f, 	(v + height) * f1);
        buffer.addVertexWithUV(x + width,	y + 0,		zLevel,	(u + width) * f, 	(v + 0) * f1);
        buffer.addVertexWithUV(x + 0, 		y + 0,		zLevel,	(u + 0) * f, 		(v + 0) * f1);
        
        registry.draw();
    }
    
    /**
     * Texture coordinates come from the entry's UV bounds, not from pixel offsets. Min V goes on
     * the lower screen edge (y + height) and max V on the upper edge.
     */
    public void drawCacheEntry(int x, int y, CacheEntry entry, int width, int height) {
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
        
        buffer.initDefaults();
        
        buffer.addVertexWithUV(x + 0,		y + height,	zLevel,	entry.getMinU(),	entry.getMinV());
        buffer.addVertexWithUV(x + width,	y + height,	zLevel,	entry.getMaxU(),	entry.getMinV());
        buffer.addVertexWithUV(x + width,	y + 0,		zLevel,	entry.getMaxU(),	entry.getMaxV());
        buffer.addVertexWithUV(x + 0,		y + 0,		zLevel,	entry.getMinU(), 	entry.getMaxV());
        
        registry.draw();
    }
	
	/**
	 * u, v, width and height are in texels and are divided by the given texture size. With
	 * textureWidth 64, u = 16 and width 16 span 0.25 to 0.5. A zero size makes the factor
	 * infinite.
	 */
	public static void drawScaledSprite(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight)
    {
		float f = 1F / textureWidth;
		float f1 = 1F / textureHeight;
		
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
        
        buffer.initDefaults();
        
        buffer.addVertexWithUV(x,		y + height,	0,	u * f, 				(v + height) * f1);
        buffer.addVertexWithUV(x + width,y + height,	0,	(u + width) * f, 	(v + height) * f1);
        buffer.addVertexWithUV(x + width,y,		0,	(u + width) * f, 	v * f1);
        buffer.addVertexWithUV(x,		y,		0,	u * f, 				v * f1);
        
        registry.draw();
    }
	
	/**
	 * The sampled region (regionWidth x regionHeight) is stretched to the on-screen width x
	 * height. Sampling a 32-texel region into a 16-pixel quad shows it at half size.
	 */
	public static void drawScaledSpriteRegion(int x, int y, float u, float v, int regionWidth, int regionHeight, int width, int height, float textureWidth, float textureHeight)
    {
		float f = 1F / textureWidth;
		float f1 = 1F / textureHeight;
		
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
        
        buffer.initDefaults();
        
        buffer.addVertexWithUV(x,		y + height,	0,	u * f, 					(v + regionHeight) * f1);
        buffer.addVertexWithUV(x + width,y + height,	0,	(u + regionWidth) * f, 	(v + regionHeight) * f1);
        buffer.addVertexWithUV(x + width,y,				0,	(u + regionWidth) * f, 	v * f1);
        buffer.addVertexWithUV(x,		y,				0,	u * f, 					v * f1);
        
        registry.draw();
    }
	
	/** A rectangle filled with fill inside a border of the given width in border colour (both ARGB). */
	public static void drawBorderedRect(double x1, double y1, double x2, double y2, double width, int fill, int border)
	{
		// The fill is inset by width. The top and bottom border strips run the full width, while
		// the side strips only cover the span between them. No corner is painted twice, so
		// translucent borders blend evenly.
		drawQuad(x1 + width, y1 + width, x2 - width, y2 - width, fill);
		drawQuad(x1, y1, x2, y1 + width, border);
		drawQuad(x1, y2 - width, x2, y2, border);
		drawQuad(x1, y1 + width, x1 + width, y2 - width, border);
		drawQuad(x2 - width, y1 + width, x2, y2 - width, border);
	}

	/** drawRect at fractional corners (x1, y1 the top left). */
	private static void drawQuad(double x1, double y1, double x2, double y2, int color)
	{
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
		GlState.disableTexture2D();
		GlState.enableBlend();
		GlState.tryBlendFuncSeparate(770, 771, 1, 0);
		// GlState.color takes red, green, blue, alpha, so the alpha byte from the top of the ARGB
		// value is passed last.
		GlState.color((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
		buffer.initDefaults();
		buffer.addVertex(x1, y2, 0);
		buffer.addVertex(x2, y2, 0);
		buffer.addVertex(x2, y1, 0);
		buffer.addVertex(x1, y1, 0);
		registry.draw();
		GlState.disableBlend();
		GlState.enableTexture2D();
	}

	/** drawRect at fractional corners (the add-on HUD list), either corner order filling the same area. */
	public static void drawRect(double x1, double y1, double x2, double y2, int color)
	{
		IdRegistry registry = IdRegistry.getInstance();
		VertexBufferWriter buffer = registry.getBuffer();
		GlState.disableTexture2D();
		GlState.enableBlend();
		GlState.tryBlendFuncSeparate(770, 771, 1, 0);
		GlState.color((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
		buffer.initDefaults();
		// Vertices are built from min and max of each axis, so the quad has the same vertex order
		// no matter which corner was passed first.
		buffer.addVertex(Math.max(x1, x2), Math.min(y1, y2), 0);
		buffer.addVertex(Math.min(x1, x2), Math.min(y1, y2), 0);
		buffer.addVertex(Math.min(x1, x2), Math.max(y1, y2), 0);
		buffer.addVertex(Math.max(x1, x2), Math.max(y1, y2), 0);
		registry.draw();
		GlState.disableBlend();
		GlState.enableTexture2D();
	}

	public static void drawRectRounded(double x1, double y1, double x2, double y2, int color)
	{
		// Math.round gives a long for a double, narrowed here to int. Halves round up: 2.5 becomes
		// 3 and -2.5 becomes -2.
		drawRect((int) Math.round(x1), (int) Math.round(y1), (int) Math.round(x2), (int) Math.round(y2), color);
	}
	
	private static final String classId = "CL_00000662";
}
