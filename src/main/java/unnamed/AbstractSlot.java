package unnamed;

/**
 * A scroll list whose rows are entries of their own ({@link RegionEditor}): each row draws itself
 * and takes the clicks made on it.
 */
public abstract class AbstractSlot extends AbstractContainer {
    public AbstractSlot(AppBootstrap bootstrap, int width, int height, int top, int bottom, int slotHeight) {
        super(bootstrap, width, height, top, bottom, slotHeight);
    }

    public abstract RegionEditor getSlot(int index);

    protected abstract int getSlotCount();

    @Override
    protected int getItemCount() {
        return this.getSlotCount();
    }

    /** Clicks go to the entries through {@link #mouseClicked}. */
    @Override
    protected void select(int index, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected void refresh() {
    }

    /** Rows show their own state; none is drawn as selected by the list. */
    @Override
    protected boolean isSelected(int index) {
        return false;
    }

    @Override
    protected void renderEntry(int index, int x, int y, int height, int mouseX, int mouseY) {
        this.getSlot(index).setRegion(index, x, y, this.getPanelWidth(), height, mouseX, mouseY, this.getSlotIndex(mouseX, mouseY) == index);
    }

    /** Rows scrolled out of view are told where they stand. */
    @Override
    protected void drawCell(int index, int x, int y) {
        this.getSlot(index).setCoordinates(index, x, y);
    }

    /** Hands a click inside the list to the row under it; true when the click fell on a row. */
    public boolean mouseClicked(int mouseX, int mouseY, int button) {
        if (this.isInRange(mouseY)) {
            int index = this.getSlotIndex(mouseX, mouseY);
            if (index >= 0) {
                int x = this.left + this.width / 2 - this.getPanelWidth() / 2 + 2;
                int y = this.top + 4 - (int) this.scrollAmount + index * this.limit + this.headerPadding;
                if (this.getSlot(index).handleClick(index, mouseX, mouseY, button, mouseX - x, mouseY - y)) {
                    this.setHighlighted(false);
                }
                return true;
            }
        }
        return false;
    }

    /** Tells every row of a released button, and lets the list scroll by dragging again. */
    public boolean mouseReleased(int mouseX, int mouseY, int button) {
        for (int index = 0; index < this.getSlotCount(); ++index) {
            int x = this.left + this.width / 2 - this.getPanelWidth() / 2 + 2;
            int y = this.top + 4 - (int) this.scrollAmount + index * this.limit + this.headerPadding;
            this.getSlot(index).fillRegion(index, mouseX, mouseY, button, mouseX - x, mouseY - y);
        }
        this.setHighlighted(true);
        return false;
    }
}
