package unnamed;

/**
 * A button on a {@link Screen}: a box with a centred label, drawn from the button texture in one of
 * three rows by its hover state, and pressed by a click inside it.
 */
public class Button extends GuiDrawUtils {
    protected static final ResourceKey buttonTextures = new ResourceKey("gui/button.png");
    public int id;
    /** The id under the name the beacon screen reads it by. */
    public int buttonId;
    public int xPosition;
    public int yPosition;
    protected int width;
    protected int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public Button(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public Button(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.buttonId = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    /** 0 when disabled, 1 normally, 2 under the mouse. */
    protected int getHoverState(boolean mouseOver) {
        return !this.enabled ? 0 : mouseOver ? 2 : 1;
    }

    public void drawButton(AppBootstrap mc, int mouseX, int mouseY) {
        if (this.visible) {
            mc.getTextureManager().bindTexture(buttonTextures);
            GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
            int v = 46 + this.getHoverState(this.hovered) * 20;
            GlState.enableBlend();
            GlState.tryBlendFuncSeparate(770, 771, 1, 0);
            // Left half from the strip's left end, right half from its right end, so any width up
            // to 200 keeps both borders.
            this.drawTexturedModalRect(this.xPosition, this.yPosition, 0, v, this.width / 2, this.height);
            this.drawTexturedModalRect(this.xPosition + this.width / 2, this.yPosition, 200 - this.width / 2, v, this.width / 2, this.height);
            this.mouseDragged(mc, mouseX, mouseY);
            int color = !this.enabled ? 10526880 : this.hovered ? 16777120 : 14737632;
            this.drawCenteredString(mc.fontRenderer, this.displayString, this.xPosition + this.width / 2, this.yPosition + (this.height - 8) / 2, color);
        }
    }

    /** Called while the button is drawn, for buttons that follow the mouse. */
    protected void mouseDragged(AppBootstrap mc, int mouseX, int mouseY) {
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    /** True when the click at x, y hits this enabled, visible button. */
    public boolean mousePressed(AppBootstrap mc, int mouseX, int mouseY) {
        return this.enabled && this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }

    /** Whether the mouse was over the button when it was last drawn. */
    public boolean isHovered() {
        return this.hovered;
    }

    /** Draws the button's hover text at the mouse (panel coordinates); buttons without one draw nothing. */
    public void mousePressed(int mouseX, int mouseY) {
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
