/*
 * Builds a non-selectable scrolling list of registry slots whose kill or killed-by count in the
 * screen's entry map is nonzero. Each row is drawn as a name line and two count lines. The rows
 * are chosen once, in the constructor, so counts that change later do not add or remove rows.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

class EntryList3 extends AbstractContainer
{
    private static final String CLASS_ID = "CL_00000729";
    
    final PageScreen screen;
    private final List entries;
    
    public EntryList3(PageScreen screen, AppBootstrap bootstrap)
    {
        // The last argument gives each row four font lines, the same per-row height that
        // getContentHeight uses.
        super(bootstrap, screen.width, screen.height, 32, screen.height - 64, screen.fontRenderer.lineHeight * 4);
        
        this.entries = Lists.newArrayList();
        this.screen = screen;
        this.setEnabled(false);
        
        // Only slots with at least one nonzero value are listed
        for (Slot2 slot : (Collection<Slot2>) SlotRegistry.slots.values())
        {
            // A slot is skipped only when both counts are zero; one nonzero count is enough to
            // list it.
            if (screen.entryMap.countOf(slot.killStat) > 0 || screen.entryMap.countOf(slot.killedByStat) > 0)
            {
                this.entries.add(slot);
            }
        }
    }
    
    @Override
    protected int getItemCount()
    {
        return this.entries.size();
    }
    
    @Override
    protected void select(int index, boolean doubleClick, int mouseX, int mouseY) {}
    
    @Override
    protected boolean isSelected(int index)
    {
        return false;
    }
    
    @Override
    protected int getContentHeight()
    {
        // For example, 5 rows with a line height of 9 give 5 * 9 * 4 = 180.
        return this.getItemCount() * this.screen.fontRenderer.lineHeight * 4;
    }
    
    @Override
    protected void refresh()
    {
        this.screen.drawDefaultBackground();
    }
    
    @Override
    protected void renderEntry(int index, int x, int y, int slotHeight, int mouseX, int mouseY)
    {
        Slot2 slot = (Slot2)this.entries.get(index);
        String name = TextUtil.decode(StringDecoder.decode("MTQ4ZTdlZmViOWFhOWJjYTc4N2Q4ZDBhMTkyMDc2NzRlYmUzNTMyZjc2SOSC") + SlotRegistry.format(slot.entityId) + StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC"));
        int xValue = this.screen.entryMap.countOf(slot.killStat);
        int yValue = this.screen.entryMap.countOf(slot.killedByStat);
        String firstLine = TextUtil.decode(StringDecoder.decode("NGJkYzIxMjhiNTQ5NDI4ZjJiYzU3NmFlZGQwMzgwMjE5MzI2SOSC"), xValue, name);
        String secondLine = TextUtil.decode(StringDecoder.decode("NDVkYzFhYTNmZTFlZTRmOTI3YWM3YTY1NTE0MGMzZWUyNmNhZjUxNjdkNzkzSOSC"), name, yValue);
        
        // A zero count switches to a format that takes only the name, so the number itself is not
        // passed in.
        if (xValue == 0)
        {
            firstLine = TextUtil.decode(StringDecoder.decode("M2FiMjA0YmRhZDkzNjI1ZWU5NjllMzg2NDk3ODgwODM3ODEyNmE2MGQwSOSC"), name);
        }
        
        if (yValue == 0)
        {
            secondLine = TextUtil.decode(StringDecoder.decode("ZDdmNTk5NzA5NjFiNTg1MjQ4N2JjMWNiZGE0ZDQ5NmNmYTkyZmE3NWFkNjFiSOSC"), name);
        }
        
        // The name starts 10 pixels left of the count lines, at x - 8.
        this.screen.drawString(this.screen.fontRenderer, name, x + 2 - 10, y + 1, 16777215);
        // The count lines sit one and two line heights below the name, and their colour depends on
        // whether that count is zero.
        this.screen.drawString(this.screen.fontRenderer, firstLine, x + 2, y + 1 + this.screen.fontRenderer.lineHeight, xValue == 0 ? 6316128 : 9474192);
        this.screen.drawString(this.screen.fontRenderer, secondLine, x + 2, y + 1 + this.screen.fontRenderer.lineHeight * 2, yValue == 0 ? 6316128 : 9474192);
    }
}
