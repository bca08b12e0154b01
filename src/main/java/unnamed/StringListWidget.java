/*
 * Shows the owning screen's entries and labels as a read-only two-column list where clicks do
 * nothing and no row is selected.
 */
package unnamed;

class StringListWidget extends AbstractContainer
{

    private static final String classId = "CL_00000715";

    final ButtonMenuScreen2 screen;

    public StringListWidget(ButtonMenuScreen2 screen)
    {
        // Reads the screen's size and font renderer, so these must be set before this widget is
        // built.
        super(screen.parent, screen.width, screen.height, 80, screen.height - 40, screen.fontRenderer.fontHeight + 1);
        this.screen = screen;
    }

    @Override
    protected int getSize()
    {
        // Row count follows entries only, so labels needs at least as many items or drawSlot
        // fails.
        return screen.entries.size();
    }

    @Override
    protected void elementClicked(int index, boolean doubleClick, int x, int y)
    {
    }

    @Override
    protected boolean isSelected(int index)
    {
        return false;
    }

    @Override
    protected void refresh()
    {
    }

    @Override
    protected void drawSlot(int index, int x, int y, int width, int height, int depth)
    {
        // Each row puts its entry at x 10 and its label at x 230 on the same y.
        screen.fontRenderer.drawString(screen.entries.get(index), 10.0f, y, 16777215);
        screen.fontRenderer.drawString(screen.labels.get(index), 230.0f, y, 16777215);
    }

    @Override
    protected int getTopOffset()
    {
        // Returns 10 less than the inherited topOffset, so a topOffset of 80 gives 70.
        return topOffset - 10;
    }
}
