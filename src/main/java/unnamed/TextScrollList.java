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
    protected int getEntryCount() {
        return Registry.entries.size();
    }

    @Override
    protected void drawEntry(int index,
                             boolean selected,
                             int x,
                             int y) {
    }

    @Override
    protected boolean isSelectable(int index) {
        return false;
    }

    @Override
    protected int getContentHeight() {
        // Must stay in step with the row height of 10 passed to the constructor, e.g. 7 entries
        // give a content height of 70.
        return (this.getEntryCount() * 10);
    }

    @Override
    protected void onLayoutChanged() {
        screen.updateLayout();
    }

    @Override
    protected void renderEntry(int index, int x, int y, int mouseX, int mouseY, int partialTick) {
        RegistryKey key = (RegistryKey) Registry.entries.get(index);
        screen.drawString(screen.font, key.getLabel().getText(), x + 2, y + 1, index % 2 == 0 ? 16777215 : 9474192);
        // value is drawn right-aligned within the row
        String s = key.format(screen.stats.getValue(key));
        // The value's right edge is fixed at x + 215, so a string 40 wide starts at x + 175. Even
        // rows use the first colour and odd rows the second.
        screen.drawString(screen.font, s, x + 2 + 213 - screen.font.getWidth(s), y + 1, index % 2 == 0 ? 16777215 : 9474192);
    }
}
