/*
 * Base for a scrolling list whose rows come from the List given to the constructor. Both the slot
 * count and row lookup go through getEntries(), so a subclass that overrides it changes them
 * together. Subclasses supply only the title, which drawBackground draws with formatting codes and
 * a decoded string in front.
 */
package unnamed;

import java.util.List;

public abstract class ScrollableEntryList extends AbstractSlot {
    protected final AppBootstrap bootstrap;
    protected final List entries;
    private static final String CLASS_TAG = "CL_00000825";

    public ScrollableEntryList(AppBootstrap function, int i, int j, List list) {
        super(function, i, j, 32, j - 55 + 4, 36);
        
        this.bootstrap = function;
        entries = list;
        ready = false;

        // Scroll step is one and a half font line heights, truncated to int; a 9-pixel line height
        // gives 13.5, stored as 13.
        this.setScrollable(true, (int) (function.fontRenderer.lineHeight * 1.5F));
    }

    @Override
    protected void drawBackground(int x, int y, IdRegistry registry) {
        String s = Messages2.UNDERLINED + StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + Messages2.BOLD + this.getTitle();
        // header text centred horizontally, kept at most a few pixels below the top edge
        this.bootstrap.fontRenderer.drawString(s, x + width / 2 - this.bootstrap.fontRenderer.getStringWidth(s) / 2, Math.min(top + 3, y), 16777215);
    }

    protected abstract String getTitle();

    public List getEntries() {
        return entries;
    }

    @Override
    protected int getSlotCount() {
        return getEntries().size();
    }

    @Override
    public AbstractTab getSlot(int par1) {
        // An entry that is not an AbstractTab fails here with ClassCastException, and an
        // out-of-range index throws from the list.
        return (AbstractTab) getEntries().get(par1);
    }

    @Override
    public int getPanelWidth() {
        return width;
    }

    @Override
    protected int getTopOffset() {
        return right - 6;
    }
}
