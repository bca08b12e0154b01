/*
 * Shows the owner screen's entries as a scrolling list, drawing three text lines per entry and
 * keeping the owner's selection and buttons in step. The base container asks for the item count,
 * content height and selection state, calls renderEntry for each row, and calls select when a row
 * is chosen. All entry data, formatting and drawing helpers are read from the owner, so the
 * widget's only state is that reference.
 */
package unnamed;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

class RecipeListWidget extends AbstractContainer {
    final ListScreen2 owner;

    public RecipeListWidget(ListScreen2 owner, AppBootstrap bootstrap) {
        // 4 + 32 is 36, the same row height as 35 + 1 in getContentHeight.
        super(bootstrap, owner.width, owner.height, 32, owner.height - 2 * 32, 4 + 32);
        this.owner = owner;
    }

    @Override
    protected int getItemCount() {
        return owner.entries.size();
    }

    @Override
    protected void select(int entryId, boolean activate, int mouseX, int mouseY) {
        owner.selectedIndex = entryId;
        // With 3 entries, an index of -1 or 3 counts as invalid and disables the four buttons
        // below.
        boolean valid = owner.selectedIndex >= 0 && owner.selectedIndex < getItemCount();
        // the owner's controls are only usable while a valid entry is selected
        owner.okButton.enabled = valid;
        owner.moveDownButton.enabled = valid;
        owner.moveUpButton.enabled = valid;
        owner.removeButton.enabled = valid;
        // A valid row is only refreshed when the selection is an activation.
        if (activate && valid) owner.refreshEntry(entryId);
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        return slotIndex == owner.selectedIndex;
    }

    @Override
    protected int getContentHeight() {
        // For example, 5 entries give a content height of 180.
        return owner.entries.size() * (35 + 1);
    }

    @Override
    protected void refresh() {
        owner.drawDefaultBackground();
    }

    @Override
    protected void renderEntry(int index, int mouseX, int mouseY, int width, int height, int entryHeight) {
        // Every element of the owner's entries must be a RangeKey, or this cast throws.
        RangeKey entry = (RangeKey) owner.entries.get(index);

        String label = entry.getLabel();

        // A null or empty label falls back to the subtitle plus the 1-based position, so index 0
        // shows 1.
        if (StringUtils.isEmpty(label))
            label = owner.subtitle + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + (index + 1);

        String texture = entry.getName();

        // The entry id is used as epoch milliseconds for the date.
        String nameAndDate = texture + StringDecoder.decode("YTM2YjkwODY2ZjY5MzM1MzUxZjM3MDU5OTdlZjQ1NTA5MGFkYTI4M2E2SOSC") + owner.dateFormat.format(new Date(entry.getId()));
        String infoLine = nameAndDate + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC");
        String statusLine;

        String unlockedSuffix = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        // Visible entries skip the type, enabled and locked text entirely.
        if (entry.isVisible())
            statusLine = owner.footerText + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + unlockedSuffix;
        else {
            // The game type id must lie within labels.
            statusLine = owner.labels[entry.getType().getId()];

            // The enabled flag replaces the game type text rather than appending to it.
            if (entry.isEnabled())
                statusLine = Messages2.DARK_RED + Messages.translate(StringDecoder.decode("NDVmZjNkMjg2MzQyNDFiNDgzMGM4ODhiYjJkMTM3MDJjMDg4MjZmZTkwSOSC")) + Messages2.RESET;

            // The locked text is appended to whichever status the branch above produced.
            if (entry.isLocked()) statusLine += StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + Messages.translate(StringDecoder.decode("YzBhMTY5NzY3NTZiZDQ5ZTA2ZTFiMGM2Y2FhM2M1Y2RmSOSC"));
        }

        // The three lines are drawn 1, 12 and 22 pixels below the row's top.
        owner.drawString(owner.fontRenderer, label, mouseX + 2, mouseY + 1, 0xFFFFFF);
        owner.drawString(owner.fontRenderer, infoLine, mouseX + 2, mouseY + 1 + 10 + 1, 8421504);
        owner.drawString(owner.fontRenderer, statusLine, mouseX + 2, mouseY + 1 + 10 + 1 + 10, 8421504);
    }

    private static final String TYPE_ID = "CL_00000712";

}
