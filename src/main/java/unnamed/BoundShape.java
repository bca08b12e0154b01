/*
 * Toggle button on an item selection screen; pressing it asks the parent screen to show a fixed
 * tooltip.
 */
package unnamed;

class BoundShape extends ToggleButton2 {
    private static final String registryId = "CL_00000740";
    final ItemSelectionScreen parent;

    public BoundShape(ItemSelectionScreen c, int x, int y, int width) {
        super(x, y, width, ItemSelectionScreen.TEXTURE, 112, 220);
        this.parent = c;
    }

    @Override
    public void mousePressed(int mouseX, int mouseY) {
        // The tooltip is placed at the press coordinates, so it appears where the user clicked.
        this.parent.showTooltip(Labels.create(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC")), mouseX, mouseY);
    }
}
