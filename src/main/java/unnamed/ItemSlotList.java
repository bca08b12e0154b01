package unnamed;

/**
 * Scrolling list of the screen's entries; each row shows a 32x32 icon and a
 * label.
 */
class ItemSlotList extends AbstractContainer {

    /**
     * -1 matches no row, so no row starts highlighted.
     */
    public int noSelection = -1;
    private static final String classId = "CL_00001935";
    final ButtonListScreen screen;

    public ItemSlotList(ButtonListScreen c) {
        super(c.x, c.y, c.width, 80, c.width - 32, 38);
        this.screen = c;
    }

    /**
     * Gets the size of the current slot list.
     */
    @Override
    protected int getSize() {
        return ButtonListScreen.entries.size();
    }

    /**
     * Selects the clicked entry and puts the selected entry's value into the
     * screen's text field.
     */
    @Override
    protected void drawSlot(int index, boolean indexIsSelected, int x, int y) {
        this.noSelection = index;
        this.screen.resetHover();
        this.screen.nameField.setText(((Descriptor) ButtonListScreen.entries.get(this.screen.slotList.noSelection)).value
                .toString());
    }

    @Override
    protected boolean isSelected(int index) {
        return index == this.noSelection;
    }

    @Override
    protected void clearSelection() {}

    /**
     * Draws the framed 32x32 icon of an entry.
     */
    private void drawBackground(int xc, int yc, ResourceKey key) {
        // A one-pixel frame sits just outside the icon square x + 5..x + 37; the top and left
        // edges share one colour, the bottom and right another.
        screen.fillRect(xc + 5 - 1, xc + 5 + 32, yc - 1, -2039584);
        screen.fillRect(xc + 5 - 1, xc + 5 + 32, yc + 32, -6250336);
        ButtonListScreen.fillVertical(xc + 5 - 1, yc - 1, yc + 32, -2039584);
        ButtonListScreen.fillVertical(xc + 5 + 32, yc - 1, yc + 32, -6250336);
        RenderState.color(1.0F, 1.0F, 1.0F, 1.0F);
        client.getTextureManager().bindTexture(key);
        int uScale = 1;
        int vScale = 1;
        IdRegistry registry = IdRegistry.getInstance();
        VertexBufferWriter writer = registry.getWriter();
        writer.begin();
        // Texture coordinates span 0..1, so the whole bound texture is stretched over the 32x32
        // square.
        writer.addVertex(xc + 5 + 0, yc + 32, 0.0, 0.0, 1.0);
        writer.addVertex(xc + 5 + 32, yc + 32, 0.0, 1.0, 1.0);
        writer.addVertex(xc + 5 + 32, yc + 0, 0.0, 1.0, 0.0);
        writer.addVertex(xc + 5 + 0, yc + 0, 0.0, 0.0, 0.0);
        registry.draw();
    }

    @Override
    protected void drawEntry(int index, int yc, int h1, int l, int xc, int mouseXc) {
        Descriptor d = (Descriptor) ButtonListScreen.entries.get(index);
        // The second and third parameters are the row's x and y: they become drawBackground's xc
        // and yc.
        drawBackground(yc, h1, d.icon);
        // The label starts 42 px right of the row, 5 px past the icon's right edge at x + 37, and
        // 14 px down.
        this.screen.fontRenderer.drawString(d.label, yc + 32 + 10, h1 + 14, 16777215);
    }
}
