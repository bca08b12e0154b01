/*
 * Draws a vertically scrolling list of fixed-height rows between top and bottom and turns mouse
 * input into selection, dragging and scrolling. render draws the background shifted by
 * scrollAmount, then calls drawRows at the scrolled origin. It then covers the areas above and
 * below the list with overlayBackground, adds shade gradients and, when getMaxScroll is positive,
 * a scrollbar at getTopOffset. handleMouseInput reads the mouseX and mouseY that render stored and
 * shares dragState, zoom and scrollAmount with it, so render must run first in each frame.
 * Subclasses supply the item count, selection handling, entry drawing and screen background.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * 可滚动列表的抽象基类。
 * <p>
 * 仅渲染可见区域内的槽位，选中的槽位额外绘制边框背景。
 * </p>
 */
public abstract class AbstractContainer
{
    protected final AppBootstrap game;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected int right;
    protected int left;
    /**
     * Height of each row in pixels: entries get limit - 4 of it, and click tests divide the
     * scrolled offset by it.
     */
    protected final int limit;
    protected int mouseX;
    protected int mouseY;
    /**
     * Matched by onScrollEvent against the id of a pressed button.
     */
    protected int upButtonId;
    protected int downButtonId;
    protected boolean ready = true;
    /**
     * -2 means no drag and holding the button is ignored, -1 means the button is up so the next
     * press starts a new click, and 0 or more is the previous frame's mouse y during a drag.
     */
    protected float dragState = -2.0F;
    protected boolean allowNegativeScroll;
    /**
     * Factor from mouse movement to scroll change: 1 when dragging the content, negative and
     * scaled when dragging the scrollbar thumb.
     */
    protected float zoom;
    /**
     * Pixels the content is scrolled up; render keeps it within 0..getMaxScroll through
     * clampToBounds each frame.
     */
    protected float scrollAmount;
    /**
     * selectedIndex starts at -1, not the default 0.
     */
    protected int selectedIndex = -1;
    /**
     * System time of the last row click, compared with 250 ms to detect double clicks.
     */
    protected long lastClickTime;
    /**
     * render draws nothing while this is false.
     */
    protected boolean active = true;
    protected boolean visible = true;
    protected boolean showRows;
    /**
     * Pixels added above the first row and to the content height.
     */
    protected int headerPadding;
    private boolean highlighted = true;
    private static final String __OBFID = "CL_00000679";

    public AbstractContainer(AppBootstrap bootstrap, int width, int height, int top, int bottom, int limit)
    {
        this.game = bootstrap;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.limit = limit;
        // left starts at 0, so the list spans 0..width until setLeft moves it.
        this.left = 0;
        // right starts equal to width; the two only differ once subclass code changes one of
        // them.
        this.right = width;
    }

    protected abstract int getItemCount();

    /** A click on entry index; doubleClick when it repeats a click on it within 250 ms. */
    protected abstract void select(int index, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int index);

    /**
     * Example: 10 items, limit 36 and headerPadding 0 give 360 pixels.
     */
    protected int getContentHeight() {
        return this.getItemCount() * this.limit + this.headerPadding;
    }

    /** Draws the screen's background behind the list. */
    protected abstract void refresh();

    protected abstract void renderEntry(int index, int x, int y, int height, int mouseX, int mouseY);

    /**
     * Hook for the header; render calls it only when showRows is set, at the same scrolled origin
     * as the rows.
     */
    protected void drawBackground(int x, int y, IdRegistry registry) {
    }

    /**
     * Hook that drawRows calls for rows lying wholly above top or below bottom.
     */
    protected void drawCell(int index, int x, int y) {
    }

    /**
     * Hook for a press inside the panel above the first row, given x relative to the panel's left
     * edge and y relative to the scrolled content top.
     */
    protected void moveTo(int x, int y) {
    }

    /**
     * Hook called near the end of render with the mouse position, after the scrollbar is drawn and
     * before render restores GL state.
     */
    protected void onSizeChanged(int mouseX, int mouseY) {
    }

