package unnamed;

/**
 * A 22x22 button of the beacon screen (ItemSelectionScreen): a frame from the screen's art at
 * v 219 (its column picked by the state: normal, selected, disabled, hovered, 22 apart; chosen for
 * this build) with an 18x18 icon at (u, v) of its own texture inside. Subclasses show hover text
 * in mousePressed(x, y), which the screen calls for the hovered button.
 */
class ToggleButton2 extends Button {
    private final ResourceKey texture;
    private final int u;
    private final int v;
    private boolean selected;

    protected ToggleButton2(int id, int x, int y, ResourceKey texture, int u, int v) {
        super(id, x, y, 22, 22, "");
        this.texture = texture;
        this.u = u;
        this.v = v;
    }

    @Override
    public void drawButton(AppBootstrap mc, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        mc.getTextureManager().bindTexture(ItemSelectionScreen.TEXTURE);
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
        int state = !this.enabled ? 2 : this.selected ? 1 : this.hovered ? 3 : 0;
        this.drawTexturedModalRect(this.xPosition, this.yPosition, state * this.width, 219, this.width, this.height);
        mc.getTextureManager().bindTexture(this.texture);
        this.drawTexturedModalRect(this.xPosition + 2, this.yPosition + 2, this.u, this.v, 18, 18);
    }

    /** A selected button stays pressed: clicking it again changes nothing. */
    public boolean isLocked() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
