/*
 * Handles the layout and hit testing of a scrolling list of fixed-height slots. Subclasses supply
 * the item count, drawing and movement, while the bounds and header settings set here feed the
 * height and index arithmetic.
 */
package unnamed;

public abstract class SlotList {

    public void setBounds(int width, int height, int top, int bottom) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        // The horizontal extent always resets to span the full width, from 0 to width.
        left = 0;
        right = width;
    }
    public void setShowSelectionBox(boolean value) {
        showSelectionBox = value;
    }

    protected void setHasListHeader(boolean hasListHeader, int value) {
        this.hasListHeader = hasListHeader;
        headerPadding = value;

        // Without a header the padding is forced to zero, so the passed value is ignored.
        if (!hasListHeader) {
            headerPadding = 0;
        }
    }

    protected abstract int getSize();

    protected abstract void drawIcon(int index, boolean selected, int x, int y);

    protected abstract boolean moveBy(int delta);

    protected int getContentHeight() {
        // For example, 10 entries of slotHeight 36 with 20 padding give 380.
        return getSize() * slotHeight + headerPadding;
    }

    protected abstract void update();

    protected void onItemChanged(int oldIndex, int newIndex, int count) {
    }

    protected abstract void drawItem(int index, int x, int y, int width, int height, int state);

    protected void onRegistryChanged(int id, int oldCount, IdRegistry registry) {
    }

    protected void onHover(int x, int y) {
    }

    protected void onSizeChanged(int oldWidth, int oldHeight) {
    }

    // Index of the entry under the given screen position, or -1 if there is none.
    public int indexAt(int x, int y) {
        final int minX = left + width / 2 - getListWidth() / 2;
        final int maxX = left + width / 2 + getListWidth() / 2;
        // This converts screen y to an offset within the content. With top 32, padding 0, no
        // scroll and slotHeight 36, y 80 gives 44, which is index 1.
        final int relY = y - top - headerPadding + (int) amountScrolled - 4;
        final int index = relY / slotHeight;

        // relY is checked separately because integer division truncates toward zero, so relY -10
        // would still give index 0.
        if (x < getScrollBarX() && x >= minX && x <= maxX && index >= 0 && relY >= 0 && index < getSize()) {
            return index;
        }

        return -1;
    }
}