    /** Covers rows y1..y2 with the background texture, so entries scrolled out of the list stay hidden. */
    protected void overlayBackground(int y1, int y2, int alpha1, int alpha2) {
        IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter vertex = registry.getBuffer();
        this.game.getTextureManager().bindTexture(GuiDrawUtils.firstResource);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        float size = 32.0F;
        vertex.initDefaults();
        vertex.setColorWithAlpha(4210752, alpha2);
        // V coordinates are screen y divided by the 32-pixel tile, so these strips line up with an
        // unscrolled tiling; alpha2 applies along y2, alpha1 along y1.
        vertex.addVertexWithUV(this.left, y2, 0.0D, 0.0D, y2 / size);
        vertex.addVertexWithUV(this.left + this.width, y2, 0.0D, this.width / size, y2 / size);
        vertex.setColorWithAlpha(4210752, alpha1);
        vertex.addVertexWithUV(this.left + this.width, y1, 0.0D, this.width / size, y1 / size);
        vertex.addVertexWithUV(this.left, y1, 0.0D, 0.0D, y1 / size);
        registry.draw();
    }


    /**
     * index and x are the mouse coordinates: they are stored for handleMouseInput and passed on to
     * drawRows and onSizeChanged.
     */
    public void render(int index, int x, float alpha) {
        if (active) {
            this.mouseX = index;
            this.mouseY = x;
            refresh();

            int scrollBarLeft = getTopOffset();
            // The scrollbar is a 6-pixel strip starting at getTopOffset.
            int scrollBarRight = scrollBarLeft + 6;
            // Clamping before drawing keeps wheel and drag changes made since the last frame from
            // showing content out of range.
            clampToBounds();
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_FOG);

            final IdRegistry registry = IdRegistry.getInstance();
            final VertexBufferWriter vertex = registry.getBuffer();

            game.getTextureManager().bindTexture(GuiDrawUtils.firstResource);
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);

            // a lista hátterének rajzolása, a görgetéssel eltolt textúrával
            float tile = 32.0f;
            vertex.initDefaults();
            vertex.setColorWithAlpha(0x202020, 255);
            // Each 32 screen pixels span one texture repeat, so adding scrollAmount makes the
            // tiles move with the rows.
            vertex.addVertexWithUV(left, bottom, 0.0D, left / tile, (bottom + (int) scrollAmount) / tile);
            vertex.addVertexWithUV(right, bottom, 0.0D, right / tile, (bottom + (int) scrollAmount) / tile);
            vertex.addVertexWithUV(right, top, 0.0D, right / tile, (top + (int) scrollAmount) / tile);
            vertex.addVertexWithUV(left, top, 0.0D, left / tile, (top + (int) scrollAmount) / tile);
            registry.draw();

            // Example: top 32 and scrollAmount 50 give centerY1 = 32 + 4 - 50 = -14, so early rows
            // start above the visible area.
            int centerX1 = left + width / 2 - getPanelWidth() / 2 + 2;
            int centerY1 = top + 4 - (int) scrollAmount;
            if (showRows) {
                drawBackground(centerX1, centerY1, registry);
            }
            drawRows(centerX1, centerY1, index, x);
            GlState.disableDepth();

            // a lista fölötti és alatti sáv takarása
            int gradientHeight = 4;
            // Full-alpha strips above top and below bottom hide the parts of rows drawn beyond the
            // list bounds.
            overlayBackground(0, top, 255, 255);
            overlayBackground(bottom, height, 255, 255);
            GlState.enableBlend();
            GlState.tryBlendFuncSeparate(770, 771, 0, 1);
            GlState.disableAlpha();
            GlState.shadeModel(7425);
            GlState.disableTexture2D();

            // felső árnyékátmenet
            vertex.initDefaults();
            vertex.setColorWithAlpha(0, 0);
            // Fully transparent 4 pixels below top, fully opaque at top, giving a shadow under the
            // upper edge.
            vertex.addVertexWithUV(left, top + gradientHeight, 0.0D, 0.0D, 1.0D);
            vertex.addVertexWithUV(right, top + gradientHeight, 0.0D, 1.0D, 1.0D);
            vertex.setColorWithAlpha(0, 255);
            vertex.addVertexWithUV(right, top, 0.0D, 1.0D, 0.0D);
            vertex.addVertexWithUV(left, top, 0.0D, 0.0D, 0.0D);
            registry.draw();

            // alsó árnyékátmenet
            vertex.initDefaults();
            vertex.setColorWithAlpha(0, 255);
            vertex.addVertexWithUV(left, bottom, 0.0D, 0.0D, 1.0D);
            vertex.addVertexWithUV(right, bottom, 0.0D, 1.0D, 1.0D);
            vertex.setColorWithAlpha(0, 0);
            vertex.addVertexWithUV(right, bottom - gradientHeight, 0.0D, 1.0D, 0.0D);
            vertex.addVertexWithUV(left, bottom - gradientHeight, 0.0D, 0.0D, 0.0D);
            registry.draw();

