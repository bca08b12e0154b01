package unnamed;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

class RecipeListWidget extends AbstractContainer {
    final ListScreen2 owner;

    public RecipeListWidget(ListScreen2 owner, AppBootstrap bootstrap) {
        super(bootstrap, owner.title, owner.width, 32, owner.width - 2 * 32, 4 + 32);
        this.owner = owner;
    }

    @Override
    protected int getItemCount() {
        return owner.entries.size();
    }

    @Override
    protected void drawSlot(int entryId, boolean activate, int mouseX, int mouseY) {
        // The index is stored before it is checked, so an out-of-range id stays selected while
        // every control below is switched off.
        owner.selectedIndex = entryId;
        boolean valid = owner.selectedIndex >= 0 && owner.selectedIndex < getItemCount();
        // the owner's controls are only usable while a valid entry is selected
        owner.primaryControl.highlighted = valid;
        owner.tooltip.highlighted = valid;
        owner.hover.highlighted = valid;
        owner.secondaryControl.highlighted = valid;
        // Opening needs both activation and a valid index; a plain selection only updates
        // highlights.
        if (activate && valid) owner.selectEntry(entryId);
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        return slotIndex == owner.selectedIndex;
    }

    @Override
    protected int getContentHeight() {
        // Each row is 35 pixels plus a 1-pixel gap, so 3 entries give 108.
        return owner.entries.size() * (35 + 1);
    }

    @Override
    protected void refresh() {
        owner.reloadEntries();
    }

    @Override
    protected void renderEntry(int index, int mouseX, int mouseY, int width, int height, int entryHeight) {
        // Every entry must be a RangeKey, or this cast throws.
        RangeKey entry = (RangeKey) owner.entries.get(index);

        String label = entry.getLabel();

        // A null or empty label falls back to the default label and the 1-based position, so index
        // 0 shows 1.
        if (StringUtils.isEmpty(label))
            label = owner.defaultLabel + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + (index + 1);

        String texture = entry.getName();

        String nameAndDate = texture + StringDecoder.decode("YTM2YjkwODY2ZjY5MzM1MzUxZjM3MDU5OTdlZjQ1NTA5MGFkYTI4M2E2SOSC") + owner.dateFormat.format(new Date(entry.getTimestamp()));
        String infoLine = nameAndDate + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC");
        String statusLine;

        String unlockedSuffix = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        if (entry.isUnlocked())
            statusLine = owner.unlockedPrefix + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + unlockedSuffix;
        else {
            // The rarity index must lie within rarityColors.
            statusLine = owner.rarityColors[entry.getRarity().getIndex()];

            // Craftable replaces the rarity text rather than appending to it.
            if (entry.isCraftable())
                statusLine = Formats.PRIMARY + Messages.get(StringDecoder.decode("NDVmZjNkMjg2MzQyNDFiNDgzMGM4ODhiYjJkMTM3MDJjMDg4MjZmZTkwSOSC")) + Formats.SECONDARY;

            if (entry.isFavorite()) statusLine += StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC") + Messages.get(StringDecoder.decode("YzBhMTY5NzY3NTZiZDQ5ZTA2ZTFiMGM2Y2FhM2M1Y2RmSOSC"));
        }

        owner.drawString(owner.font, label, mouseX + 2, mouseY + 1, 0xFFFFFF);
        owner.drawString(owner.font, infoLine, mouseX + 2, mouseY + 1 + 10 + 1, 8421504);
        owner.drawString(owner.font, statusLine, mouseX + 2, mouseY + 1 + 10 + 1 + 10, 8421504);
    }

    private static final String TYPE_ID = "CL_00000712";

}
