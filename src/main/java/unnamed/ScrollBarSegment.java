/*
 * A scrolling list container that hands its size, click handling, selection, background, entry
 * drawing, content height and scroll bar position to a Style object. The resize method is the
 * per-frame draw. It records the mouse position, draws the background, header and entries, then
 * the top and bottom scroll buttons, and finally a scroll bar sized from the content height. Style
 * must be set before any of these calls, since each one dereferences it.
 */
package unnamed;

public class ScrollBarSegment extends AbstractContainer
{
    private final Style style;
    private static final String CLASS_ID = "CL_00001938";

    public ScrollBarSegment(Style style, int x, int y, int width, int height, int margin)
    {
        // The client instance comes from the GameClient singleton rather than from the caller.
        super(GameClient.getInstance(), x, y, width, height, margin);
        this.style = style;
    }

    @Override
    protected int getSize()
    {
        return this.style.getSize();
    }

    @Override
    protected void elementClicked(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
    {
        this.style.elementClicked(slotIndex, isDoubleClick, mouseX, mouseY);
    }

    @Override
    protected boolean isSelected(int slotIndex)
    {
        return this.style.isSelected(slotIndex);
    }

    @Override
    protected void drawBackground()
    {
        this.style.drawBackground();
    }

    @Override
    protected void drawSlot(int entryId, int x, int y, int slotHeight, int mouseX, int mouseY)
    {
        this.style.drawSlot(entryId, x, y, slotHeight, mouseX, mouseY);
    }

    public int getWidth()
    {
        return this.width;
    }

    /**
     * The mouse position is refreshed on each resize call made while the container is visible, so
     * Style sees the current frame's cursor.
     */
    public int getMouseY()
    {
        return this.mouseY;
    }

    public int getMouseX()
    {
        return this.mouseX;
    }

    @Override
    protected int getContentHeight()
    {
        return this.style.getContentHeight();
    }

    @Override
    protected int getScrollBarX()
    {
        return this.style.getScrollBarX();
    }

    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();
    }

    @Override
    public void resize(int mouseX, int mouseY, float partialTicks)
    {
        // When the container is hidden, nothing is drawn and the stored mouse position is left
        // unchanged.
        if (this.visible)
        {
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            this.drawBackground();
            int i = this.getScrollBarX();
            // The scroll bar is a strip 6 pixels wide that starts at getScrollBarX.
            int j = i + 6;
            // This runs before l is derived, so l uses scrollAmount as it stands after this call.
            this.bindAmountScrolled();
            RenderSystem.disableLighting();
            RenderSystem.disableFog();
            Tessellator tessellator = Tessellator.getInstance();
            BufferBuilder bufferbuilder = tessellator.getBuilder();
            // k centres the bar item horizontally, then shifts it 2 pixels right; for example,
            // position 0, width 200 and item width 220 give 0 + 100 - 110 + 2 = -8.
            int k = this.position + this.width / 2 - this.getBarItemWidth() / 2 + 2;
            // l is the content top moved up by the scroll; top 32 with scrollAmount 50 gives -14.
            int l = this.top + 4 - (int)this.scrollAmount;

            if (this.showBarItem)
            {
                this.drawListHeader(k, l, tessellator);
            }

            this.drawSelectionBox(k, l, mouseX, mouseY);
            RenderSystem.disableDepth();
            int i1 = 1;
            // The buttons are drawn after the entries, over the rows from 0 to top and from bottom
            // to height.
            this.drawBarScrollButton(0, this.top, 255, 255);
            this.drawBarScrollButton(this.bottom, this.height, 255, 255);
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(770, 771, 0, 1);
            RenderSystem.disableAlpha();
            RenderSystem.setShadeModel(7425);
            RenderSystem.disableTexture();
            int j1 = this.getAvailableWidth();

            // The bar is drawn only when j1 is positive, which also keeps the division on the next
            // lines from using zero.
            if (j1 > 0)
            {
                // grabber length, clamped between 32 and the track height minus 8
                int k1 = MathUtil.clamp((this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight(), 32, this.bottom - this.top - 8);
                // The grabber length is the track squared over the content height, so track 200
                // with content 800 gives 50. Its offset scales scrollAmount by the free track;
                // scrollAmount 300 with j1 600 places it at 300 * 150 / 600 = 75 below top.
                int l1 = (int)this.scrollAmount * (this.bottom - this.top - k1) / j1 + this.top;

                // Only the upper limit is clamped here; a negative scrollAmount would otherwise
                // lift the grabber above the track.
                if (l1 < this.top)
                {
                    l1 = this.top;
                }

                // Three quads are drawn in turn: the full track, then the grabber, then the
                // grabber inset one pixel at its right and bottom edges, which leaves a one-pixel
                // edge in the second quad's colour.
                bufferbuilder.initDefaults();
                bufferbuilder.setColor(0, 255);
                bufferbuilder.addColoredVertex(i, this.bottom, 0.0D, 0.0D, 1.0D);
                bufferbuilder.addColoredVertex(j, this.bottom, 0.0D, 1.0D, 1.0D);
                bufferbuilder.addColoredVertex(j, this.top, 0.0D, 1.0D, 0.0D);
                bufferbuilder.addColoredVertex(i, this.top, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
                bufferbuilder.initDefaults();
                bufferbuilder.setColor(8421504, 255);
                bufferbuilder.addColoredVertex(i, l1 + k1, 0.0D, 0.0D, 1.0D);
                bufferbuilder.addColoredVertex(j, l1 + k1, 0.0D, 1.0D, 1.0D);
                bufferbuilder.addColoredVertex(j, l1, 0.0D, 1.0D, 0.0D);
                bufferbuilder.addColoredVertex(i, l1, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
                bufferbuilder.initDefaults();
                bufferbuilder.setColor(12632256, 255);
                bufferbuilder.addColoredVertex(i, l1 + k1 - 1, 0.0D, 0.0D, 1.0D);
                bufferbuilder.addColoredVertex(j - 1, l1 + k1 - 1, 0.0D, 1.0D, 1.0D);
                bufferbuilder.addColoredVertex(j - 1, l1, 0.0D, 1.0D, 0.0D);
                bufferbuilder.addColoredVertex(i, l1, 0.0D, 0.0D, 0.0D);
                tessellator.draw();
            }

            // Decorations are drawn while texturing is still off and blending is on; the calls
            // after this one then restore the state that was changed above.
            this.renderDecorations(mouseX, mouseY);
            RenderSystem.enableTexture();
            RenderSystem.setShadeModel(7424);
            RenderSystem.enableAlpha();
            RenderSystem.disableBlend();
        }
    }
}