            // görgetősáv rajzolása, ha a tartalom nem fér el
            int maxScroll = getMaxScroll();
            if (maxScroll > 0) {
                // The thumb is proportional to the visible share of the content, clamped to
                // 32..track-8; e.g. track 160 and content 400 give 160*160/400 = 64.
                int thumbHeight = MathUtil.clamp((bottom - top) * (bottom - top) / getContentHeight(), 32,
                        bottom - top - 8);
                // Maps scrollAmount 0..maxScroll onto top..bottom-thumbHeight; e.g. maxScroll
                // 400-156 = 244 and scroll 122 give 122*96/244 = 48, so the thumb starts 48 below
                // top.
                int thumbTop = (int) scrollAmount * (bottom - top - thumbHeight) / maxScroll + top;
                if (thumbTop < top) {
                    thumbTop = top;
                }

                // a sáv fekete háttere
                vertex.initDefaults();
                vertex.setColorWithAlpha(0, 255);
                vertex.addVertexWithUV(scrollBarLeft, bottom, 0.0D, 0.0D, 1.0D);
                vertex.addVertexWithUV(scrollBarRight, bottom, 0.0D, 1.0D, 1.0D);
                vertex.addVertexWithUV(scrollBarRight, top, 0.0D, 1.0D, 0.0D);
                vertex.addVertexWithUV(scrollBarLeft, top, 0.0D, 0.0D, 0.0D);
                registry.draw();

                // a csúszka sötétebb kerete
                vertex.initDefaults();
                vertex.setColorWithAlpha(8421504, 255);
                vertex.addVertexWithUV(scrollBarLeft, thumbTop + thumbHeight, 0.0D, 0.0D, 1.0D);
                vertex.addVertexWithUV(scrollBarRight, thumbTop + thumbHeight, 0.0D, 1.0D, 1.0D);
                vertex.addVertexWithUV(scrollBarRight, thumbTop, 0.0D, 1.0D, 0.0D);
                vertex.addVertexWithUV(scrollBarLeft, thumbTop, 0.0D, 0.0D, 0.0D);
                registry.draw();

                // a csúszka világosabb belseje
                vertex.initDefaults();
                // This quad is one pixel smaller on the right and bottom, leaving a darker edge
                // from the previous quad there.
                vertex.setColorWithAlpha(12632256, 255);
                vertex.addVertexWithUV(scrollBarLeft, thumbTop + thumbHeight - 1, 0.0D, 0.0D, 1.0D);
                vertex.addVertexWithUV(scrollBarRight - 1, thumbTop + thumbHeight - 1, 0.0D, 1.0D, 1.0D);
                vertex.addVertexWithUV(scrollBarRight - 1, thumbTop, 0.0D, 1.0D, 0.0D);
                vertex.addVertexWithUV(scrollBarLeft, thumbTop, 0.0D, 0.0D, 0.0D);
                registry.draw();
            }

