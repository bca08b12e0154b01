/*
 * Draws a screen with two inventories: renderFrame stores the cursor position and then delegates
 * to the superclass, paintFrame draws the centered background, overlays chosen by the processor's
 * water and lava state and a sprite of the processor offset by the stored cursor, and onLayout
 * writes the current names of both inventories as labels.
 */
package unnamed;

/**
 * Screen showing two inventories side by side with a rendered preview of the processor.
 */
public class StatusPanel extends AbstractInputScreen
{
    private static final String ID = "CL_00000760";

    private static final ResourceKey TEXTURE = new ResourceKey(
            StringDecoder.decode("YTY2ZmQ1MTRmYmE1Njc4NThmMDI0ZmUyYjdkYzMxNTQwSOSC"));

    private DoubleSequence primary;

    private DoubleSequence secondary;

    private BlockProcessor processor;

    private float mouseX;

    private float mouseY;

    public StatusPanel(final DoubleSequence inventory1,
                       final DoubleSequence inventory2,
                       final BlockProcessor designator)
    {
        super(new PlayerInventoryContainer4(inventory1,
                                            inventory2,
                                            designator,
                                            Palette.instance().player)
        );
        this.primary = inventory1;
        this.secondary = inventory2;
        this.processor = designator;
        this.dirty = false;
    }
    @Override
    protected void onLayout(final int x, final int y)
    {
        // Title label.
        this.font.drawString(this.secondary.current().text(), 8.0F, 6.0F, 0x404040);

        // The lower label sits 94 pixels above the panel's bottom edge, so a heightHint of 166
        // puts it at y 72.
        this.font.drawString(this.primary.current().text(), 8.0F, this.heightHint - 96 + 2, 0x404040);
    }

    @Override
    protected void paintFrame(final float partialTick,
                              final int x,
                              final int y)
    {
        RenderSystem.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.textures.get().bind(TEXTURE);
        // Centers the panel: a screenWidth of 320 and a widthHint of 176 give a left edge of 72.
        int i2 = (this.screenWidth - this.widthHint) / 2;
        int i3 = (this.screenHeight - this.heightHint) / 2;
        this.drawTexture(i2, i3, 0, 0, this.widthHint, this.heightHint);

        // Both overlays are cut from the texture below the background, starting at v equal to
        // heightHint; the lava cell starts 54 rows lower, just past the 90×54 water strip.
        if (this.processor.hasWater())
            this.drawTexture(i2 + 79, i3 + 17, 0, this.heightHint, 90, 54);

        if (this.processor.hasLava())
            this.drawTexture(i2 + 7, i3 + 35, 0, this.heightHint + 54, 18, 18);

        // The last two offsets run from the sprite anchor to the cursor; the vertical anchor is i3
        // + 25.
        Sprites.draw(i2 + 51, i3 + 60, 17, i2 + 51 - this.mouseX, i3 + 75 - 50 - this.mouseY, this.processor);
    }

    @Override
    public void renderFrame(final int i, final int j, final float p)
    {
        // Kept in fields so that paintFrame, which does not receive the cursor, can aim the
        // sprite.
        this.mouseX = i;
        this.mouseY = j;
        super.renderFrame(i, j, p);
    }
}
