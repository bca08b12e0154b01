/*
 * Shows one slot layout entry as a toggle button with a sprite from the shared slot texture;
 * pressing it has the owning screen show the entry's name as a tooltip.
 */
package unnamed;

class ItemSlot extends ToggleButton2
    {
        private final int index;
        private final int rows;
        private static final String CLASS_ID = "CL_00000742";
        final ItemSelectionScreen handler;

        public ItemSlot(ItemSelectionScreen c, int i, int i1, int i2, int i3, int rows)
        {
            // Sprite cells are 18 pixels wide, eight per row, starting at y 198, so slot number 10
            // gives x 36 and y 216.
            super(i, i1, i2, AbstractInputScreen.SLOT_TEXTURE, 0 + (SlotLayout.LAYOUTS[i3]).getSlotNumber() % 8 * 18, 198 + (SlotLayout.LAYOUTS[i3]).getSlotNumber() / 8 * 18);

            this.handler = c;
            this.index = i3;
            this.rows = rows;
        }

        @Override
        public void mousePressed(int i, int i1)
        {
            String s = ItemNames.describe((SlotLayout.LAYOUTS[this.index]).getName());

            // Extra translated text is appended only when there are at least three rows and the
            // slot is not the empty slot.
            if (this.rows >= 3 && this.index != SlotLayout.EMPTY_SLOT.ID)
            {
                s = s + TextUtils.translate("MjUyNTkzNzQyZTVjOGVkMWU1OWIzOTljMWZjZmY3YmZlMzYwMzYwSOSC");
            }

            this.handler.showTooltip(s, i, i1);
        }
    }