            onSizeChanged(index, x);
            // Restores texturing, flat shading and the alpha test, and turns blending off for the
            // GUI drawing that follows.
            GlState.enableTexture2D();
            GlState.shadeModel(7424);
            GlState.enableAlpha();
            GlState.disableBlend();
        }
    }


	public void handleMouseInput() {
		// Acts only when the stored mouse lies within top..bottom and left..right; wheel scrolling
		// is also skipped outside that box.
		if (isInRange(mouseY)) {
			// While highlighting is off, presses are ignored, but the wheel below still scrolls.
			if (Mouse.isButtonDown(0) && isHighlighted()) {
				if (dragState == -1.0F) {
					boolean mouseClick = true;
					if (mouseY < top || mouseY > bottom) {
						dragState = -2.0F;
					} else {
						int minX = width / 2 - getPanelWidth() / 2;
						int maxX = width / 2 + getPanelWidth() / 2;
						// Example: top 32, headerPadding 0, scroll 50 and mouseY 100 give
						// 100-32+50-4 = 114; with limit 36 that is row 3.
						int panelSpacing = mouseY - top - headerPadding + (int) scrollAmount - 4;
						int selectedPanel = panelSpacing / limit;
						// panelSpacing >= 0 is needed because integer division rounds toward zero:
						// offsets -1..-35 would otherwise yield row 0.
						if ((mouseX >= minX && mouseX <= maxX && selectedPanel >= 0 && panelSpacing >= 0)
								&& selectedPanel < getItemCount()) {
							// a second click on the same entry within 250 ms counts as a double click
							boolean doubleClick = selectedPanel == selectedIndex
									&& AppBootstrap.getSystemTime() - lastClickTime < 250L;
							select(selectedPanel, doubleClick, mouseX, mouseY);
							// Updated after select so the next click is compared with this one.
							selectedIndex = selectedPanel;
							lastClickTime = AppBootstrap.getSystemTime();
						} else if (mouseX >= minX && mouseX <= maxX && panelSpacing < 0) {
							moveTo(mouseX - minX, mouseY - top + (int) scrollAmount - 4);
							mouseClick = false;
						}

						int scrollPos = getTopOffset();
						if (mouseX >= scrollPos && mouseX <= scrollPos + 6) {
							// grabbing the scrollbar: drag distance is scaled to the scrollable range
							zoom = -1.0F;
							int scrollLimit = getMaxScroll();
							// Raised to 1 so the division below works when everything fits.
							if (scrollLimit < 1) {
								scrollLimit = 1;
							}

							int scrollHeight = MathUtil.clamp((int) ((float) ((bottom - top) * (bottom - top))
									/ getContentHeight()), 32, bottom - top - 8);
							zoom /= (float) (bottom - top - scrollHeight) / (float) scrollLimit;
						} else {
							// Dragging the content scrolls one to one, so the rows follow the
							// mouse.
							zoom = 1.0F;
						}

						// mouseClick is false only after moveTo; dragState -2 then keeps the held
						// button from scrolling.
						if (mouseClick) {
							dragState = mouseY;
						} else {
							dragState = -2.0F;
						}
					}
				} else if (dragState >= 0.0F) {
					// Later frames with the button held scroll by the movement since the previous
					// frame; the result is clamped in the next render.
					scrollAmount -= (mouseY - dragState) * zoom;
					dragState = mouseY;
				}
			} else {
				// Release resets to -1 so the next press is treated as a new click.
				dragState = -1.0F;
			}

			int dWheel = Mouse.getEventDWheel();
			if (dWheel != 0) {
				// Only the sign of the wheel delta is used, so a fast spin still moves one step
				// per event.
				if (dWheel > 0) {
					dWheel = -1;
				} else if (dWheel < 0) {
					dWheel = 1;
				}

				// Each wheel notch moves half of limit; scrolling up lowers scrollAmount.
				scrollAmount += (float) (dWheel * limit / 2);
			}

		}
	}


    // ======================================================================
    // PUBLIC API
    // ======================================================================

    /** Whether the selected row gets its frame drawn. */
    public void setEnabled(boolean visible) {
        this.visible = visible;
    }

    /** 设置列表高亮模式。 */
    public void setHighlighted(boolean l) {
        this.highlighted = l;
    }

    /** @return 列表高亮是否激活 */
    public boolean isHighlighted() {
        return this.highlighted;
    }

    // ======================================================================
    // RENDERING
    // ======================================================================

    /** 返回列表面板的宽度。 */
    public int getPanelWidth() {
        // Fixed at 220 pixels; it centres the rows and bounds hit tests and the selection frame.
        return 220;
    }

    /** 渲染所有槽位：可见区域外的槽位单独处理，选中的槽位先绘制边框背景。 */
    protected void drawRows(final int x, final int y, final int v, final int u) {
        // v and u are the mouse coordinates, forwarded to renderEntry.
        final int rowCount = this.getItemCount();
        final IdRegistry registry = IdRegistry.getInstance();
        final VertexBufferWriter buffer = registry.getBuffer();

        for (int row = 0; row < rowCount; row++) {
            // Example: y -14, limit 36 and row 2 give y2 = 58 plus headerPadding.
            int y2 = y + row * this.limit + this.headerPadding;

            // The last 4 pixels of each row are spacing; the entry and its frame use the rest.
            final int contentHeight = this.limit - 4;
            // 槽位超出可见区域
            if (y2 > this.bottom || y2 + contentHeight < this.top) {
                this.drawCell(row, x, y2);
            }
            // Two quads in one draw: a gray rectangle 2 pixels outside the entry and a black one 1
            // pixel outside it, leaving a 1-pixel gray border; texturing is off so the colors show
            // plainly.
            if (this.visible && isSelected(row)) {
                // Draw the background of selected item
                final int left = this.left + (this.width / 2 - getPanelWidth() / 2);
                final int right = this.left + this.width / 2 + getPanelWidth() / 2;
                GlState.color(1F, 1F, 1F, 1F);
                GlState.disableTexture2D();

                buffer.initDefaults();
                buffer.setColorWithAlpha(0x808080, 255);
                buffer.addVertexWithUV(left, y2 + contentHeight + 2, 0D, 0D, 1D);
                buffer.addVertexWithUV(right, y2 + contentHeight + 2, 0D, 1D, 1D);
                buffer.addVertexWithUV(right, y2 - 2, 0D, 1D, 0D);
                buffer.addVertexWithUV(left, y2 - 2, 0D, 0D, 0D);
                buffer.setColorWithAlpha(0x000000, 255);
                buffer.addVertexWithUV(left + 1, y2 + contentHeight + 1, 0D, 0D, 1D);
                buffer.addVertexWithUV(right - 1, y2 + contentHeight + 1, 0D, 1D, 1D);
                buffer.addVertexWithUV(right - 1, y2 - 1, 0D, 1D, 0D);
                buffer.addVertexWithUV(left + 1, y2 - 1, 0D, 0D, 0D);

                registry.draw();

                GlState.enableTexture2D();
            }
            this.renderEntry(row, x, y2, contentHeight, v, u);

        }
    }

    /** The row under the point, or -1. */
    public int getSlotIndex(int x, int y) {
        // Same offset math as handleMouseInput, but this includes left and rejects x at or right
        // of the scrollbar's left edge.
        int minX = this.left + this.width / 2 - this.getPanelWidth() / 2;
        int maxX = this.left + this.width / 2 + this.getPanelWidth() / 2;
        int relY = y - this.top - this.headerPadding + (int) this.scrollAmount - 4;
        int index = relY / this.limit;
        return x < this.getTopOffset() && x >= minX && x <= maxX && index >= 0 && relY >= 0 && index < this.getItemCount() ? index : -1;
    }

    /** 返回列表水平中点右侧 124 像素处的位置。 */
    protected int getTopOffset() {
        // Serves as the scrollbar's left x; it does not include left, so width 320 gives 284
        // wherever the list sits.
        return this.width / 2 + 124;
    }


	/** Whether the list has a header row (drawn by drawBackground) and its height. */
	protected void setScrollable(boolean showRows, int headerPadding)
	{
		this.showRows = showRows;
		this.headerPadding = headerPadding;
	}

	/** Places the list's left edge at x; it keeps its width. */
	public void setLeft(int x)
	{
		this.left = x;
		this.right = x + this.width;
	}

	public void setScrollButtonIds(int upId, int downId)
	{
		upButtonId = upId;
		downButtonId = downId;
	}

	protected void clampToBounds()
	{
		// Keeps scrollAmount within 0..getMaxScroll; content that fits gives a maximum of 0,
		// pinning the list to the top.
		int limit = getMaxScroll();
		if (limit < 0)
		{
			limit /= 2;
		}
		if (!allowNegativeScroll && limit < 0)
		{
			limit = 0;
		}
		scrollAmount = MathUtil.clamp(scrollAmount, 0.0F, limit);
	}

	public int getMaxScroll()
	{
		// The view loses 4 pixels of top padding; e.g. content 400 with top 32 and bottom 192
		// gives 400 - 156 = 244; never below 0.
		return Math.max(0, getContentHeight() - (bottom - top - 4));
	}

	public int getPosition()
	{
		// Truncates the fractional scroll toward zero.
		return (int) scrollAmount;
	}

	public boolean isInRange(int value)
	{
		// Tests the given y against top..bottom and the stored mouseX against left..right, all
		// inclusive.
		return value >= top && value <= bottom && mouseX >= left && mouseX <= right;
	}

	public void moveBy(int amount)
	{
		// Clamps right away and sets dragState to -2 so a held button does not resume dragging
		// from a stale position.
		scrollAmount += amount;
		clampToBounds();
		dragState = -2.0F;
	}

	public void onScrollEvent(Button button)
	{
		// Disabled buttons are ignored.
		if (button.enabled)
		{
			if (button.id == upButtonId)
			{
				// Each press moves two thirds of the maximum scroll, with integer division; e.g.
				// maximum 244 gives 162.
				scrollAmount -= getMaxScroll() * 2 / 3;
				dragState = -2.0F;
				clampToBounds();
			}
			else if (button.id == downButtonId)
			{
				scrollAmount += getMaxScroll() * 2 / 3;
				dragState = -2.0F;
				clampToBounds();
			}
		}
	}
}
