/*
 * Lists every entry of Stats.GENERAL as a scrolling column inside a PageScreen, one row per entry.
 * Each row draws the entry's label on the left and its count from the screen's entryMap on the
 * right, alternating text color by even or odd index. No row is ever shown as selected, and each
 * refresh redraws the screen's default background.
 */
package unnamed;

class TextScrollList extends AbstractContainer {
    private static final String ID = "CL_00000726";

    final PageScreen screen;

    public TextScrollList(PageScreen screen, AppBootstrap bootstrap) {
        super(bootstrap,
                screen.width,
                screen.height,
                32,
                (screen.height - 64),
                10);
        this.screen = screen;
        setEnabled(false);
    }

    @Override
    protected int getItemCount() {
        return Stats.GENERAL.size();
    }

    @Override
    protected void select(int index,
                             boolean selected,
                             int x,
                             int y) {
    }

    @Override
    protected boolean isSelected(int index) {
        return false;
    }

    @Override
    protected int getContentHeight() {
        // Ten pixels per row, matching the last constructor argument; 20 entries give 200.
        return (this.getItemCount() * 10);
    }

    @Override
    protected void refresh() {
        screen.drawDefaultBackground();
    }

    @Override
    protected void renderEntry(int index, int x, int y, int mouseX, int mouseY, int partialTick) {
        RegistryKey key = (RegistryKey) Stats.GENERAL.get(index);
        screen.drawString(screen.fontRenderer, key.buildElement().getLabel(), x + 2, y + 1, index % 2 == 0 ? 16777215 : 9474192);
        // value is drawn right-aligned within the row
        String s = key.getLabel(screen.entryMap.countOf(key));
        // The right edge sits at x + 215, so a 40-pixel string starts at x + 175.
        screen.drawString(screen.fontRenderer, s, x + 2 + 213 - screen.fontRenderer.getStringWidth(s), y + 1, index % 2 == 0 ? 16777215 : 9474192);
    }
}
