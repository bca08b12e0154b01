/*
 * Lays out and draws a block of formatted text lines, optionally over a filled, outlined box.
 * Lines accumulate through addLine, and render draws them top to bottom in insertion order. The
 * horizontal position comes from originY and the vertical position from lineSpacing. The
 * withShadow toggle switches every line from left-aligned to centred drawing.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class WrappedText extends GuiDrawUtils
{
    private static final String CLASS_TAG = "CL_00000671";

    private Canvas canvas;

    public int originX;
    public int originY;
    public int lineSpacing;
    protected int wrapWidth = 200;
    protected int lineHeight = 20;
    private int indent;
    /**
     * Raw list of strings already passed through Messages.format; render casts each entry back to
     * String.
     */
    private List lines;
    private int colorCode;
    private boolean shadow;
    private boolean background;
    private int shadowColor;
    private int textColor;
    private int padding;
    public boolean visible = true;

    public WrappedText(Canvas c, int originX, int originY, int lineSpacing, int wrapWidth, int lineHeight, int padding)
    {
        this.canvas = c;
        this.originX = originX;
        this.originY = originY;
        this.lineSpacing = lineSpacing;
        this.wrapWidth = wrapWidth;
        this.lineHeight = lineHeight;
        this.lines = Lists.newArrayList();
        this.shadow = false;
        this.background = false;
        this.padding = padding;
        this.colorCode = -1;
        this.shadowColor = -1;
        this.textColor = -1;
        this.indent = 0;
    }

    /**
     * Each call adds one row, drawn below earlier ones.
     */
    public void addLine(String s)
    {
        lines.add(Messages.format(s));
    }

    /**
     * Returns this so it can be chained after the constructor; render then centres each line on
     * originY + wrapWidth / 2 instead of starting it at originY.
     */
    public WrappedText withShadow()
    {
        this.shadow = true;
        return this;
    }

    public void render(AppBootstrap app, int x, int y)
    {
        // When hidden, neither the background nor any line is drawn.
        if (visible)
        {
            GlState.enableBlend();
            GlState.blendFunc(770, 771, 1, 0);
            this.renderBackground(app, x, y);

            // each line takes 10 pixels; the block is centred vertically
            int startY = lineSpacing + this.lineHeight / 2 + indent / 2 - this.lines.size() * 10 / 2;

            // Example: with lineSpacing 50, lineHeight 20, indent 0 and three lines, startY = 50 +
            // 10 + 0 - 15 = 45, so the rows land at 45, 55 and 65.
            for (int index = 0; index < this.lines.size(); ++index)
            {
                if (this.shadow)
                {
                    this.drawCenteredString(canvas, (String) this.lines.get(index), originY + wrapWidth / 2, startY + index * 10, this.padding);
                }
                else
                {
                    this.drawString(canvas, (String) this.lines.get(index), originY, startY + index * 10, this.padding);
                }
            }
        }
    }

    protected void renderBackground(AppBootstrap app, int x, int y)
    {
        if (background)
        {
            // The box extends indent pixels past the text area on every side. The fill is drawn
            // before the edges so the outline stays on top, with the top and left edges in
            // shadowColor and the bottom and right edges in textColor.
            int width = wrapWidth + indent * 2;
            int height = lineHeight + indent * 2;
            int left = originY - indent;
            int top = lineSpacing - indent;
            drawRect(left, top, left + width, top + height, this.colorCode);
            this.drawHorizontalLine(left, left + width, top, this.shadowColor);
            this.drawHorizontalLine(left, left + width, top + height, this.textColor);
            this.drawVerticalLine(left, top, top + height, this.shadowColor);
            this.drawVerticalLine(left + width, top, top + height, this.textColor);
        }
    }
}
