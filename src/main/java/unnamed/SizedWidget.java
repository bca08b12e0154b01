/*
 * Toggle button drawn from the selection screen's texture. When pressed, it forwards the click
 * position and a decoded label to that screen's entry-click handler.
 */
package unnamed;

class SizedWidget extends ToggleButton2 {
    private static final String CLASS_ID = "CL_00000741";
    final ItemSelectionScreen screen;

    public SizedWidget(ItemSelectionScreen pScreen, int x, int y, int z) {
        super(x, y, z, ItemSelectionScreen.TEXTURE, 90, 220);
        screen = pScreen;
    }

    @Override
    public void mousePressed(int x, int y) {
        screen.handleEntryClick(Labels.create(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC")), x, y);
    }
}
