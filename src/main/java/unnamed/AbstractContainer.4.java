package unnamed;

/**
 * 可滚动列表的抽象基类。
 * <p>
 * 仅渲染可见区域内的槽位，选中的槽位额外绘制边框背景。
 * </p>
 */
abstract public class AbstractContainer {

    // ======================================================================
    // PUBLIC API
    // ======================================================================

    /** 设置列表高亮模式。 */
    public void setHighlighted(boolean l) {
        this.highlighted = l;
    }

    /** @return 列表高亮是否激活 */
    public boolean isHighlighted() {
        return this.highlighted;
    }

    // ======================================================================
    // RENDERING
    // ======================================================================

    /** 返回列表面板的宽度。 */
    public int getPanelWidth() {
        return 220;
    }

    /** 渲染所有槽位：可见区域外的槽位单独处理，选中的槽位先绘制边框背景。 */
    protected void drawRows(final int x, final int y, final int v, final int u) {
        final int rowCount = this.getRowCount();
        final IdRegistry registry = IdRegistry.getInstance();
        final VertexBufferWriter buffer = registry.getBuffer();

        for (int row = 0; row < rowCount; row++) {
            int y2 = y + row * this.size + this.bottom;

            final int contentHeight = this.size - 4;
            // 槽位超出可见区域
            if (y2 > this.itemHeight || y2 + contentHeight < this.columnCount) {
                this.drawCell(row, x, y2);
            }
            if (this.visible && isRowVisible(row)) {
                // Draw the background of selected item
                final int left = this.originX + (this.width / 2 - getPanelWidth() / 2);
                final int right = this.originX + this.width / 2 + getPanelWidth() / 2;
                Class2231.setColor(1F, 1F, 1F, 1F);
                Class2231.draw();

                buffer.initDefaults();
                buffer.setColorRgb(0x808080);
                // The grey quad spans 2 pixels above and below the content, from y2 - 2 to y2 +
                // contentHeight + 2.
                buffer.putVertex(left, y2 + contentHeight + 2, 0D, 0D, 1D);
                buffer.putVertex(right, y2 + contentHeight + 2, 0D, 1D, 1D);
                buffer.putVertex(right, y2 - 2, 0D, 1D, 0D);
                buffer.putVertex(left, y2 - 2, 0D, 0D, 0D);
                buffer.setColorRgb(0x000000);
                // The black quad is inset one pixel and drawn after the grey one, so only a
                // 1-pixel grey border stays visible; swapping the order hides the border.
                buffer.putVertex(left + 1, y2 + contentHeight + 1, 0D, 0D, 1D);
                buffer.putVertex(right - 1, y2 + contentHeight + 1, 0D, 1D, 1D);
                buffer.putVertex(right - 1, y2 - 1, 0D, 1D, 0D);
                buffer.putVertex(left + 1, y2 - 1, 0D, 0D, 0D);

                registry.flush();

                Class2231.resetColor();
            }
            // Drawn after the background so the row content sits on top of it.
            this.drawRowSegment(row, x, y2, contentHeight, v, u);

        }
    }

    /** 返回列表水平中点右侧 124 像素处的位置。 */
    protected int getTopOffset() {
        // For example, width 400 gives 324.
        return this.width / 2 + 124;
    }
}
