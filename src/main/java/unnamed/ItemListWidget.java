/*
 * A scrollable list that keeps only the variant entries the owning screen has counted, either
 * directly or through its category's primary or secondary id. It draws each row as a category cell
 * plus three label columns, and draws three header boxes that shift when pressed. Sorting is
 * handed to a PairComparator built from this list and the owner.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

class ItemListWidget extends ScrollableList {

    private static final String ID = "CL_00000724";

    final PageScreen owner5;

    public ItemListWidget(final PageScreen owner, AppBootstrap bootstrap) {

        super(owner, bootstrap);
        this.owner5 = owner;
        entries = Lists.newArrayList();

        // An entry is kept on the first positive count: the entry itself, then its category's
        // primary id, then its secondary id. Null table slots are skipped, so countOf never sees
        // them.
        for (VariantEntry entry : (List<VariantEntry>) EntryTables.allEntries) {
            boolean b = false;
            int id = EntryRegistry5.getId(entry.getCategory());

            if (owner.entryMap.countOf(entry) > 0) {
                b = true;
            }
            else if (EntryTables.primaryIds[id] != null
                    && owner.entryMap.countOf(EntryTables.primaryIds[id]) > 0) {
                b = true;
            }
            else if (EntryTables.secondaryIds[id] != null
                    && owner.entryMap.countOf(EntryTables.secondaryIds[id]) > 0) {
                b = true;
            }

            if (b) {
                entries.add(entry);
            }
        }

        // This is set only after the entries are filled, and it receives both this widget and the
        // owner.
        comparator = new PairComparator(this, owner);
    }

    @Override
    protected void drawBackground(int posX, int posY, IdRegistry idRegistry) {

        super.drawBackground(posX, posY, idRegistry);

        // Only the pressed header box moves one pixel right and down. For example, with posX 10
        // the first box is drawn at x 108 when pressed, and at 107 otherwise.
        if (pressedIndex == 0)
            PageScreen.access$000(owner5, posX + 115 - 18 + 1, posY + 1 + 1, 18, 18);
        else
            PageScreen.access$000(owner5, posX + 115 - 18, posY + 1, 18, 18);

        if (pressedIndex == 1)
            PageScreen.access$000(owner5, posX + 165 - 18 + 1, posY + 1 + 1, 36, 18);
        else
            PageScreen.access$000(owner5, posX + 165 - 18, posY + 1, 36, 18);

        if (pressedIndex == 2)
            PageScreen.access$000(owner5, posX + 215 - 18 + 1, posY + 1 + 1, 54, 18);
        else
            PageScreen.access$000(owner5, posX + 215 - 18, posY + 1, 54, 18);
    }

    @Override
    protected void renderEntry(int parameterListIndex, int parameterPosX, int parameterPosY, int parameterHeight, int mouseXIn, int mouseYIn) {

        VariantEntry entry = getEntry(parameterListIndex);
        EntryRegistry5 block = entry.getCategory();

        PageScreen.access$1200(owner5, parameterPosX + 40, parameterPosY, block);

        int id = EntryRegistry5.getId(block);

        // Column x offsets match the header boxes plus 18. Even-indexed rows pass true.
        this.drawLabel(EntryTables.secondaryIds[id], parameterPosX + 115, parameterPosY, parameterListIndex % 2 == 0);
        this.drawLabel(EntryTables.primaryIds[id], parameterPosX + 165, parameterPosY, parameterListIndex % 2 == 0);
        this.drawLabel(entry, parameterPosX + 215, parameterPosY, parameterListIndex % 2 == 0);
    }

    @Override
    protected String getEntryName(int index) {

        // Index 0 and 1 each have their own name, and any other index gets the third.
        return index == 0 ? StringDecoder.decode("N2RlZGI1YjE0NDE0ZjNlOGVmZThlNDkxNTNmYTc2Yzg2ODQ3NGM2NTE1YjlkSOSC")
                : index == 1 ? StringDecoder.decode("ZWU2MjFlMDUxMzRlYWFmMmZiNGVmZTQyMjhhMzgxYzkyMmExMjRiYzhhY2U4SOSC")
                : StringDecoder.decode("MjM3OWFiNjc4M2E5NTA2NWNjZDZiOTUyYWU0ZTA2MTU1SOSC");
    }
}
