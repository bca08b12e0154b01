/*
 * Shows a list whose slots are page thumbnails, then one centered label, then one button per
 * timestamped item. loadFrom and setItems each rebuild only their own section, and getSlot maps a
 * flat slot number onto whichever section holds it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PagedList extends AbstractSlot {
    private final CommandHandler6 owner;
    private final List pages = Lists.newArrayList();
    private final List wrappers = Lists.newArrayList();
    private final RegionEditor label = new CenteredLabel();
    /**
     * -1 matches no slot number, so nothing starts selected.
     */
    private int index = -1;
    private static final String __OBFID = "CL_00000819";

    public PagedList(CommandHandler6 owner, AppBootstrap bootstrap, int x, int y, int width, int height, int spacing) {
        super(bootstrap, x, y, width, height, spacing);
        this.owner = owner;
    }

    @Override
    public RegionEditor getSlot(int i) {
        // Slots are laid out as: pages, then the label, then the wrappers
        if (i < this.pages.size()) {
            return (RegionEditor) this.pages.get(i);
        }
        int offset = i - this.pages.size();
        if (offset == 0) {
            return this.label;
        }
        // With 3 pages, slot 5 gives offset 2, which becomes wrapper 1 here.
        --offset;
        return (RegionEditor) this.wrappers.get(offset);
    }

    @Override
    protected int getSlotCount() {
        // The extra 1 counts the label, so an empty list still has one slot.
        return this.pages.size() + 1 + this.wrappers.size();
    }

    public void setIndex(int i) {
        this.index = i;
    }

    @Override
    protected boolean isSelected(int i) {
        return i == this.index;
    }

    public int getIndex() {
        return this.index;
    }

    public void loadFrom(PageList source) {
        // Clearing first makes a reload replace the thumbnails instead of appending.
        this.pages.clear();
        for (int i = 0; i < source.getPageCount(); ++i) {
            this.pages.add(new ThumbnailPanel(this.owner, source.getPage(i)));
        }
    }

    public void setItems(List items) {
        this.wrappers.clear();
        for (Object o : items) {
            // Each item must be a NamedTimestamp, or this cast throws ClassCastException.
            this.wrappers.add(new ButtonWidget(this.owner, (NamedTimestamp) o));
        }
    }

    @Override
    protected int getTopOffset() {
        return super.getTopOffset() + 30;
    }

    @Override
    public int getPanelWidth() {
        return super.getPanelWidth() + 85;
    }
}
